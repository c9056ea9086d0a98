/*
 * Callback the game passes in to hear that logout failed.
 */
package com.dalritra.sdk.upay_inland.base.commoncallback;

public interface UPayGameLogout {
	/** 登出失败 */
	void onLogoutFail();
}

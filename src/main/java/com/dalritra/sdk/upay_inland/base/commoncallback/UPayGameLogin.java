/*
 * Callback the game passes in to hear that login failed.
 */
package com.dalritra.sdk.upay_inland.base.commoncallback;

public interface UPayGameLogin {
	/** 登录失败 */
	void onLoginFailed();
}

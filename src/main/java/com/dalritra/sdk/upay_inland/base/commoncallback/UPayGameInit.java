/*
 * Callback the game passes in to hear that initialisation failed.
 */
package com.dalritra.sdk.upay_inland.base.commoncallback;

public interface UPayGameInit {
	/** 初始化失败 */
	void onInitFailed();
}

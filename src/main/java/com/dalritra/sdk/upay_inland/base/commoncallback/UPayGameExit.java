/*
 * Callback the game passes in to hear that exiting failed.
 */
package com.dalritra.sdk.upay_inland.base.commoncallback;

public interface UPayGameExit {
	/** 退出异常 */
	void onExceptionExit();
}

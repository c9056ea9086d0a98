/*
 * Callback the game passes in to hear that a payment failed.
 */
package com.dalritra.sdk.upay_inland.base.commoncallback;

public interface UPayGamePay {
	/** 支付失败 */
	void onPayFail();
}

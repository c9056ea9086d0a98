package com.android.upay.interfaceUpay;

/**
 * Stand-in for the bundled pay plug-in's entry point (a billing service that is not part of this
 * project): UPayMainDownloadHelper loads it by name and calls getInstance().
 */
public class PaymentPlugin {

	private static final PaymentPlugin instance = new PaymentPlugin();

	public static PaymentPlugin getInstance() {
		return instance;
	}
}

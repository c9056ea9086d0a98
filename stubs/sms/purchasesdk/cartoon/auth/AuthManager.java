package sms.purchasesdk.cartoon.auth;

import sms.purchasesdk.cartoon.PurchaseCode;
import sms.purchasesdk.cartoon.order.OrderInfo;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * billing service's auth. It answers unpaid (a failure status) unless a test has called
 * setAllowed(true).
 */
public class AuthManager {

	public static final int NOT_AUTHORISED = 1201;

	private static boolean allowed;

	/** Only a test's own call may make the service allow. */
	public static void setAllowed(boolean allowed) {
		AuthManager.allowed = allowed;
	}

	public static boolean checkAuth(OrderInfo order) {
		if (!allowed) {
			PurchaseCode.setStatusCode(NOT_AUTHORISED);
		}
		return allowed;
	}
}

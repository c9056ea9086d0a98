package sms.purchasesdk.cartoon;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * purchase status code.
 */
public class PurchaseCode {

	private static int statusCode;

	public static synchronized void setStatusCode(int code) {
		statusCode = code;
	}

	public static synchronized int getStatusCode() {
		return statusCode;
	}
}

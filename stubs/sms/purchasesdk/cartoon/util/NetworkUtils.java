package sms.purchasesdk.cartoon.util;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * operator lookup, from the IMSI's operator code.
 */
public class NetworkUtils {

	public static final int CHINA_MOBILE = 100001;
	public static final int CHINA_UNICOM = 100002;
	public static final int CHINA_TELECOM = 100003;
	public static final int UNKNOWN = 100000;

	public static int getNetworkType() {
		String imsi = Global.getImsi();
		String operator = imsi == null || imsi.length() < 5 ? "" : imsi.substring(0, 5);
		if (operator.matches("4600[0247]|46008")) {
			return CHINA_MOBILE;
		} else if (operator.matches("4600[169]")) {
			return CHINA_UNICOM;
		} else if (operator.matches("4600[35]|46011")) {
			return CHINA_TELECOM;
		}
		return UNKNOWN;
	}
}

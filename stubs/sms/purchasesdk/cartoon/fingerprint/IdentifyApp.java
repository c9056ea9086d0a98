package sms.purchasesdk.cartoon.fingerprint;

import android.util.Base64;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * encoding of device values and the activation text.
 */
public class IdentifyApp {

	public static String base64encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Joins the values into the activation text, separated by "#". */
	public static String SMSContent(String time, String appId, String channelId, String bgImei,
			String bgImsi, String programId, String appKey, String appSignature, String imei,
			String imsi) {
		StringBuilder content = new StringBuilder();
		for (String value : new String[] { time, appId, channelId, bgImei, bgImsi, programId, appKey,
				appSignature, imei, imsi }) {
			content.append(content.length() == 0 ? "" : "#").append(value);
		}
		return content.toString();
	}
}

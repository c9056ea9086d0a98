package sms.purchasesdk.cartoon.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * settings and device identity that the library's caller sets, with the status and flag.
 */
public class Global {

	public static String appKey;
	public static String appSignature;

	private static Context context;
	private static String imei;
	private static String imsi;
	private static String appId;
	private static String channelId;
	private static String programId;
	private static int status;
	private static Boolean flag;

	public static void set(Context context, String appId, String channelId, String programId,
			String imei, String imsi) {
		Global.context = context;
		Global.appId = appId;
		Global.channelId = channelId;
		Global.programId = programId;
		Global.imei = imei;
		Global.imsi = imsi;
	}

	public static Context getContext() {
		return context;
	}

	public static String getImei() {
		return imei;
	}

	public static String getImsi() {
		return imsi;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static String getProgramId() {
		return programId;
	}

	public static String getTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	public static void setStatus(int status) {
		Global.status = status;
	}

	public static void setFlag(Boolean flag) {
		Global.flag = flag;
	}
}

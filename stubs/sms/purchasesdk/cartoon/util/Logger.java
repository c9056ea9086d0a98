package sms.purchasesdk.cartoon.util;

import android.util.Log;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: its log,
 * written to the Android log.
 */
public class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}

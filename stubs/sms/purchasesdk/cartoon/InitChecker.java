package sms.purchasesdk.cartoon;

import android.content.Context;

import sms.purchasesdk.cartoon.util.Global;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * init check. It answers 1000 when the caller has set what the library needs, else a code that
 * names what is missing.
 */
public class InitChecker {

	public static final int READY = 1000;
	public static final int NO_CONTEXT = 1001;
	public static final int NO_APP = 1002;
	public static final int NO_DEVICE = 1003;

	public static int check(Context context) {
		if (context == null) {
			return NO_CONTEXT;
		}
		if (Global.getAppId() == null || Global.appKey == null) {
			return NO_APP;
		}
		if (Global.getImei() == null || Global.getImsi() == null) {
			return NO_DEVICE;
		}
		return READY;
	}
}

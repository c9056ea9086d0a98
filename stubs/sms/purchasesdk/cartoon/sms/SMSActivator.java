package sms.purchasesdk.cartoon.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.telephony.SmsManager;

import sms.purchasesdk.cartoon.util.Global;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * device's activation. It answers from its own record (the app's preferences) whether this device
 * is activated, and sends the activation text with the device's SmsManager.
 */
public class SMSActivator {

	public static final int ACTIVATED = 1100;
	public static final int NEEDS_ACTIVATION = 1104;
	public static final int SEND_FAILED = 1105;
	static final String ACTION_SENT = "sms.purchasesdk.cartoon.SMS_SENT";
	static final String DESTINATION = "106500000000";

	public int checkActive() {
		return record(Global.getContext()).getBoolean(Global.getImsi(), false) ? ACTIVATED : NEEDS_ACTIVATION;
	}

	public void sendMessage(String content, Message result) {
		Context context = Global.getContext();
		context.registerReceiver(new SMSReceiver(), new IntentFilter(ACTION_SENT));
		PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_SENT), 0);
		SmsManager.getDefault().sendTextMessage(DESTINATION, null, content, sent, null);
	}

	static void setActivated(Context context) {
		record(context).edit().putBoolean(Global.getImsi(), true).commit();
	}

	private static android.content.SharedPreferences record(Context context) {
		return context.getSharedPreferences("sms_activation", Context.MODE_PRIVATE);
	}
}

package sms.purchasesdk.cartoon.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * device's report that the activation SMS was sent. It keeps the result message and sends it,
 * with the activation result, when the report comes.
 */
public class SMSReceiver extends BroadcastReceiver {

	private static Message resultMessage;

	public static synchronized void setResultMessage(Message msg) {
		resultMessage = msg;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		context.unregisterReceiver(this);
		boolean sent = getResultCode() == Activity.RESULT_OK;
		if (sent) {
			SMSActivator.setActivated(context);
		}
		Message msg;
		synchronized (SMSReceiver.class) {
			msg = resultMessage;
			resultMessage = null;
		}
		if (msg != null) {
			msg.arg1 = sent ? SMSActivator.ACTIVATED : SMSActivator.SEND_FAILED;
			msg.sendToTarget();
		}
	}
}

/*
 * Handles request messages on the TaskThread looper and routes each one, by its what value, to the
 * matching TaskThread step: 0 runs the init checks, 2 either authorises or places an order, and 7
 * replies READY. It clears the shared payFailed flag before every message, so that flag reflects
 * only the latest request.
 */
package sms.purchasesdk.cartoon;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sms.purchasesdk.cartoon.util.Global;
import sms.purchasesdk.cartoon.util.Logger;
import sms.purchasesdk.cartoon.util.NetworkUtils;

class ReqHandler extends Handler {
	final TaskThread taskThread;

	ReqHandler(TaskThread taskThread, Looper looper) {
		super(looper);
		this.taskThread = taskThread;
	}

	@Override
	public void handleMessage(Message msg) {
		final OrderParams params = (OrderParams) msg.obj;

		Logger.debug("TaskThread", "ReqHandler Handler id:"
				+ Thread.currentThread().getId());
		Logger.debug("TaskThread", "ReqHandler Handler name:"
				+ Thread.currentThread().getName());

		TaskThread.payFailed = false;

		switch (msg.what) {
		case 0:
			taskThread.checkAndRun(params);
			break;

		case 2:

			Logger.debug("TaskThread", "ORDER_REQUEST ");
			// arg1 holds the result code of the previous step: 0 goes on to auth, and any other
			// value marks payFailed and places an order.
			final int code = msg.arg1;
			msg.getData();

			Global.setStatus(-1);

			if (code != 0) {

				TaskThread.payFailed = true;

				// Pick the order channel by network type.
				if (NetworkUtils.CHINA_MOBILE == NetworkUtils.getNetworkType()) {
					taskThread.order(params);
				} else if (NetworkUtils.CHINA_UNICOM == NetworkUtils.getNetworkType()) {
					taskThread.uniOrder(params);
				} else if (NetworkUtils.CHINA_TELECOM == NetworkUtils.getNetworkType()) {
					taskThread.telOrder(params);
				} else {
					taskThread.order(params);
				}

			} else {
				taskThread.auth(params);
			}
			break;

		// A what 7 request reports READY without running any checks.
		case 7:
			taskThread.sendResult(params, InitChecker.READY);
			break;

		default:
			break;
		}

		super.handleMessage(msg);
	}
}

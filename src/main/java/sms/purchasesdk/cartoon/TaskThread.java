/*
 * Runs the purchase flow on a background HandlerThread. getHandler lazily creates a ReqHandler on
 * this thread's looper, and each step here posts its result to replyHandler, which must be set
 * with setReplyHandler before any request is handled. The steps are the init check with SMS
 * activation, then auth, then a carrier-specific order. orderInfo and payFailed are static, so all
 * instances share them.
 */
package sms.purchasesdk.cartoon;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import sms.purchasesdk.cartoon.auth.AuthManager;
import sms.purchasesdk.cartoon.fingerprint.IdentifyApp;
import sms.purchasesdk.cartoon.order.OrderInfo;
import sms.purchasesdk.cartoon.order.OrderSender;
import sms.purchasesdk.cartoon.sms.SMSActivator;
import sms.purchasesdk.cartoon.sms.SMSReceiver;
import sms.purchasesdk.cartoon.util.Global;
import sms.purchasesdk.cartoon.util.Logger;

public class TaskThread extends HandlerThread {

	Handler handler;
	Handler replyHandler;
	UniOrderHelper uniHelper = new UniOrderHelper();
	/**
	 * Created lazily by auth and reused by later calls; the getter returns null until then.
	 */
	private static OrderInfo orderInfo;
	static boolean payFailed = false;

	public static OrderInfo getAuthManager() {
		return orderInfo;
	}

	public TaskThread(String name) {
		super(name);
	}

	void checkAndRun(final OrderParams params) {
		Logger.debug("TaskThread", "init() called");
		Global.setStatus(-1);
		final int retCode = InitChecker.check(Global.getContext());
		// Any init check result other than READY is posted straight back and ends the flow.
		if (retCode != InitChecker.READY) {
			sendResult(params, retCode);
			return;
		}

		final SMSActivator checker = new SMSActivator();
		final int checkRet = checker.checkActive();
		Logger.debug("TaskThread", "checkActive() retcode = " + checkRet);
		Message msg = replyHandler.obtainMessage();
		msg.what = 0;
		msg.obj = params;
		// On NEEDS_ACTIVATION the reply message goes to SMSReceiver and travels with the activation
		// SMS. Any other result is posted at once with that code in arg1.
		if (checkRet == SMSActivator.NEEDS_ACTIVATION) {
			Logger.debug("TaskThread", "init() called 3");
			SMSReceiver.setResultMessage(msg);

			// Encoded values longer than 20 characters lose their last character.
			String bg_imei = IdentifyApp.base64encode(Global.getImei().getBytes());
			if (bg_imei.length() > 20) {
				bg_imei = bg_imei.substring(0, bg_imei.length() - 1);
			}

			String bg_imsi = IdentifyApp.base64encode(Global.getImsi().getBytes());
			if (bg_imsi.length() > 20) {
				bg_imsi = bg_imsi.substring(0, bg_imsi.length() - 1);
			}
			System.out.println("time =" + Global.getTime());
			final String content = IdentifyApp.SMSContent(Global.getTime(), Global.getAppId(),
					Global.getChannelId(), bg_imei, bg_imsi, Global.getProgramId(), Global.appKey, Global.appSignature,
					Global.getImei(), Global.getImsi());
			Logger.debug("TaskThread", "send message: " + content);
			checker.sendMessage(content, msg);
			Logger.debug("TaskThread", "init() called 1");
		} else {
			msg.arg1 = checkRet;
			msg.sendToTarget();
		}
	}

	/**
	 * Posts a what 0 reply with result in arg1, the same shape checkAndRun uses for its activation
	 * result.
	 */
	final void sendResult(final OrderParams params, int result) {
		Message msg = replyHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = result;
		msg.obj = params;
		msg.sendToTarget();
	}

	/**
	 * Reflects only the last message ReqHandler handled, since that handler clears the flag on
	 * each one.
	 */
	public static boolean isPayFailed() {
		return payFailed;
	}

	final void auth(final OrderParams params) {
		Logger.debug("TaskThread", " enter auth  ");
		Message msgorder = null;

		if (orderInfo == null) {
			orderInfo = new OrderInfo();
		}
		// Both branches send the same what 2 reply. Only the success path first sets status 1202,
		// while a failure carries whatever code checkAuth left behind.
		if (AuthManager.checkAuth(orderInfo)) {
			PurchaseCode.setStatusCode(1202);
			msgorder = replyHandler.obtainMessage();
			msgorder.what = 2;
			msgorder.arg1 = PurchaseCode.getStatusCode();
			msgorder.obj = params;
			msgorder.sendToTarget();

		} else {
			Logger.error("TaskThread", "AuthManager checkAuth ret = null.code="
					+ PurchaseCode.getStatusCode());

			msgorder = replyHandler.obtainMessage();
			msgorder.what = 2;
			msgorder.arg1 = PurchaseCode.getStatusCode();
			msgorder.obj = params;
			msgorder.sendToTarget();

		}

	}

	final void order(final OrderParams params) {
		Logger.debug("TaskThread", " enter order  ");
		Message msgorder = null;

		// Each order method clears the global flag and builds a what 2 reply that carries the
		// current status code. It then hands that reply to a sender instead of posting it here.
		Global.setFlag(false);

		msgorder = replyHandler.obtainMessage();
		msgorder.what = 2;
		msgorder.arg1 = PurchaseCode.getStatusCode();
		msgorder.obj = params;

		// orderInfo is still null here unless auth has run before.
		OrderSender.sendByCommonGw(orderInfo, msgorder);

	}

	final void uniOrder(final OrderParams params) {
		Logger.debug("TaskThread", " enter uniOrder");
		Message msgorder = null;

		Global.setFlag(false);

		msgorder = replyHandler.obtainMessage();
		msgorder.what = 2;
		msgorder.arg1 = PurchaseCode.getStatusCode();
		msgorder.obj = params;
		// prepare is called before every order on the same shared helper.
		uniHelper.prepare();
		uniHelper.order(params, msgorder);

	}

	final void telOrder(final OrderParams params) {
		Logger.debug("TaskThread", " enter telOrder  ");
		Message msgorder = null;

		Global.setFlag(false);

		msgorder = replyHandler.obtainMessage();
		msgorder.what = 2;
		msgorder.arg1 = PurchaseCode.getStatusCode();
		msgorder.obj = params;

		OrderSender.sendByTelGw(orderInfo, msgorder);

	}

	/**
	 * getLooper returns null if the thread has not been started, so start must come first; after
	 * start it waits until the looper exists.
	 */
	public Handler getHandler() {

		if (handler == null) {

			init();
		}
		return handler;
	}

	public void setReplyHandler(Handler handler) {
		this.replyHandler = handler;
	}

	/**
	 * Calling init again replaces the handler, while messages already queued still go to the old
	 * ReqHandler on the same looper.
	 */
	public void init() {
		handler = new ReqHandler(this, getLooper());
	}
}

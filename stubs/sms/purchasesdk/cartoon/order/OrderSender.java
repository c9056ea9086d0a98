package sms.purchasesdk.cartoon.order;

import android.os.Message;

import sms.purchasesdk.cartoon.PurchaseCode;
import sms.purchasesdk.cartoon.util.Logger;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * billing service's order gateways. They answer unpaid: a failure status in the reply they are
 * handed.
 */
public class OrderSender {

	public static final int ORDER_FAILED = 1401;

	public static void sendByCommonGw(OrderInfo order, Message reply) {
		fail("common gateway", reply);
	}

	public static void sendByTelGw(OrderInfo order, Message reply) {
		fail("telecom gateway", reply);
	}

	public static void fail(String gateway, Message reply) {
		Logger.debug("OrderSender", gateway + ": unpaid");
		PurchaseCode.setStatusCode(ORDER_FAILED);
		reply.arg1 = ORDER_FAILED;
		reply.sendToTarget();
	}
}

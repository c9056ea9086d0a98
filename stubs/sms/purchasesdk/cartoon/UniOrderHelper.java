package sms.purchasesdk.cartoon;

import android.os.Message;

import sms.purchasesdk.cartoon.order.OrderSender;

/**
 * Stand-in, part of the SMS purchase library that is not included in this project: the
 * billing service's Unicom order channel. It answers unpaid, like the other gateways.
 */
public class UniOrderHelper {

	public void prepare() {
	}

	public void order(OrderParams params, Message reply) {
		OrderSender.fail("unicom gateway", reply);
	}
}

package cn.m4399.recharge.a.b.a;

import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.model.g;
import cn.m4399.recharge.utils.common.FtnnRes;

/**
 * Stand-in, part of the recharge library that is not included in this project: the
 * panel of the SMS pay channel. Its pay service is not rebuilt: it gives each order a new id and
 * takes no payment, so the SMS timer reports the order as still being confirmed.
 */
public class SmsPanel extends b {

	public static final String PAY_TYPE = "sms";

	private static int orders;

	public SmsPanel(FragmentActivity activity, int containerId) {
		super(activity, containerId);
		FtnnRes.init(activity);
		V = new cn.m4399.recharge.a.d.a.a_2();
	}

	/** Returns false when the order check stops the order. */
	public boolean pay(g payOrder, cn.m4399.recharge.model.a.a_2 fragmentHost) {
		if (a(payOrder, fragmentHost)) {
			return false;
		}
		// The pay service takes the request and answers a new order id.
		a(PAY_TYPE, payOrder);
		U = "sms-" + (++orders);
		k();
		m();
		return true;
	}
}

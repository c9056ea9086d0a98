package cn.m4399.recharge.a.d.a;

import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.model.g;

/**
 * Stand-in, part of the recharge library that is not included in this project: a pay
 * channel's check: whether it takes a pay type, and whether an order passes it.
 */
public class a_2 {

	/** True when the channel's pay types (comma-separated) hold payType. */
	public boolean a(FragmentActivity activity, String payTypes, String payType) {
		return payTypes != null && ("," + payTypes + ",").contains("," + payType + ",");
	}

	/** True when the order has a user and a positive amount. */
	public boolean a(FragmentActivity activity, g order, int containerId) {
		return order.getUid() != null && order.getMoney() > 0;
	}
}

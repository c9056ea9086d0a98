package cn.m4399.recharge.b.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, part of the recharge library that is not included in this project: the
 * order record store: it keeps each record and status it is given, and the order ids handed on.
 */
public class c {

	private static final c store = new c();

	public final List<cn.m4399.recharge.model.a_2> records = new ArrayList<cn.m4399.recharge.model.a_2>();
	public final Map<String, Integer> statuses = new HashMap<String, Integer>();
	public final List<String> handedOn = new ArrayList<String>();

	public static c ay() {
		return store;
	}

	public void a(cn.m4399.recharge.model.a_2 record) {
		records.add(record);
	}

	public void K(String orderId) {
		handedOn.add(orderId);
	}

	public void a(String orderId, int status) {
		statuses.put(orderId, status);
	}
}

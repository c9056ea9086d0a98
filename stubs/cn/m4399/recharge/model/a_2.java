package cn.m4399.recharge.model;

/**
 * Stand-in, part of the recharge library that is not included in this project: an order
 * record: the panel's container id, the order id, the amount and the subject.
 */
public class a_2 {

	public final String containerId;
	public final String orderId;
	public final int money;
	public final String subject;

	public a_2(String containerId, String orderId, int money, String subject) {
		this.containerId = containerId;
		this.orderId = orderId;
		this.money = money;
		this.subject = subject;
	}
}

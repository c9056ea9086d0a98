package cn.m4399.recharge.model;

import java.security.MessageDigest;

/**
 * Stand-in, part of the recharge library that is not included in this project: a pay
 * order.
 */
public class g {

	private final String uid;
	private final String uname;
	private final String token;
	private final String server;
	private final String mark;
	private final int money;
	private final String subject;

	public g(String uid, String uname, String token, String server, String mark, int money,
			String subject) {
		this.uid = uid;
		this.uname = uname;
		this.token = token;
		this.server = server;
		this.mark = mark;
		this.money = money;
		this.subject = subject;
	}

	/** A copy of this order. */
	public g A() {
		return new g(uid, uname, token, server, mark, money, subject);
	}

	public String getUid() {
		return uid;
	}

	public String C() {
		return uname;
	}

	public String B() {
		return token;
	}

	public String getServer() {
		return server;
	}

	public String D() {
		return mark;
	}

	public int getMoney() {
		return money;
	}

	public String getSubject() {
		return subject;
	}

	/** The order's signature for a pay type: MD5 of uid, money, mark and pay type. */
	public String encode(String payType) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((uid + "|" + money + "|" + mark + "|" + payType).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public a_2 a(String containerId, String orderId) {
		return new a_2(containerId, orderId, money, subject);
	}
}

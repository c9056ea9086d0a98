package cn.m4399.recharge.b;

/**
 * Stand-in, part of the recharge library that is not included in this project: the
 * recharge session's state: c marks whether a result came, e keeps the id of the last paid order
 * and ai counts the paid orders.
 */
public class e {

	public static boolean resultCame;
	public static String lastPaidId;
	public static int paidCount;

	public static void c(boolean came) {
		resultCame = came;
	}

	public static void e(String id) {
		lastPaidId = id;
	}

	public static void ai() {
		paidCount++;
	}
}

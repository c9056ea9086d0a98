package cn.m4399.recharge;

/**
 * Stand-in, part of the recharge library that is not included in this project: the listener
 * that hears when a payment is finished.
 */
public class RechargeCenter {

	public interface OnPayFinishedListener {
		void onPayFinished(boolean success, int resultCode, String msg);
	}

	public static OnPayFinishedListener sOnPayFinishedListener;
}

/*
 * Hands a charge from the game to a newly started pay screen through static state.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The pay activity's base. The game calls pay with its charge params; the started activity calls
 * doOnCreate, then onPay with the count and the total (unit price times count).
 */
public abstract class BasePayActivity extends Activity {

	/**
	 * Static because the Intent carries no params. pay must run before the activity is created,
	 * and a second pay overwrites the first.
	 */
	private static XMChargeParams sChargeParams;

	public static void pay(Activity activity, XMChargeParams params) {
		sChargeParams = params;
		activity.startActivity(new Intent(activity, XinMeiPayActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doOnCreate(savedInstanceState);
		XMChargeParams params = sChargeParams;
		// Example: price 6.00 and count 3 give a total of 18.00.
		onPay(params, params.getCount(), params.getPrice().times(params.getCount()));
	}

	abstract void doOnCreate(Bundle savedInstanceState);

	abstract void onPay(XMChargeParams params, int count, XMMoney total);
}

package cn.m4399.recharge.ui.fragment.other;

import android.os.Handler;
import android.support.v4.app.Fragment;

import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.a.b;

/**
 * Stand-in, part of the recharge library that is not included in this project: the page
 * that waits for an SMS payment's result. The SMS result does not come here, so when WAIT_MILLIS
 * have passed it reports the order ("porder") as still being confirmed (9002).
 */
public class SmsTimerFragment extends Fragment {

	public static final long WAIT_MILLIS = 60000;

	private b listener;

	public void a(b listener) {
		this.listener = listener;
	}

	@Override
	public void onResume() {
		super.onResume();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.e(new PayResult(getArguments().getString("porder"), 9002, "短信支付结果确认中"));
			}
		}, WAIT_MILLIS);
	}
}

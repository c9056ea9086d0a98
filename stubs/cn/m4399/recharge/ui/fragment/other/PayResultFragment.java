package cn.m4399.recharge.ui.fragment.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.recharge.model.PayResult;

/**
 * Stand-in, part of the recharge library that is not included in this project: the page
 * that shows a pay result's message.
 */
public class PayResultFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PayResult result = getArguments().getParcelable("pay_result");
		TextView text = new TextView(getActivity());
		text.setText(PayResult.b(getActivity(), result.K()) + " " + result.getMsg());
		return text;
	}
}

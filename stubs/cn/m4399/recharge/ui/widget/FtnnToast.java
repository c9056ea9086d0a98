package cn.m4399.recharge.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in, part of the recharge library that is not included in this project: its toast.
 */
public class FtnnToast {

	public static void showToast(Context context, String text, int millis) {
		Toast.makeText(context, text, millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}

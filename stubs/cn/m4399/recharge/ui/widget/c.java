package cn.m4399.recharge.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in, part of the recharge library that is not included in this project: its notice
 * dialog.
 */
public class c extends AlertDialog {

	public c(Context context) {
		super(context);
	}
}

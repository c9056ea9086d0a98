package cn.m4399.recharge.utils.common;

import android.content.Context;

/**
 * Stand-in, part of the recharge library that is not included in this project: its
 * lookup of the app's string resources by name.
 */
public class FtnnRes {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	public static String RStringStr(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}

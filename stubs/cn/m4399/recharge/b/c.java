package cn.m4399.recharge.b;

import android.os.Build;

/**
 * Stand-in, part of the recharge library that is not included in this project: the
 * device values put in a pay request: the phone number the caller sets and the device's name.
 */
public class c {

	public static String phone = "";

	private static final c device = new c();

	public static String W() {
		return phone;
	}

	public static c U() {
		return device;
	}

	public String ac() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}
}

package com.dalritra.sdk.upay_inland.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameExit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameInit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogin;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogout;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGamePay;
import com.dalritra.sdk.upay_inland.base.upaytopbean.ChannelBean;
import com.dalritra.sdk.upay_inland.base.upaytopbean.UserOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the downloaded channel plug-in, a sign-in and billing service that is not part of
 * this project. UPayGameSDK loads it by name and invokes these methods by reflection. It logs each
 * call it gets and answers unpaid where it is asked to pay.
 */
public class UPayGame {

	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	private static void log(String call) {
		calls.add(call);
		Log.i("UPayGame", call);
	}

	public void initApplication(Context context) {
		log("initApplication");
	}

	public void initActivity(Activity activity, UPayGameInit init) {
		log("initActivity");
	}

	public void setGameOrientation(String orientation) {
		log("setGameOrientation " + orientation);
	}

	public void destory(Activity activity) {
		log("destory");
	}

	public void destoryApplication(Context context) {
		log("destoryApplication");
	}

	public void login(Activity activity, UPayGameLogin login) {
		log("login");
	}

	public void submmitChannelData(ChannelBean channelBean) {
		log("submmitChannelData");
	}

	public void logout(Activity activity, UPayGameLogout logout) {
		log("logout");
	}

	public void exit(Activity activity, UPayGameExit exit) {
		log("exit");
	}

	public void pay(Activity activity, UserOrder order, UPayGamePay pay) {
		log("pay");
		pay.onPayFail();
	}

	public void onCreate(Activity activity) {
		log("onCreate");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult");
	}
}

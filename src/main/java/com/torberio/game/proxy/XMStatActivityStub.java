/*
 * No-op hooks a host activity calls at each lifecycle step; subclasses override only the ones they
 * need.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

/**
 * The lifecycle the host activity forwards to the channel proxy. It does nothing itself;
 * XMActivityStubImpl adds the channel's behaviour.
 */
public abstract class XMStatActivityStub {

	/**
	 * HelloCpp calls this before onCreate, and calls applicationDestroy after onDestroy.
	 */
	public void applicationInit(Activity activity) {
	}

	public void applicationDestroy(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onCreate(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}

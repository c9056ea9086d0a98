/*
 * Shows a plain, coloured full-screen splash, then hands over to the subclass.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A full-screen view in the colour getBackgroundColor gives; after SPLASH_MILLIS it calls
 * onSplashStop once.
 */
public abstract class XMSplashActivity extends Activity {

	static final long SPLASH_MILLIS = 2000;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android rejects them
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		// Posted on the view, so onSplashStop runs on the main thread. Each onCreate posts its own
		// runnable, so a recreated activity calls it again.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}
}

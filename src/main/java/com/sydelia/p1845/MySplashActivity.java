/*
 * A splash screen built on XMSplashActivity: it gives a white background and, when the splash
 * ends, starts HelloCpp.
 */
package com.sydelia.p1845;

import android.content.Intent;
import android.graphics.Color;

import com.torberio.game.proxy.XMSplashActivity;

public class MySplashActivity extends XMSplashActivity {

	/********************************************************************************
	 * 											APP传入参数							*
	 ********************************************************************************/

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	/********************************************************************************
	 * 										Splash结束回调							*
	 ********************************************************************************/

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, HelloCpp.class);
		startActivity(intent);
		// Removes the splash from the back stack, so pressing Back in HelloCpp does not return to
		// it.
		finish();
	}


}

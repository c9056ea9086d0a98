package com.sydelia.p1845;

import android.content.Intent;

import com.torberio.game.proxy.XMSplashActivity;

public class MySplashActivity extends XMSplashActivity {

	/********************************************************************************
	 * 											APP传入参数							*
	 ********************************************************************************/

	@Override
	public int getBackgroundColor() {
		// In ARGB, 0xffffffff is opaque white.
		return 0xffffffff;
	}

	/********************************************************************************
	 * 										Splash结束回调							*
	 ********************************************************************************/

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, HelloCpp.class);
		startActivity(intent);
		// finish() removes the splash from the back stack, so Back from HelloCpp does not return
		// here.
		finish();
	}


}

/*
 * Hosts the game and forwards its Android lifecycle to the channel proxy's activity stub. At
 * creation it also starts the notification service and passes the Wi-Fi MAC to JniTool.
 */
package com.sydelia.p1845;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.torberio.game.proxy.XMActivityStubImpl;
import com.torberio.game.proxy.XMExitCallback;
import com.torberio.game.proxy.XMExiterImpl;

/**
 * The game's main activity. The game engine's view is not part of this project; here the app
 * joins its parts: the notification service, the device's MAC for JniTool and the channel proxy.
 */
public class HelloCpp extends Activity {

	private final XMActivityStubImpl mStub = new XMActivityStubImpl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, CCNotifitionService.class));
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		// JniTool gets whatever getMacAddress returns, read once each time the activity is
		// created.
		JniTool.setMAC(wifi.getConnectionInfo().getMacAddress());
		// applicationInit must run before the stub's onCreate; onDestroy undoes the two in reverse
		// order before super.onDestroy.
		mStub.applicationInit(this);
		mStub.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mStub.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mStub.onStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mStub.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back does not call super. The activity finishes only when the exiter invokes onExit, so
		// if that callback never fires the game stays open.
		new XMExiterImpl().exit(this, new XMExitCallback() {
			@Override
			public void onExit() {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		mStub.onDestroy(this);
		mStub.applicationDestroy(this);
		super.onDestroy();
	}
}

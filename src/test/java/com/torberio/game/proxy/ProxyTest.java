/*
 * Checks how HelloCpp and the proxy classes use OperateCenter. setUp destroys the singleton before
 * building HelloCpp, so each test sees a new instance that the activity's setup has configured and
 * initialised, with none of the previous test's quit flag, server or listener. The tests play
 * service events on that instance (logout, account switch, quit answers, role data) and check what
 * reaches the game or the service. The last test checks that destroying the activity also destroys
 * the instance.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sydelia.p1845.HelloCpp;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {

	private ActivityController<HelloCpp> controller;
	private HelloCpp game;

	@Before
	public void setUp() {
		OperateCenter.getInstance().destroy();
		controller = Robolectric.buildActivity(HelloCpp.class).setup();
		game = controller.get();
	}

	@Test
	public void sdkStartsWithShippedConfig() {
		// getConfig returns only what setConfig stored, and the instance is new, so these checks
		// pass only if HelloCpp's setup called setConfig; with no config this line throws
		// NullPointerException.
		assertEquals(1, OperateCenter.getInstance().getConfig().getOrientation());
		assertEquals("120000", OperateCenter.getInstance().getConfig().getGameKey());
		// The new instance has no user, so init reports not logged in; the test expects a log line
		// under tag XM that begins with the given text.
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XM")) {
			logged |= item.msg.startsWith("账号不在登录状态");
		}
		assertTrue(logged);
	}

	@Test
	public void logoutAndAccountSwitchReachTheGameOnce() {
		final int[] heard = new int[1];
		// logout and switchAccount call the listener handed to init, so they throw
		// NullPointerException if init has not run. Each event is expected to reach this logout
		// listener exactly once: the count goes 0, 1, 2.
		XMUserManagerImpl.getInstance().setLogoutListener(new XMUserManagerImpl.LogoutListener() {
			@Override
			public void onLogout() {
				heard[0]++;
			}
		});
		OperateCenter.getInstance().logout(true, 0);
		assertEquals(1, heard[0]);
		OperateCenter.getInstance().switchAccount(new User("2", "other"));
		assertEquals(2, heard[0]);
	}

	@Test
	public void backKeyFinishesOnlyWhenQuitIsAllowed() {
		// shouldQuitGame answers with quitAllowed, which starts true, so false is set first; the
		// back key is expected to finish the activity only after the flag is true.
		OperateCenter.getInstance().setQuitAllowed(false);
		game.onBackPressed();
		assertFalse(game.isFinishing());
		OperateCenter.getInstance().setQuitAllowed(true);
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void roleDataReachesTheServiceOnlyOnEnterServer() {
		Activity activity = game;
		XMExtDataListenerImpl listener = new XMExtDataListenerImpl();
		// levelUp is expected to store the level but leave the service's server null; only
		// enterServer is expected to call setServer, here with zone s2.
		listener.setExtData(activity, role("levelUp", "7", "s1"));
		assertNull(OperateCenter.getInstance().getServer());
		assertEquals("7", XMExtDataListenerImpl.roleLevel);

		listener.setExtData(activity, role("enterServer", "8", "s2"));
		assertEquals("s2", OperateCenter.getInstance().getServer());

		// partyName is missing: no field changes.
		listener.setExtData(activity, role("enterServer", "9", "s3").replace("\"partyName\":\"p\",", ""));
		// Level and zone keep the values from the earlier enterServer call, 8 and s2, not 9 and
		// s3.
		assertEquals("8", XMExtDataListenerImpl.roleLevel);
		assertEquals("s2", XMExtDataListenerImpl.zoneId);
		assertEquals("s2", OperateCenter.getInstance().getServer());
	}

	@Test
	public void destroyingHelloCppDestroysTheSdk() {
		OperateCenter before = OperateCenter.getInstance();
		// Runs the lifecycle through onDestroy. destroy() clears the static instance only when it
		// is that instance, so getInstance builds a new one, and assertNotSame holds only if
		// HelloCpp destroyed the current instance.
		controller.pause().stop().destroy();
		assertNotSame(before, OperateCenter.getInstance());
	}

	/**
	 * Builds the JSON role record that setExtData reads: _id carries the event name and the other
	 * values are fixed, so a test varies only event, level and zone.
	 */
	private static String role(String id, String level, String zone) {
		return "{\"balance\":\"1\",\"vip\":\"2\",\"roleLevel\":\"" + level + "\",\"partyName\":\"p\","
				+ "\"roleName\":\"r\",\"roleId\":\"3\",\"zoneName\":\"z\",\"zoneId\":\"" + zone
				+ "\",\"_id\":\"" + id + "\"}";
	}
}

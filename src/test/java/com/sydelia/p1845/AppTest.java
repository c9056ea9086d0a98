/*
 * Robolectric tests for the app side: the launcher splash, CCNotifitionService reading its file of
 * @message#mark#id entries, and HelloCpp passing the MAC to JniTool. write and read work on that
 * file in private app storage, so each test sets the exact text the service sees.
 */
package com.sydelia.p1845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWifiInfo;

import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		new CCNotifitionService();
		// mMessageList is static, so it is cleared before each test to keep entries from leaking
		// between tests.
		CCNotifitionService.mMessageList.clear();
	}

	@Test
	public void launcherShowsWhiteSplashThenHelloCpp() throws Exception {
		// The launcher is found through the package's launch intent, so the test follows whatever
		// the manifest names.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// Before the delay, a white view fills the content and the splash is still open.
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertFalse(splash.isFinishing());

		// Two seconds of main looper time covers the splash delay. After it, HelloCpp must be
		// started and the splash finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(HelloCpp.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startedServicePostsDueHeadAndKeepsTheRest() throws Exception {
		long now = System.currentTimeMillis();
		String waiting = "@second#" + (now + 3600000) + "#2";
		// A past-due entry, then one with only two fields, then one due in an hour.
		write("@first#" + (now - 1000) + "#1@broken#5" + waiting);
		HelloCpp game = Robolectric.buildActivity(HelloCpp.class).setup().get();
		// HelloCpp must start the service itself; that Intent is then used to run the service.
		Intent started = shadowOf(game).getNextStartedService();
		assertEquals(CCNotifitionService.class.getName(), started.getComponent().getClassName());

		Robolectric.buildService(CCNotifitionService.class, started).create().startCommand(0, 1);
		final ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// Gives Wait.until 15000 ms for exactly one notification to appear.
		Wait.until(15000, () -> notifications.size() == 1);

		// The notification's id is R.string.app_name, its text is the due message, and its content
		// intent opens HelloCpp.
		Notification posted = notifications.getNotification(R.string.app_name);
		assertEquals("first", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(HelloCpp.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		// Afterwards the file must hold only the waiting entry; the posted head and the two-field
		// entry are gone.
		assertEquals(waiting, read());
	}

	@Test
	public void onlyTheHeadIsCheckedAndMissingFileGivesNothing() throws Exception {
		long now = System.currentTimeMillis();
		// The head is due later and the second entry is overdue, so checking only the head must
		// give false.
		write("@later#" + (now + 3600000) + "#1@due#" + (now - 1000) + "#2");
		CCNotifitionService service = Robolectric.buildService(CCNotifitionService.class).get();
		service.onStart(null, 1);
		// Both entries are loaded, not just the ones that are due.
		assertEquals(2, CCNotifitionService.mMessageList.size());
		assertFalse(service.checkPushStatue());

		CCNotifitionService.mMessageList.clear();
		// With the list cleared and the file gone, onStart must leave nothing to post.
		app.deleteFile("xyjMessage.txt");
		service.onStart(null, 2);
		assertFalse(service.checkPushStatue());
	}

	@Test
	public void macIsHandedOnWhenHelloCppStarts() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("AA:BB:CC:0D:0E:0F");
		shadowOf(wifi).setConnectionInfo(info);

		Robolectric.buildActivity(HelloCpp.class).setup();

		// The colon-separated, upper-case value set above must come back lower-cased, with the
		// colons removed.
		assertEquals("aabbcc0d0e0f", JniTool.getLocalMacAddress());
	}

	private void write(String text) throws Exception {
		FileOutputStream out = app.openFileOutput("xyjMessage.txt", Context.MODE_PRIVATE);
		out.write(text.getBytes());
		out.close();
	}

	private String read() throws Exception {
		InputStream in = app.openFileInput("xyjMessage.txt");
		// The \A delimiter makes the whole file a single token.
		Scanner scanner = new Scanner(in).useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		in.close();
		return text;
	}
}

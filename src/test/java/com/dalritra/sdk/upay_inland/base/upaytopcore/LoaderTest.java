/*
 * Robolectric tests for the plug-in loader behind UPayGameSDK. Each test starts a local
 * PluginServer that announces a version and serves a channel dex and a pay dex. It then drives the
 * SDK and waits, through Wait.until, on the static flags in UPayGameGloableParams and on the call
 * names in UPayGame.calls. Those statics and the plug-in folder outlive a test, so setUp resets
 * them and empties the folder; some tests call setUp again to start a second case clean.
 */
package com.dalritra.sdk.upay_inland.base.upaytopcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.upay.interfaceUpay.PaymentPlugin;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameExit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameInit;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogin;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGameLogout;
import com.dalritra.sdk.upay_inland.base.commoncallback.UPayGamePay;
import com.dalritra.sdk.upay_inland.base.commonparams.UPayGameGloableParams;
import com.dalritra.sdk.upay_inland.base.core.UPayGame;
import com.dalritra.sdk.upay_inland.base.upaytopbean.ChannelBean;
import com.dalritra.sdk.upay_inland.base.upaytopbean.UserOrder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PluginServer;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The plug-in folder the tests expect the loader to use: a relative path built from the
	 * package name.
	 */
	private final File dir = new File("data/data/" + app.getPackageName());
	private final File plugin = new File(dir, "plugin.dex");
	/**
	 * Names of the failure callbacks that fired, in order.
	 */
	private final List<String> answers = new ArrayList<String>();
	private PluginServer server;

	@Before
	public void setUp() throws Exception {
		// These are statics on UPayGameSDK, so they are set again for every test.
		UPayGameSDK.initDexUrl = "plugin/initSDK";
		UPayGameSDK.checkDexVersionUrl = "plugin/checkUpdate";
		UPayGameSDK.downLoadDexUrl = "plugin/download";
		UPayGameGloableParams.loadUPayGameClass = null;
		UPayGameGloableParams.isChannelDownloadComplete = false;
		UPayGameGloableParams.isChannelDexLoadComplete = false;
		// Starting state: no download finished, no dex loaded, and the channel file counted as
		// empty.
		UPayGameGloableParams.isChannelFileEmpty = true;
		UPayGameGloableParams.isPayDownloadComplete = false;
		UPayGame.calls.clear();
		dir.mkdirs();
		for (File f : dir.listFiles()) {
			f.delete();
		}
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void serve(String version, boolean streamed) throws Exception {
		server = new PluginServer(PluginServer.PORT, version);
		// The body names the version, so a test can tell which download is on disk.
		server.put("plugin.dex", ("channel " + version).getBytes());
		server.put("upay.dex", "pay".getBytes());
		server.streamed = streamed;
	}

	private void init(final String call) throws Exception {
		UPayGameSDK.getInstance().initApplication(app, true);
		// Gives Wait.until 10000 ms for the dex to load and, when call is given, for the plug-in
		// to record that call. A null call waits for the load alone.
		Wait.until(10000, () -> UPayGameGloableParams.isChannelDexLoadComplete
				&& (call == null || UPayGame.calls.contains(call)));
	}

	@Test
	public void initDownloadsAndInitialisesUpToDatePlugin() throws Exception {
		serve("1.0.0", false);
		init("initApplication");
		// With no file at the start, the served 1.0.0 body must be on disk, the file counted as
		// non-empty, and initApplication recorded exactly once.
		assertEquals("channel 1.0.0", new String(Files.readAllBytes(plugin.toPath())));
		assertFalse(UPayGameGloableParams.isChannelFileEmpty);
		assertEquals(Arrays.asList("initApplication"), UPayGame.calls);
	}

	@Test
	public void initKeepsExistingPluginAndUpdatesToNewer() throws Exception {
		// An existing file is not enough: the newer 2.0.0 download must replace it.
		Files.write(plugin.toPath(), "old".getBytes());
		serve("2.0.0", false);
		init("initApplication");
		assertEquals("channel 2.0.0", new String(Files.readAllBytes(plugin.toPath())));
	}

	@Test
	public void failedDownloadsRemoveThePlugin() throws Exception {
		// With no server every request fails, yet the load flag must still be set, or the wait
		// would run out.
		init(null);
		assertFalse(plugin.exists());
		// Both flags must be true: complete marks the end of the attempt even though nothing was
		// kept.
		assertTrue(UPayGameGloableParams.isChannelDownloadComplete && UPayGameGloableParams.isChannelFileEmpty);

		setUp();
		serve("1.0.0", true);
		init("initApplication");
		assertFalse("length unknown, so not kept", plugin.exists());
		assertTrue(UPayGameGloableParams.isChannelFileEmpty);
	}

	@Test
	public void checkDexKeepsExistingFileAndReadsItsState() throws Exception {
		// An empty file is kept and its path returned, but it counts as not downloaded and empty.
		plugin.createNewFile();
		assertEquals(plugin.getAbsolutePath(), UPayGameDownloadHelper.checkDex(app, "plugin.dex"));
		assertFalse(UPayGameGloableParams.isChannelDownloadComplete);
		assertTrue(UPayGameGloableParams.isChannelFileEmpty);

		// A single byte flips both flags, so they follow the file's length.
		Files.write(plugin.toPath(), "x".getBytes());
		UPayGameDownloadHelper.checkDex(app, "plugin.dex");
		assertTrue(UPayGameGloableParams.isChannelDownloadComplete);
		assertFalse(UPayGameGloableParams.isChannelFileEmpty);
	}

	@Test
	public void initActivityRunsPluginAndFetchesPayPluginForMedia() throws Exception {
		serve("1.0.0", false);
		init("initApplication");
		UPayGameSDK.getInstance().initActivity(activity(), initCallback());
		// Waits for the plug-in's initActivity and for the pay dex download, then checks the pay
		// dex body.
		Wait.until(10000, () -> UPayGame.calls.contains("initActivity") && UPayGameGloableParams.isPayDownloadComplete);
		assertTrue(UPayGame.calls.contains("initActivity"));
		assertEquals("pay", new String(Files.readAllBytes(new File(dir, "upay.dex").toPath())));
	}

	@Test
	public void initActivityWaitingForTheLoadIsAnswered() throws Exception {
		serve("1.0.0", false);
		UPayGameSDK.getInstance().initActivity(activity(), initCallback());
		// The sleep lets initActivity start before anything is loaded, so it must wait for the
		// later load rather than fail.
		Thread.sleep(300);
		init("initApplication");
		Wait.until(10000, () -> UPayGame.calls.contains("initActivity") && UPayGameGloableParams.isPayDownloadComplete);
		assertTrue(UPayGame.calls.contains("initActivity"));

		// no plug-in folder: the load fails, and the waiting activity is told so
		setUp();
		// setUp emptied the folder, so delete removes it.
		dir.delete();
		UPayGameSDK.getInstance().initActivity(activity(), initCallback());
		Thread.sleep(300);
		// Called directly rather than through init, since here the thing to wait for is the
		// failure callback.
		UPayGameSDK.getInstance().initApplication(app, true);
		Wait.until(10000, () -> answers.contains("initFailed"));
		assertEquals(Arrays.asList("initFailed"), answers);
	}

	@Test
	public void initActivityWithEmptyPluginFails() throws Exception {
		init(null);
		// With no server the plug-in stays empty, and initActivity must answer with a single
		// initFailed.
		UPayGameSDK.getInstance().initActivity(activity(), initCallback());
		Wait.until(10000, () -> answers.contains("initFailed"));
		assertEquals(Arrays.asList("initFailed"), answers);
	}

	@Test
	public void callsReachThePluginOrFail() throws Exception {
		Activity activity = activity();
		UPayGameSDK sdk = UPayGameSDK.getInstance();
		// Before any load, login, logout, pay and exit each answer with their failure callback,
		// and nothing reaches UPayGame.
		forward(sdk, activity);
		assertEquals(Arrays.asList("loginFailed", "logoutFail", "payFail", "exceptionExit"), answers);
		assertTrue(UPayGame.calls.isEmpty());

		serve("1.0.0", false);
		init("initApplication");
		answers.clear();
		forward(sdk, activity);
		sdk.submmitChannelData(new ChannelBean());
		sdk.onCreate(activity);
		sdk.onResume(activity);
		sdk.onPause(activity);
		sdk.onStop(activity);
		sdk.onRestart(activity);
		sdk.onActivityResult(activity, 1, 2, null);
		sdk.onDestroy(activity);
		sdk.destory(activity);
		// The String overload is expected to be recorded as setGameOrientation with its value.
		sdk.destory("landscape");
		sdk.destoryApplication(app);
		// After the load, every call must reach the plug-in, in order and under its own name.
		assertEquals(Arrays.asList("initApplication", "login", "logout", "pay", "exit", "submmitChannelData",
				"onCreate", "onResume", "onPause", "onStop", "onRestart", "onActivityResult", "onDestroy",
				"destory", "setGameOrientation landscape", "destoryApplication"), UPayGame.calls);
		// Of the four forwarded calls, only pay still reports failure once the plug-in is loaded.
		assertEquals("the stand-in answers unpaid", Arrays.asList("payFail"), answers);
	}

	@Test
	public void orientationIsKeptInPreferences() {
		// The orientation must be saved under the key orientation in the Orientation preferences.
		UPayGameSDK.getInstance().setGameOrientation(activity(), UPayGameGloableParams.landScape);
		assertEquals("landscape",
				app.getSharedPreferences("Orientation", Context.MODE_PRIVATE).getString("orientation", null));
	}

	@Test
	public void mainHelperCopiesBundledPluginAndChecksVersion() throws Exception {
		// Without a server, checkDex must copy the bundled dex to getDexPath; the test recognises
		// the copy by its opening text. It must also set paymentPluginInstance to the
		// PaymentPlugin singleton.
		String path = UPayMainDownloadHelper.checkDex(activity());
		assertEquals(UPayMainDownloadHelper.getDexPath(app), path);
		assertTrue(new String(Files.readAllBytes(new File(path).toPath())).startsWith("placeholder"));
		assertSame(PaymentPlugin.getInstance(), UPayGameGloableParams.paymentPluginInstance);

		serve("2.0.0", false);
		String base = "http://127.0.0.1:" + PluginServer.PORT + "/upay_sdk/plugin/";
		// Against a 2.0.0 server, a client at 1.0.0 must get flag 2002, and an unknown route must
		// give null.
		assertEquals("2002", UPayMainDownloadHelper.checkDexVersion(base + "checkUpdate", "1.0.0", "CN", "c", "upay.dex")
				.getString("flag"));
		assertNull(UPayMainDownloadHelper.checkDexVersion(base + "unknown", "1.0.0", "CN", "c", "upay.dex"));
	}

	private Activity activity() {
		// A fresh, fully set-up activity for each call.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private UPayGameInit initCallback() {
		return new UPayGameInit() {
			@Override
			public void onInitFailed() {
				answers.add("initFailed");
			}
		};
	}

	private void forward(UPayGameSDK sdk, Activity activity) {
		// Each callback appends its own name to answers, so the order of failures can be checked.
		sdk.login(activity, new UPayGameLogin() {
			@Override
			public void onLoginFailed() {
				answers.add("loginFailed");
			}
		});
		sdk.logout(activity, new UPayGameLogout() {
			@Override
			public void onLogoutFail() {
				answers.add("logoutFail");
			}
		});
		sdk.pay(activity, new UserOrder(), new UPayGamePay() {
			@Override
			public void onPayFail() {
				answers.add("payFail");
			}
		});
		sdk.exit(activity, new UPayGameExit() {
			@Override
			public void onExceptionExit() {
				answers.add("exceptionExit");
			}
		});
	}
}

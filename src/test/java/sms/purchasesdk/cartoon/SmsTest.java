/*
 * Tests TaskThread, the SMS purchase code's worker thread, by posting messages to its handler
 * (what for the request, arg1 for the order code) and collecting its replies on the main looper.
 * setUp sets the app key, signature and device ids in Global and starts the thread; device()
 * changes IMEI and IMSI, which select the expected outcome. ask() ends its wait on either a reply
 * or a sent SMS, because init answers only once its activation SMS is reported sent. tearDown
 * quits the thread and clears AuthManager's static allowed flag, so it cannot carry into the next
 * test.
 */
package sms.purchasesdk.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;

import sms.purchasesdk.cartoon.auth.AuthManager;
import sms.purchasesdk.cartoon.sms.SMSActivator;
import sms.purchasesdk.cartoon.util.Global;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

	/**
	 * Each reply is copied because Looper recycles a Message once handleMessage returns, and a
	 * kept reference would then show changed or cleared fields.
	 */
	private final List<Message> replies = new ArrayList<Message>();
	private TaskThread task;

	@Before
	public void setUp() {
		Global.appKey = "key";
		Global.appSignature = "sig";
		device("860000000000001", "460001234567890");
		task = new TaskThread("purchase");
		task.start();
		// Replies go to the paused main looper, so they reach the list only while Wait idles it.
		task.setReplyHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Message copy = new Message();
				copy.copyFrom(msg);
				replies.add(copy);
			}
		});
	}

	@After
	public void tearDown() {
		task.quit();
		AuthManager.setAllowed(false);
	}

	private static void device(String imei, String imsi) {
		Global.set(RuntimeEnvironment.getApplication(), "app", "channel", "program", imei, imsi);
	}

	/**
	 * Clears both the replies and the last sent SMS first, so the wait ends only on this call's
	 * reply or SMS. Returns null when only an SMS was sent, or when nothing came within 5 s.
	 */
	private Message ask(int what, int code) throws Exception {
		replies.clear();
		final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams();
		// The tests use what 0 for init, 2 for order and 7 for query, each with an empty
		// OrderParams.
		task.getHandler().obtainMessage(what, code, 0, new OrderParams()).sendToTarget();
		Wait.until(5000, () -> !replies.isEmpty() || sms.getLastSentTextMessageParams() != null);
		return replies.isEmpty() ? null : replies.get(0);
	}

	@Test
	public void initSendsActivationSmsThenRepliesWhenSent() throws Exception {
		device("86000000000000123", "460001234567890");
		// Init is expected to send the activation SMS without replying, so the SMS ends the wait
		// and ask returns null.
		assertNull(ask(0, 0));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertTrue(replies.isEmpty());
		// Only fields 3 and 4 of the #-separated text are checked, each against a fixed expected
		// string.
		String[] fields = sms.getText().split("#");
		assertEquals("ODYwMDAwMDAwMDAwMDAxMjM", fields[3]);
		assertEquals("NDYwMDAxMjM0NTY3ODkw", fields[4]);

		// Firing the sent PendingIntent with RESULT_OK plays the report that the SMS went out;
		// only then is the init reply expected.
		sms.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
		Wait.until(5000, () -> !replies.isEmpty());
		assertEquals(1, replies.size());
		assertEquals(0, replies.get(0).what);
		assertEquals(SMSActivator.ACTIVATED, replies.get(0).arg1);

		// Once activated, init is expected to reply at once; if it sent another SMS instead, ask
		// would return null and .arg1 would throw.
		assertEquals("activated now, so at once", SMSActivator.ACTIVATED, ask(0, 0).arg1);
	}

	@Test
	public void initCheckFailureIsReplied() throws Exception {
		// A null IMSI is expected to fail the init check with NO_DEVICE and a reply, with no SMS
		// sent.
		device("860000000000001", null);
		assertEquals(InitChecker.NO_DEVICE, ask(0, 0).arg1);
	}

	@Test
	public void orderCodeZeroRunsAuth() throws Exception {
		// Order code 0 is expected to take the auth path: while AuthManager is not allowed the
		// reply is NOT_AUTHORISED and the static pay-failed flag stays false; once allowed, the
		// reply code is expected to be 1202.
		Message reply = ask(2, 0);
		assertEquals(2, reply.what);
		assertEquals(AuthManager.NOT_AUTHORISED, reply.arg1);
		assertFalse(TaskThread.isPayFailed());

		AuthManager.setAllowed(true);
		assertEquals(1202, ask(2, 0).arg1);
	}

	@Test
	public void orderGoesThroughTheNetworksGateway() throws Exception {
		// Each row pairs an IMSI prefix with the exact log text expected under tag TaskThread;
		// equals is used, so the spaces must match too.
		String[][] routes = { { "46000", " enter order  " }, { "46001", " enter uniOrder" },
				{ "46003", " enter telOrder  " }, { "31026", " enter order  " } };
		for (String[] route : routes) {
			// The IMSI is the prefix plus ten digits; for example, 46001 gives the 15 digits
			// 460011234567890.
			device("860000000000001", route[0] + "1234567890");
			// The log is cleared for each row, so an earlier row's entry cannot pass the check.
			ShadowLog.clear();
			assertEquals(2, ask(2, 5).what);
			assertTrue(TaskThread.isPayFailed());
			boolean entered = false;
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TaskThread")) {
				entered |= item.msg.equals(route[1]);
			}
			assertTrue(route[0], entered);
		}
	}

	@Test
	public void queryRepliesReady() throws Exception {
		assertEquals(InitChecker.READY, ask(7, 0).arg1);
	}
}

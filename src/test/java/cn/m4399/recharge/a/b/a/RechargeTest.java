/*
 * Robolectric tests for SmsPanel: the check before paying, the request it builds, the pay flow
 * with its SMS timer, how result codes map to recorded statuses, and the order-error toast. setUp
 * gives an activity with one container, a host that logs every fragment, and a finish listener
 * that logs lines of the form "success code message".
 */
package cn.m4399.recharge.a.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.b.a.c;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.g;
import cn.m4399.recharge.model.j;
import cn.m4399.recharge.ui.fragment.other.PayResultFragment;
import cn.m4399.recharge.ui.fragment.other.SmsTimerFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	/**
	 * Used both as the container view's id and as SmsPanel's container, so host transactions land
	 * in that view.
	 */
	private static final int CONTAINER = 0x1234;

	private final List<Fragment> shown = new ArrayList<Fragment>();
	private final List<Fragment> added = new ArrayList<Fragment>();
	private final List<String> finished = new ArrayList<String>();
	/**
	 * The amount is 6 here. The request test expects pay_money=6, and the first test puts 0 in
	 * this place.
	 */
	private final g order = new g("u1", "name", "token", "s1", "mark", 6, "gems");
	private SmsPanel panel;
	private cn.m4399.recharge.model.a.a_2 host;

	@Before
	public void setUp() {
		final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		container.setId(CONTAINER);
		activity.setContentView(container);
		// a logs to shown and replaces; b logs to added and adds. Tests can thus tell how each
		// fragment was put on screen.
		host = new cn.m4399.recharge.model.a.a_2() {
			@Override
			public void a(Fragment fragment, int containerId) {
				shown.add(fragment);
				activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
			}

			@Override
			public void b(Fragment fragment, int containerId) {
				added.add(fragment);
				activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
			}
		};
		// Set afresh for each test, pointing at this instance's list, so lines from earlier tests
		// don't leak in.
		RechargeCenter.sOnPayFinishedListener = new RechargeCenter.OnPayFinishedListener() {
			@Override
			public void onPayFinished(boolean success, int resultCode, String msg) {
				finished.add(success + " " + resultCode + " " + msg);
			}
		};
		panel = new SmsPanel(activity, CONTAINER);
		// The channel comes from a static call and outlives a test, so closed is reset here.
		cn.m4399.recharge.b.g.h(CONTAINER).closed = false;
	}

	@Test
	public void closedChannelShowsNoticeElseChannelCheckDecides() {
		j channel = cn.m4399.recharge.b.g.h(CONTAINER);
		channel.closed = true;
		channel.bA.aX = "今晚维护";
		// With the channel closed, the test expects true and a notice dialog whose message is the
		// text set above.
		assertTrue(panel.a(order, host));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("支付渠道维护公告", shadowOf(dialog).getTitle().toString());
		assertEquals("今晚维护", shadowOf(dialog).getMessage().toString());

		channel.closed = false;
		// Once open again, the order with amount 6 must give false, while amount 0 must still give
		// true.
		assertFalse(panel.a(order, host));
		assertTrue(panel.a(new g("u1", "name", "token", "s1", "mark", 0, "gems"), host));
	}

	@Test
	public void requestCarriesOrderAndOneSignedPayType() {
		String request = panel.a("sms", order).toString();
		// Each field is checked as a substring, so field order and extra fields don't matter.
		// sdk_sign must equal the order's encoding for sms.
		for (String field : new String[] { "pay_type=sms", "uid=u1", "uname=name", "token=token", "server=s1",
				"mark=mark", "pay_money=6", "jelock=1", "subject=gems", "sdk_sign=" + order.encode("sms") }) {
			assertTrue(field + " in " + request, request.contains(field));
		}
	}

	@Test
	public void payRecordsOrderAndSmsTimerReportsTheShowWay() {
		assertTrue(panel.pay(order, host));
		// The newest record must carry the container id as text and the panel's current order id
		// U.
		cn.m4399.recharge.model.a_2 record = c.ay().records.get(c.ay().records.size() - 1);
		assertEquals(String.valueOf(CONTAINER), record.containerId);
		assertEquals(panel.U, record.orderId);
		panel.l();
		assertTrue(c.ay().handedOn.contains(panel.U));

		assertTrue(added.get(0) instanceof SmsTimerFragment);
		assertEquals(panel.U, added.get(0).getArguments().getString("porder"));
		// Idling the main looper for WAIT_MILLIS lets the timer run out. A result page for U must
		// then be shown, with one failure reported under code 9002.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SmsTimerFragment.WAIT_MILLIS));
		assertTrue(shown.get(0) instanceof PayResultFragment);
		assertEquals(panel.U, ((PayResult) shown.get(0).getArguments().getParcelable("pay_result")).getId());
		assertEquals(1, finished.size());
		assertTrue(finished.get(0).startsWith("false 9002"));
	}

	@Test
	public void resultCodesSetTheRecordedStatus() {
		// Pairs of result code and expected status. A missing status counts as 0, as the lookup
		// below treats it.
		int[][] codes = { { 9000, 1 }, { 9001, 0 }, { 9002, 0 }, { 6001, 2 } };
		panel.a(order, host);
		for (int[] code : codes) {
			panel.U = "order-" + code[0];
			// All four are ADD results, so the test expects four added fragments and none shown.
			// Only the 9000 order becomes lastPaidId.
			panel.a(new PayResult(panel.U, code[0], "m"), b.b_2.ADD);
			Integer status = c.ay().statuses.get(panel.U);
			assertEquals(code[0] + "", code[1], status == null ? 0 : status.intValue());
		}
		assertEquals("order-9000", cn.m4399.recharge.b.e.lastPaidId);
		assertEquals(4, added.size());
		assertTrue(shown.isEmpty());
		assertEquals("true 9000 m", finished.get(0));
	}

	@Test
	public void orderErrorToastAddsMessageInBrackets() {
		panel.k("网络错误");
		// The message is appended in full-width brackets; an empty message gives the bare prefix.
		assertEquals("下单失败（网络错误）", ShadowToast.getTextOfLatestToast());
		panel.k("");
		assertEquals("下单失败", ShadowToast.getTextOfLatestToast());
	}
}

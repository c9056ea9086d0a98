/*
 * Drives the game's pay entry point end to end: BasePayActivity.pay must start XinMeiPayActivity,
 * the test builds that activity from the captured intent, then idles the main looper until the
 * callback writes answer[0]. The first test runs an OrderServer and expects the order to reach
 * OperateCenter.recharge, failing until setPaid(true); the second runs without one and expects a
 * refused connection and no recharge. setUp destroys the OperateCenter singleton, so each test
 * gets a new instance with paid false and no order.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydelia.p1845.HelloCpp;

import cn.m4399.operate.OperateCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.OrderServer;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * One slot so the anonymous callback can write the result; pay() clears it first, so the wait
	 * ends only on this call's answer.
	 */
	private final String[] answer = new String[1];

	@Before
	public void setUp() {
		OperateCenter.getInstance().destroy();
	}

	@Test
	public void payCreatesOwnOrderThenAsksServiceForWholeYuan() throws Exception {
		OrderServer server = new OrderServer(OrderServer.PORT);
		try {
			pay();
			OperateCenter center = OperateCenter.getInstance();
			// OperateCenter keeps the int amount recharge was given; the params built in pay()
			// ("2.50" and 3) are expected to give 7.
			assertEquals(7, center.getRechargeAmount());
			assertTrue(center.getRechargeOrderId().startsWith("XM"));
			assertEquals("gem", center.getRechargeSubject());
			// Recharge answers unpaid while paid is false, numbering each call "4399-n" from a
			// static counter, so this first call must fail.
			assertTrue(answer[0], answer[0].startsWith("fail 4399-"));

			// setPaid changes only this instance, and setUp does not run between the two pay()
			// calls, so the second recharge answers paid.
			center.setPaid(true);
			pay();
			assertTrue(answer[0], answer[0].startsWith("success 4399-"));
		} finally {
			// Stops the server even when an assertion throws, so the second test, which expects no
			// server on this port, is not answered by it.
			server.stop();
		}
	}

	@Test
	public void orderServerDownFailsWithoutAskingTheService() throws Exception {
		pay();
		// No OrderServer runs here, so the connection is expected to be refused before recharge is
		// called: the new OperateCenter still has a null order id.
		assertTrue(answer[0], answer[0].startsWith("fail ") && answer[0].contains("refused"));
		assertNull(OperateCenter.getInstance().getRechargeOrderId());
	}

	private void pay() throws Exception {
		answer[0] = null;
		HelloCpp game = Robolectric.buildActivity(HelloCpp.class).setup().get();
		BasePayActivity.pay(game, new XMChargeParams("gem", new XMMoney("2.50"), 3, new XMPayCallBack() {
			@Override
			public void onSuccess(String result) {
				answer[0] = "success " + result;
			}

			@Override
			public void onFail(String result) {
				answer[0] = "fail " + result;
			}
		}));
		// Robolectric does not launch started activities by itself, so the intent is taken from
		// the game and XinMeiPayActivity is built with it.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(XinMeiPayActivity.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(XinMeiPayActivity.class, started).setup();
		// If no answer comes within 10 s, answer[0] stays null and the callers' startsWith calls
		// throw NullPointerException.
		Wait.until(10000, () -> answer[0] != null);
	}
}

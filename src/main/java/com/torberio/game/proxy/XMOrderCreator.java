/*
 * Posts a form-encoded order to a configured server on a new thread and hands the reply body back
 * as the order id. fetchDataAndDo reads the setting and starts the worker. It then delivers
 * success, or any Exception, to DoAfter on the UI thread. createOrder does the blocking HTTP work.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Creates the game's own order on the order server named by the "orderServer" setting. The
 * request runs off the main thread; the answer comes back on the main thread.
 */
public class XMOrderCreator {

	/**
	 * Wraps the full response body, untrimmed, as the id.
	 */
	public static class XMOrder {

		private final String xmOrderId;

		XMOrder(String xmOrderId) {
			this.xmOrderId = xmOrderId;
		}

		public String getXMOrderId() {
			return xmOrderId;
		}
	}

	private final Activity activity;

	public XMOrderCreator(Activity activity) {
		this.activity = activity;
	}

	public void fetchDataAndDo(final XMOrderCreateParmas params, final DoAfter<XMOrder> doAfter) {
		// Read on the caller's thread. A missing setting gives null, so the request fails inside
		// createOrder and reaches afterFailed.
		final String server = XMUtils.getXMConfig(activity, "orderServer");
		new Thread() {
			@Override
			public void run() {
				try {
					// Every Exception is caught below, whether from the URL, a timeout or a
					// non-200 reply, so doAfter gets one call either way.
					final XMOrder order = new XMOrder(createOrder(server, params));
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							doAfter.afterSuccess(order);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// An exception without a message yields the text null.
							doAfter.afterFailed(String.valueOf(e.getMessage()), e);
						}
					});
				}
			}
		}.start();
	}

	private static String createOrder(String server, XMOrderCreateParmas params) throws Exception {
		// Example: item gems, price 6.00 and count 2 give item=gems&count=2&amount=12.00.
		// toPlainString keeps the amount out of exponent form.
		String body = "item=" + URLEncoder.encode(params.chargeParams.getItemName(), "UTF-8")
				+ "&count=" + params.count
				+ "&amount=" + params.chargeParams.getPrice().times(params.count).valueOfRMBYuan().toPlainString();
		HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		int status = conn.getResponseCode();
		// Non-200 replies read the error stream, which may be null. The loop's null check then
		// leaves the text empty.
		InputStream in = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while (in != null && (length = in.read(buffer)) != -1) {
			text.write(buffer, 0, length);
		}
		conn.disconnect();
		// The status and body become the exception message that afterFailed receives.
		if (status != HttpURLConnection.HTTP_OK) {
			throw new Exception("order refused: " + status + " " + text.toString("UTF-8"));
		}
		return text.toString("UTF-8");
	}
}

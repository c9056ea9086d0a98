package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the channel proxy's order server: POST /order with item, count and amount creates
 * an order and answers its new id; a malformed order is refused with 400.
 */
public class OrderServer extends StubServer {

	public static final int PORT = 18090;

	private final AtomicInteger orders = new AtomicInteger();

	public OrderServer(int port) throws IOException {
		super(port, "/order");
	}

	@Override
	protected void serve(HttpExchange exchange, String path, Map<String, String> form)
			throws IOException {
		try {
			String item = form.get("item");
			int count = Integer.parseInt(form.get("count"));
			BigDecimal amount = new BigDecimal(form.get("amount"));
			if (item == null || item.isEmpty() || count < 1 || amount.signum() < 0) {
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			send(exchange, 400, "malformed order".getBytes("UTF-8"));
			return;
		}
		String id = "XM" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
		send(exchange, 200, id.getBytes("UTF-8"));
	}

	public static void main(String[] args) throws IOException {
		new OrderServer(PORT);
		System.out.println("order server on 127.0.0.1:" + PORT);
	}
}

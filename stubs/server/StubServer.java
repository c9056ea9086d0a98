package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the small HTTP servers that stand in, on this machine's loopback, for servers this
 * project talks to but does not include. Each request's form body is parsed for the handler.
 */
public abstract class StubServer {

	private final HttpServer server;

	protected StubServer(int port, String... paths) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (final String path : paths) {
			server.createContext(path, new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					try {
						serve(exchange, path, form(exchange.getRequestBody()));
					} finally {
						exchange.close();
					}
				}
			});
		}
		server.start();
	}

	protected abstract void serve(HttpExchange exchange, String path, Map<String, String> form)
			throws IOException;

	public void stop() {
		server.stop(0);
	}

	protected static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, length);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}

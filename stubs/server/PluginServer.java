package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the plug-in loader's server, on 127.0.0.1. plugin/initSDK and plugin/download send
 * the named plug-in file with its length (or streamed, without one, when streamed is set);
 * plugin/checkUpdate compares the posted version with the one it holds and answers flag 2004 when
 * they are equal, else 2002 with the version and name to download.
 */
public class PluginServer extends StubServer {

	public static final int PORT = 18091;
	private static final String BASE = "/upay_sdk/plugin/";

	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final String version;
	public volatile boolean streamed;

	public PluginServer(int port, String version) throws IOException {
		super(port, BASE + "initSDK", BASE + "download", BASE + "checkUpdate");
		this.version = version;
	}

	public void put(String name, byte[] content) {
		files.put(name, content);
	}

	@Override
	protected void serve(HttpExchange exchange, String path, Map<String, String> form)
			throws IOException {
		String name = form.get("name");
		if (path.endsWith("checkUpdate")) {
			if (form.get("version") == null || name == null) {
				send(exchange, 400, "{}".getBytes("UTF-8"));
				return;
			}
			String flag = version.equals(form.get("version")) ? "2004" : "2002";
			String json = "{\"flag\":\"" + flag + "\",\"currVersion\":\"" + version + "\",\"name\":\"" + name + "\"}";
			send(exchange, 200, json.getBytes("UTF-8"));
			return;
		}
		byte[] file = files.get(name);
		if (file == null) {
			send(exchange, 404, new byte[0]);
		} else if (streamed) {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(file);
		} else {
			send(exchange, 200, file);
		}
	}

	public static void main(String[] args) throws IOException {
		PluginServer server = new PluginServer(PORT, "1.0.0");
		server.put("plugin.dex", "channel plug-in".getBytes("UTF-8"));
		server.put("upay.dex", "pay plug-in".getBytes("UTF-8"));
		System.out.println("plug-in server on 127.0.0.1:" + PORT);
	}
}

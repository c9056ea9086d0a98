/*
 * Reads a single key from the proxy's bundled properties asset.
 */
package com.torberio.game.proxy;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the proxy's settings, shipped with the app in assets/xm_config.properties.
 */
public class XMUtils {

	static final String CONFIG_FILE = "xm_config.properties";

	/**
	 * Returns the value of key, or null when the file or the key is missing.
	 */
	public static String getXMConfig(Context context, String key) {
		// The asset is reopened and parsed on every call. An IOException is printed and swallowed,
		// leaving config empty.
		Properties config = new Properties();
		try {
			InputStream in = context.getAssets().open(CONFIG_FILE);
			try {
				config.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// XMOrderCreator reads orderServer through this method.
		return config.getProperty(key);
	}
}

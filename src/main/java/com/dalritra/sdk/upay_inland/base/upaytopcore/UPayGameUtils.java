/*
 * Looks up loader settings by key. Each getter has its own fallback, used when the key or the
 * settings asset is missing.
 */
package com.dalritra.sdk.upay_inland.base.upaytopcore;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the loader's settings, shipped with the app in assets/upay.properties.
 */
public class UPayGameUtils {

	/**
	 * Reopens and parses the asset on every call. An IOException, as for a missing asset, is
	 * printed and leaves config empty, so the default comes back.
	 */
	private static String getConfig(Context context, String key, String defaultValue) {
		Properties config = new Properties();
		try {
			InputStream in = context.getAssets().open("upay.properties");
			try {
				config.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Example: with countryName unset, getCountryName gives CN.
		return config.getProperty(key, defaultValue);
	}

	public static String getCountryName(Context context) {
		return getConfig(context, "countryName", "CN");
	}

	public static String getPubChannel(Context context) {
		return getConfig(context, "pubChannel", "UPay");
	}

	/** "media" or another channel type. */
	public static String getPubChannelType(Context context) {
		return getConfig(context, "pubChannelType", "");
	}

	/** The plug-in server's address, or defaultUrl when no "serverUrl" is set. */
	public static String getServerUrl(Context context, String defaultUrl) {
		return getConfig(context, "serverUrl", defaultUrl);
	}
}

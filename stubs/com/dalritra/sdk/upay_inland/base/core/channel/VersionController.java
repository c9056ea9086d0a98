package com.dalritra.sdk.upay_inland.base.core.channel;

/**
 * Stand-in for the downloaded channel plug-in's version record (the plug-in is not part of this
 * project): UPayGameSDK reads these fields by reflection to ask for updates.
 */
public class VersionController {

	static String versionName = "1.0.0";
	static String name = "plugin.dex";
}

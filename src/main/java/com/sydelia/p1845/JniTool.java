/*
 * Stores one MAC string statically; getLocalMacAddress strips colons and lowercases it in place.
 */
package com.sydelia.p1845;

public class JniTool {

	private static String MAC;

	public static String getMAC() {
		return MAC;
	}

	public static void setMAC(String mAC) {
		MAC = mAC;
	}

	public static String getLocalMacAddress() {
		MAC = MAC.replace(":" ,"").toLowerCase();
		return MAC;
	}
}

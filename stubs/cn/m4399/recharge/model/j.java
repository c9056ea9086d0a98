package cn.m4399.recharge.model;

/**
 * Stand-in, part of the recharge library that is not included in this project: a pay
 * channel's settings: its pay types (bA.aV), its notice (bA.aX) and whether it is closed.
 */
public class j {

	public static class Channel {
		public String aV = "";
		public String aX = "";
	}

	public final Channel bA = new Channel();
	public boolean closed;

	public boolean y() {
		return closed;
	}
}

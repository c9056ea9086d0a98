package cn.m4399.recharge.utils.common;

/**
 * Stand-in, part of the recharge library that is not included in this project: its string
 * helpers.
 */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}

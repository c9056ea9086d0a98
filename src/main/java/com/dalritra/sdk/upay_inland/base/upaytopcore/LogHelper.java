/*
 * Prints both values joined to standard output, only in debug mode.
 */
package com.dalritra.sdk.upay_inland.base.upaytopcore;

public class LogHelper
{
	public static void out(Object ob, Object ob1)
	{
		if (UPayGameSDK.isDebug)
		{
			System.out.println(""+ob+ob1);
		}
	}
}

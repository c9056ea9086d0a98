package com.dalritra.sdk.upay_inland.base.upaytopbean;

/**
 * Handed by the game through UPayGameSDK to the plug-in.
 */
public class UserOrder {
}

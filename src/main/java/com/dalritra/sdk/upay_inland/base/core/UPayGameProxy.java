package com.dalritra.sdk.upay_inland.base.core;

/**
 * The proxy type kept in UPayGameGloableParams.newInstance.
 */
public class UPayGameProxy {
}

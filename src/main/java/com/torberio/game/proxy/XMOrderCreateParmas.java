/*
 * Pairs a charge with the count that XMOrderCreator sends, which can differ from the charge's own
 * count.
 */
package com.torberio.game.proxy;

/**
 * The own order to create: the charge params' item and unit price, with its own count.
 */
public class XMOrderCreateParmas {

	final XMChargeParams chargeParams;
	final int count;

	public XMOrderCreateParmas(XMChargeParams chargeParams, int count) {
		this.chargeParams = chargeParams;
		this.count = count;
	}
}

/*
 * Immutable request from the game, read by BasePayActivity and XMOrderCreator.
 */
package com.torberio.game.proxy;

/**
 * What the game asks to buy: the item, its unit price, the count and the game's pay callback.
 */
public class XMChargeParams {

	private final String itemName;
	private final XMMoney price;
	/**
	 * The pay screen multiplies the price by this count; XMOrderCreator instead uses the count in
	 * XMOrderCreateParmas.
	 */
	private final int count;
	private final XMPayCallBack payCallBack;

	public XMChargeParams(String itemName, XMMoney price, int count, XMPayCallBack payCallBack) {
		this.itemName = itemName;
		this.price = price;
		this.count = count;
		this.payCallBack = payCallBack;
	}

	public String getItemName() {
		return itemName;
	}

	public XMMoney getPrice() {
		return price;
	}

	public int getCount() {
		return count;
	}

	public XMPayCallBack getPayCallBack() {
		return payCallBack;
	}
}

/*
 * Immutable yuan amount backed by BigDecimal.
 */
package com.torberio.game.proxy;

import java.math.BigDecimal;

/**
 * An amount in RMB.
 */
public class XMMoney {

	private final BigDecimal yuan;

	public XMMoney(String yuan) {
		// Text that cannot be parsed throws NumberFormatException.
		this(new BigDecimal(yuan));
	}

	public XMMoney(BigDecimal yuan) {
		this.yuan = yuan;
	}

	public BigDecimal valueOfRMBYuan() {
		return yuan;
	}

	public XMMoney times(int count) {
		// Scale is kept: 6.00 times 3 gives 18.00, not 18.
		return new XMMoney(yuan.multiply(BigDecimal.valueOf(count)));
	}
}

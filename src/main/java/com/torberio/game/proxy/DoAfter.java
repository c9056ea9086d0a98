/*
 * Result callback for async work: a value, or a message plus its exception.
 */
package com.torberio.game.proxy;

public interface DoAfter<T> {
	void afterSuccess(T result);

	void afterFailed(String result, Exception e);
}

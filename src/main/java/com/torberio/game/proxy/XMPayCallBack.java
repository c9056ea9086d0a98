/*
 * Reports a pay outcome to the game, with a result string.
 */
package com.torberio.game.proxy;

/**
 * The game's answer to a pay request.
 */
public interface XMPayCallBack {
	void onSuccess(String result);

	void onFail(String result);
}

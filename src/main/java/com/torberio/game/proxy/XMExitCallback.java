/*
 * Called when the exit flow lets the activity finish.
 */
package com.torberio.game.proxy;

public interface XMExitCallback {
	void onExit();
}

/*
 * Exit flow for an activity; the caller finishes only when told onExit.
 */
package com.torberio.game.proxy;

import android.app.Activity;

public interface XMExiter {
	void exit(Activity activity, XMExitCallback callback);
}

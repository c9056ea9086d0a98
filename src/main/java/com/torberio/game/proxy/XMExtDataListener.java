/*
 * Receives extra data, as a string, for the given activity.
 */
package com.torberio.game.proxy;

import android.app.Activity;

public interface XMExtDataListener {
	void setExtData(Activity activity, String extDataString);
}

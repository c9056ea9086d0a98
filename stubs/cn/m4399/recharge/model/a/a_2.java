package cn.m4399.recharge.model.a;

import android.support.v4.app.Fragment;

/**
 * Stand-in, part of the recharge library that is not included in this project: the host
 * that places a panel's fragments in its container: a shows one, b adds one.
 */
public interface a_2 {
	void a(Fragment fragment, int containerId);

	void b(Fragment fragment, int containerId);
}

/*
 * Polls: each round runs every main-looper task due at the current clock (idle does not advance
 * time, so later delayed posts stay queued), then checks the condition, sleeping 20 ms between
 * rounds so other threads can post. On timeout it returns silently and leaves the caller's
 * assertions to fail.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the paused main looper until a condition holds, for at most the given time. */
public final class Wait {

	public static void until(long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call() || System.currentTimeMillis() > end) {
				return;
			}
			Thread.sleep(20);
		}
	}
}

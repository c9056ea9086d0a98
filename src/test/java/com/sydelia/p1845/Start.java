/*
 * Starts the app's launcher activity under Robolectric and prints the app name, that activity's
 * class and the background colour of its first content view. It then advances the main looper two
 * seconds, builds whatever activity was started next, and prints it and whether the first one is
 * finishing. Nothing is asserted, so the run fails only on an exception, such as a null launch
 * intent when the app has no launcher activity.
 */
package com.sydelia.p1845;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric from its launcher and prints what it saw. Run on request only:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The cast needs the first child's background to be a ColorDrawable; any other drawable
		// throws ClassCastException. %08x keeps all eight hex digits, alpha included, so opaque
		// black prints as #ff000000.
		int colour = ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
		System.out.println(app.getString(R.string.app_name) + ": " + splash.getClass().getSimpleName()
				+ " shows " + String.format("#%08x", colour));

		// The main looper is paused, so delayed posts run only when time is advanced; a start
		// posted later than two seconds is not seen, getNextStartedActivity then gives null and
		// the next line throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("then " + game.getClass().getSimpleName() + " is in front; splash finished: "
				+ splash.isFinishing());
	}
}

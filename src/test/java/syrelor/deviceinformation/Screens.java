package syrelor.deviceinformation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the screens as the app does: the manifest's launcher activity first, then each screen by
 * the button that starts it.
 */
final class Screens {

	static Activity launcher() {
		Context application = RuntimeEnvironment.getApplication();
		return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
	}

	static Activity open(int buttonId) {
		return open(launcher(), buttonId);
	}

	/** Clicks the button on the open screen and starts the activity that the click asked for. */
	static Activity open(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	static String text(Activity screen, int id) {
		return ((TextView)screen.findViewById(id)).getText().toString();
	}

	static void back(Activity screen) {
		screen.findViewById(R.id.buttonBackApplication).performClick();
		assertTrue(screen.isFinishing());
	}

	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

}

package syrelor.deviceinformation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the screens as the app does: the manifest's launcher activity first, then each screen by
 * the button that starts it.
 */
final class Screens {

	/**
	 * Keeps each started screen's controller so back can take it through the rest of its
	 * lifecycle. Entries leave the map only through back.
	 */
	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	static Activity launcher() {
		Context application = RuntimeEnvironment.getApplication();
		// The launch intent names the activity the manifest marks as the launcher.
		return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
	}

	static Activity open(int buttonId) {
		return open(launcher(), buttonId);
	}

	/** Clicks the button on the open screen and starts the activity that the click asked for. */
	static Activity open(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		// The click only records the intent; the screen is built and started here.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static String text(Activity screen, int id) {
		return ((TextView)screen.findViewById(id)).getText().toString();
	}

	static void back(Activity screen) {
		screen.findViewById(R.id.buttonBackApplication).performClick();
		// The back button must call finish. The assertion fails if it only hides or replaces the
		// screen.
		assertTrue(screen.isFinishing());
		// The system then ends the finished screen.
		controllers.remove(screen).pause().stop().destroy();
	}

	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup takes the activity through create, start and resume, and makes it visible.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			// A class name that cannot be loaded becomes a test failure.
			throw new AssertionError(e);
		}
	}

}

package syrelor.deviceinformation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: opens the manifest's launcher activity and prints the
 * text that each of its views shows. Not a test; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// The content view is the root of the activity's own layout.
		print(Screens.launcher().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// Buttons are TextViews too, so their labels are printed. Views that are neither TextViews
		// nor groups are skipped.
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView)view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				print(((ViewGroup)view).getChildAt(i));
			}
		}
	}

}

/*
 * Fills the log buffer that the screen's logcat reads, then opens the log screen. It checks the
 * screen's timing, level and tag filter and row format, and then that going back ends the logcat
 * process and the screen's nested-class threads. running looks for both and is polled after back.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ListActivity;
import android.os.Looper;
import android.widget.ListAdapter;

import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs on the stand-in phone of stubs/device, whose log buffer is the file LOGCAT_BUFFER names. */
@RunWith(RobolectricTestRunner.class)
public class LogCatApplicationTest {

	@Test
	public void showsInfoAndAboveWithoutPushEventsAfterFiveSecondsAndBackEndsLogcat() throws Exception {
		try (FileWriter buffer = new FileWriter(System.getenv("LOGCAT_BUFFER"))) {
			// Each line holds date and time, level, tag, pid and message, separated by tabs. The V
			// and D lines and the PUSH Event line are expected to be left out.
			buffer.write("01-02 10:00:00.100\tV\tApp\t12\tverbose\n01-02 10:00:00.200\tD\tApp\t12\tdebug\n"
					+ "01-02 10:00:00.300\tI\tApp\t12\tinfo\n01-02 10:00:00.400\tI\tPUSH Event\t345\tpushed\n"
					+ "01-02 10:00:00.500\tW\tNet\t6789\twarning\n01-02 10:00:00.600\tE\tApp\t12\terror\n");
		}
		long opening = System.currentTimeMillis();
		ListActivity logCat = (ListActivity)Screens.open(R.id.buttonLogCatApplication);
		Dialog progress = ShadowDialog.getLatestDialog();
		// Waits until 4.5 s after opening. The progress dialog must still be showing then, so no
		// rows appear before about five seconds.
		Thread.sleep(Math.max(0, opening + 4500 - System.currentTimeMillis()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(progress.isShowing());
		ListAdapter rows = logCat.getListAdapter();
		// Polls every 100 ms for up to 5 s, idling the main looper each time so that posted
		// results reach the list.
		for (long deadline = System.currentTimeMillis() + 5000; rows.getCount() == 0 && System.currentTimeMillis() < deadline; ) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals(3, rows.getCount());
		// The pid is padded to five characters: 12 becomes three spaces and 12, and 6789 becomes
		// one space and 6789.
		assertEquals("01-02 10:00:00.300 I/App(   12): info", rows.getItem(0));
		assertEquals("01-02 10:00:00.500 W/Net( 6789): warning", rows.getItem(1));
		assertEquals("01-02 10:00:00.600 E/App(   12): error", rows.getItem(2));
		Screens.back(logCat);
		// Polls up to 3 s for the process and threads to end.
		for (long deadline = System.currentTimeMillis() + 3000; running() && System.currentTimeMillis() < deadline; ) {
			Thread.sleep(100);
		}
		assertFalse(running());
	}

	/** Whether the screen's logcat process or either of its threads is still there. */
	private static boolean running() {
		// A thread counts if any of its frames belongs to a nested class of LogCatApplication,
		// whose name starts with the outer class name and "$".
		return ProcessHandle.current().children().anyMatch(child -> child.info().commandLine().orElse("").contains("logcat"))
				|| Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
						.anyMatch(frame -> frame.getClassName().startsWith(LogCatApplication.class.getName() + "$"));
	}

}

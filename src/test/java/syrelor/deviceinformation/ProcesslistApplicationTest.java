/*
 * Gives Robolectric's activity manager two running app processes and opens the process list
 * screen. It checks that the screen lists each process name in the manager's order.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ListActivity;
import android.content.Context;
import android.widget.ListAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcesslistApplicationTest {

	@Test
	public void listsTheNameOfEachRunningAppProcess() {
		ActivityManager activityManager = (ActivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(activityManager).setProcesses(Arrays.asList(new RunningAppProcessInfo("com.example.mail", 101, null),
				new RunningAppProcessInfo("com.example.maps", 202, null)));
		ListActivity processlist = (ListActivity)Screens.open(R.id.buttonProcesslistApplication);
		ListAdapter rows = processlist.getListAdapter();
		// One row per process. Each row holds only the process name, not the pids 101 and 202.
		assertEquals(2, rows.getCount());
		assertEquals("com.example.mail", rows.getItem(0));
		assertEquals("com.example.maps", rows.getItem(1));
		Screens.back(processlist);
	}

}

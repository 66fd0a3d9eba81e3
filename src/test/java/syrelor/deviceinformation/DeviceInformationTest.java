/*
 * Checks the launcher screen. The manifest's launcher is DeviceInformation, each of its seven
 * screen buttons starts its own activity, and the exit button ends the process with status 0.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInformationTest {

	@Test
	public void eachButtonOpensItsScreen() {
		Activity launcher = Screens.launcher();
		assertEquals(DeviceInformation.class, launcher.getClass());
		int[] buttons = {R.id.buttonBatteryApplication, R.id.buttonComponentsApplication, R.id.buttonCPUApplication,
				R.id.buttonLogCatApplication, R.id.buttonMemoryApplication, R.id.buttonProcesslistApplication,
				R.id.buttonSystemApplication};
		Class<?>[] screens = {BatteryApplication.class, ComponentsApplication.class, CPUApplication.class,
				LogCatApplication.class, MemoryApplication.class, ProcesslistApplication.class, SystemApplication.class};
		// The two arrays pair by index. getNextStartedActivity takes each started intent off the
		// queue, so every click is checked against its own intent.
		for (int i = 0; i < buttons.length; i++) {
			launcher.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void exitEndsTheProcessWithStatusZero() {
		Activity launcher = Screens.launcher();
		SecurityManager before = System.getSecurityManager();
		// The manager allows every permission so the run can go on. It turns System.exit into a
		// SecurityException that carries the status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			launcher.findViewById(R.id.buttonExitApplication).performClick();
			// Reached only if the click returned without calling exit.
			fail("the process went on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Puts the old manager back so later code can exit normally.
			System.setSecurityManager(before);
		}
	}

}

/*
 * Opens the CPU screen and checks its rows against the host's files. The frequencies show in MHz,
 * and the first twelve lines of /proc/cpuinfo appear one per row.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs on the stand-in phone of stubs/device, whose cpu0 runs at 1200000 kHz within 300000 to 1800000. */
@RunWith(RobolectricTestRunner.class)
public class CPUApplicationTest {

	@Test
	public void showsCpu0TheCoresAndTheFirstTwelveCpuinfoLines() throws Exception {
		Activity cpu = Screens.open(R.id.buttonCPUApplication);
		// 1200000 kHz divided by 1000 gives 1200 MHz, and the minimum and maximum are converted
		// the same way.
		assertEquals("1200 MHz", Screens.text(cpu, R.id.cpu_currentfrequency_value));
		assertEquals("300 MHz", Screens.text(cpu, R.id.cpu_minimalfrequency_value));
		assertEquals("1800 MHz", Screens.text(cpu, R.id.cpu_maximalfrequency_value));
		assertEquals("ondemand", Screens.text(cpu, R.id.cpu_currentgovernor_value));
		assertEquals("ondemand interactive performance powersave ", Screens.text(cpu, R.id.cpu_availablegovernor_value));
		String present = Files.readAllLines(Paths.get("/sys/devices/system/cpu/present")).get(0);
		// A present list of just "0" means one core, so "1" is expected. Any other text, such as a
		// range, is expected as written.
		assertEquals("0".equals(present) ? "1" : present, Screens.text(cpu, R.id.cpu_availablecores_value));
		List<String> cpuinfo = Files.readAllLines(Paths.get("/proc/cpuinfo"));
		for (int i = 0; i < 12; i++) {
			// Relies on the twelve detail row ids being consecutive from cpu_detailsA_value.
			assertEquals(cpuinfo.get(i), Screens.text(cpu, R.id.cpu_detailsA_value + i));
		}
		Screens.back(cpu);
	}

}

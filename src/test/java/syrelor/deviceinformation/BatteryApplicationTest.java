/*
 * Sends a sticky battery-changed broadcast and then opens the battery screen from the launcher, so
 * the battery state is already there when the screen starts. Each test then checks the rows the
 * screen fills. The helper fixes level, scale, temperature and voltage and varies status, plug,
 * presence, health and technology. The screen picks the words for these values by the default
 * locale.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryApplicationTest {

	/**
	 * Level 57 of scale 200 is 28.5 %, shown as 28. Temperature 287 tenths of a degree shows as 28
	 * °C, and voltage 4123 mV shows as 4.123 V.
	 */
	private static Intent battery(int status, int plugged, boolean present, int health, String technology) {
		return new Intent("android.intent.action.BATTERY_CHANGED").putExtra("level", 57).putExtra("scale", 200)
				.putExtra("temperature", 287).putExtra("voltage", 4123).putExtra("status", status)
				.putExtra("plugged", plugged).putExtra("present", present).putExtra("health", health)
				.putExtra("technology", technology);
	}

	private static Activity open(Intent batteryChanged) {
		// The broadcast is sticky and sent before the screen opens, so the screen finds this state
		// when it starts.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(batteryChanged);
		return Screens.open(R.id.buttonBatteryApplication);
	}

	/**
	 * Returns the words in this order: charge status, power source, present, health.
	 */
	private static String[] words(Activity battery) {
		return new String[] {Screens.text(battery, R.id.battery_chargestatus_value),
				Screens.text(battery, R.id.battery_powersource_value), Screens.text(battery, R.id.battery_present_value),
				Screens.text(battery, R.id.battery_health_value)};
	}

	@Test
	public void showsTheStickyBatteryState() {
		Activity battery = open(battery(2, 2, true, 2, "Li-ion"));
		assertEquals("28 %", Screens.text(battery, R.id.battery_chargestate_value));
		assertEquals("28 °C", Screens.text(battery, R.id.battery_temperature_value));
		assertEquals("4.123 V", Screens.text(battery, R.id.battery_voltage_value));
		assertEquals("[CHARGING, USB, YES, GOOD]", Arrays.toString(words(battery)));
		assertEquals("Li-ion", Screens.text(battery, R.id.battery_technology_value));
		Screens.back(battery);
	}

	@Test
	public void germanOrChineseLocalePicksThoseWords() {
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			// The screen reads the locale when it opens, so the locale is set before each open.
			// Here status 5, plug 1 and health 3 give the German words.
			assertEquals("[VOLL, NETZ, JA, \u00dcBERHITZT]", Arrays.toString(words(open(battery(5, 1, true, 3, "")))));
			Locale.setDefault(Locale.CHINA);
			assertEquals("[\u653e\u7535, \u7535\u6c60, \u662f, \u5931\u6548]", Arrays.toString(words(open(battery(3, 0, true, 4, "")))));
		} finally {
			// Puts the old locale back so later tests keep it.
			Locale.setDefault(before);
		}
	}

	@Test
	public void absentBatteryIsUnknownAndNoTechnologyLeavesTheRowEmpty() {
		// Status 1, plug 0, present false and health 1 give UNKNOWN, BATTERY, UNKNOWN and UNKNOWN,
		// and a null technology leaves that row as an empty string.
		Activity battery = open(battery(1, 0, false, 1, null));
		assertEquals("[UNKNOWN, BATTERY, UNKNOWN, UNKNOWN]", Arrays.toString(words(battery)));
		assertEquals("", Screens.text(battery, R.id.battery_technology_value));
	}

	@Test
	public void wirelessChargingShowsAnUnknownSourceAndColdHealthItsWord() {
		// Plug value 4 shows UNKNOWN as its source, and health 7 shows COLD.
		assertEquals("[CHARGING, UNKNOWN, YES, COLD]", Arrays.toString(words(open(battery(2, 4, true, 7, "Li-ion")))));
	}

}

/*
 * Registers sensors with Robolectric's sensor manager, sets the display's dpi and opens the
 * components screen. It then checks the display rows and the sensor list the screen builds from
 * the manager's sensors, one line per sensor in the order they were added.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComponentsApplicationTest {

	private static void addSensor(int type, String name, String vendor, int version) {
		// The name is set through the shadow, while vendor and version are written by reflection
		// onto the sensor's own fields.
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensor).setName(name);
		ReflectionHelpers.setField(sensor, "mVendor", vendor);
		ReflectionHelpers.setField(sensor, "mVersion", version);
		SensorManager sensorManager = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(sensor);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void showsTheDisplayAndOneLinePerSensor() {
		addSensor(Sensor.TYPE_ACCELEROMETER, "Accelerometer", "Bosch", 2);
		addSensor(Sensor.TYPE_GYROSCOPE, "Gyroscope", "InvenSense", 1);
		// With the xhdpi qualifier the density is 2.0, so 360 by 640 dp gives 720 by 1280 px.
		// Density and scaled density both show 2.0, and the x and y dpi show as set here.
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setXdpi(401.5f);
		display.setYdpi(398.25f);
		Activity components = Screens.open(R.id.buttonComponentsApplication);
		int[] rows = {R.id.components_displaywidth_value, R.id.components_displayheight_value,
				R.id.components_displayxdpi_value, R.id.components_displayydpi_value,
				R.id.components_displaydensity_value, R.id.components_displayscaleddensity_value};
		String[] expected = {"720 px", "1280 px", "401.5", "398.25", "2.0", "2.0"};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(expected[i], Screens.text(components, rows[i]));
		}
		// Each line is the name, " by ", the vendor, " version " and the version, ending with a
		// newline, the last line included.
		assertEquals("Accelerometer by Bosch version 2\nGyroscope by InvenSense version 1\n",
				Screens.text(components, R.id.components_sensorlist_value));
		Screens.back(components);
	}

	@Test
	public void noSensorsLeaveTheListEmpty() {
		// Robolectric gives each test a fresh environment, so no sensors are registered here and
		// the list is an empty string.
		assertEquals("", Screens.text(Screens.open(R.id.buttonComponentsApplication), R.id.components_sensorlist_value));
	}

}

/*
 * Shows display size, DPI and density values and a list of every sensor, each read once in
 * onCreate. The display values come from a DisplayMetrics filled from the default display. The
 * sensor list is joined into one string with one line per sensor. The back button finishes the
 * activity.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class ComponentsApplication extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.componentsview);
		
		// Create the required TextViews of the componentsview.
		TextView componentsDisplayWidthValue = (TextView)findViewById(R.id.components_displaywidth_value);
		TextView componentsDisplayHeightValue = (TextView)findViewById(R.id.components_displayheight_value);
		TextView componentsDisplayXDPIValue = (TextView)findViewById(R.id.components_displayxdpi_value);
		TextView componentsDisplayYDPIValue = (TextView)findViewById(R.id.components_displayydpi_value);
		TextView componentsDisplayDensityValue = (TextView)findViewById(R.id.components_displaydensity_value);
		TextView componentsDisplayScaledDensityValue = (TextView)findViewById(R.id.components_displayscaleddensity_value);
		TextView componentsSensorListValue = (TextView)findViewById(R.id.components_sensorlist_value);
		
		// Metrics to get size, DPI values and density of the display.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// getMetrics fills the passed object in place, so it must run before any of its fields are
		// read below.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// List of all sensors supported by the device.
		List<Sensor> listSensor = ((SensorManager)getSystemService(SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
		
		// To manage the StringBuilder for the sensorString.
		StringBuilder sensorListString = new StringBuilder();
		
		// Set status information.
		componentsDisplayWidthValue.setText(displayMetrics.widthPixels + " " + getResources().getText(R.string.components_pixelsymbol_text).toString());
		componentsDisplayHeightValue.setText(displayMetrics.heightPixels + " " + getResources().getText(R.string.components_pixelsymbol_text).toString());
		// Concatenating with an empty string turns the float into text, so a density of 2.0 shows
		// as "2.0".
		componentsDisplayXDPIValue.setText(displayMetrics.xdpi + "");
		componentsDisplayYDPIValue.setText(displayMetrics.ydpi + "");
		componentsDisplayDensityValue.setText(displayMetrics.density + "");
		componentsDisplayScaledDensityValue.setText(displayMetrics.scaledDensity + "");
		// Each sensor adds its name, a resource label, the vendor, a second resource label and the
		// version, then a newline. The text therefore ends in a newline, and an empty sensor list
		// leaves the view with empty text.
		for (int i = 0; i < listSensor.size(); i++) {
			Sensor sensor = listSensor.get(i);
			sensorListString.append(sensor.getName() + " " + getResources().getText(R.string.components_bysymbol_text).toString() + " " + sensor.getVendor() + " " + getResources().getText(R.string.components_versionsymbol_text).toString() + " " + sensor.getVersion() + "\n");
		}
		componentsSensorListValue.setText(sensorListString.toString());
		
		// Close application view.
		Button backButton = (Button)findViewById(R.id.buttonBackApplication);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
			
		});
		
	}
	
}

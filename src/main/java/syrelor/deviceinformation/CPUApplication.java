/*
 * Shows frequency, governor, core and /proc/cpuinfo details, each read once from kernel files when
 * the screen opens. Frequencies come from the first element returned for each cpu0 scaling file
 * and are divided from kHz to MHz. Governors and details are shown as read. The core text comes
 * from cpuCoreCheck, and the back button finishes the activity.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CPUApplication extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cpuview);
		
		// Create the required TextViews of the cpuview.
		TextView cpuCurrentFrequencyValue = (TextView)findViewById(R.id.cpu_currentfrequency_value);
		TextView cpuMinimalFrequencyValue = (TextView)findViewById(R.id.cpu_minimalfrequency_value);
		TextView cpuMaximalFrequencyValue = (TextView)findViewById(R.id.cpu_maximalfrequency_value);
		TextView cpuCurrentGovernorValue = (TextView)findViewById(R.id.cpu_currentgovernor_value);
		TextView cpuAvailableGovernorValue = (TextView)findViewById(R.id.cpu_availablegovernor_value);
		TextView cpuAvailableCoresValue = (TextView)findViewById(R.id.cpu_availablecores_value);
		TextView cpuDetailsAValue = (TextView)findViewById(R.id.cpu_detailsA_value);
		TextView cpuDetailsBValue = (TextView)findViewById(R.id.cpu_detailsB_value);
		TextView cpuDetailsCValue = (TextView)findViewById(R.id.cpu_detailsC_value);
		TextView cpuDetailsDValue = (TextView)findViewById(R.id.cpu_detailsD_value);
		TextView cpuDetailsEValue = (TextView)findViewById(R.id.cpu_detailsE_value);
		TextView cpuDetailsFValue = (TextView)findViewById(R.id.cpu_detailsF_value);
		TextView cpuDetailsGValue = (TextView)findViewById(R.id.cpu_detailsG_value);
		TextView cpuDetailsHValue = (TextView)findViewById(R.id.cpu_detailsH_value);
		TextView cpuDetailsIValue = (TextView)findViewById(R.id.cpu_detailsI_value);
		TextView cpuDetailsJValue = (TextView)findViewById(R.id.cpu_detailsJ_value);
		TextView cpuDetailsKValue = (TextView)findViewById(R.id.cpu_detailsK_value);
		TextView cpuDetailsLValue = (TextView)findViewById(R.id.cpu_detailsL_value);
		
		// Retrieve status data from file system.
		String[] cpuCurrentFreq = Utility.readFileData("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
		// Only cpu0's scaling files are read, so the shown minimum, maximum and current values
		// describe that core alone.
		String[] cpuMinFreq = Utility.readFileData("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
		String[] cpuMaxFreq = Utility.readFileData("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
		String[] cpuCurrentGovernor = Utility.readFileData("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
		String[] cpuAvailableGovernor = Utility.readFileData("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors");
		String cpuAvailableCores = cpuCoreCheck();
		// The detail rows below take the first twelve entries of this array, so fewer than twelve
		// entries would throw before the screen is filled.
		String[] cpuDetails = Utility.readFileData("/proc/cpuinfo");
		
		// Set status information. Scaling is kHz to MHz.
		cpuCurrentFrequencyValue.setText((String.valueOf(Integer.parseInt(cpuCurrentFreq[0]) / 1000)) + " " + getResources().getText(R.string.cpu_mhzsymbol_text).toString());
		// As with the current frequency, the text must parse as a plain int or parseInt throws.
		// The division truncates, so 1599999 kHz shows as 1599 MHz.
		cpuMinimalFrequencyValue.setText((String.valueOf(Integer.parseInt(cpuMinFreq[0]) / 1000)) + " " + getResources().getText(R.string.cpu_mhzsymbol_text).toString());
		cpuMaximalFrequencyValue.setText((String.valueOf(Integer.parseInt(cpuMaxFreq[0]) / 1000)) + " " + getResources().getText(R.string.cpu_mhzsymbol_text).toString());
		cpuCurrentGovernorValue.setText(cpuCurrentGovernor[0]);
		// The available governors are shown as the single first element, unsplit.
		cpuAvailableGovernorValue.setText(cpuAvailableGovernor[0]);
		cpuAvailableCoresValue.setText(cpuAvailableCores);
		// Rows A to L take cpuDetails 0 to 11 in order, one entry per row.
		cpuDetailsAValue.setText(cpuDetails[0]);
		cpuDetailsBValue.setText(cpuDetails[1]);
		cpuDetailsCValue.setText(cpuDetails[2]);
		cpuDetailsDValue.setText(cpuDetails[3]);
		cpuDetailsEValue.setText(cpuDetails[4]);
		cpuDetailsFValue.setText(cpuDetails[5]);
		cpuDetailsGValue.setText(cpuDetails[6]);
		cpuDetailsHValue.setText(cpuDetails[7]);
		cpuDetailsIValue.setText(cpuDetails[8]);
		cpuDetailsJValue.setText(cpuDetails[9]);
		cpuDetailsKValue.setText(cpuDetails[10]);
		cpuDetailsLValue.setText(cpuDetails[11]);
		
		// Close application view.
		Button backButton = (Button)findViewById(R.id.buttonBackApplication);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
			
		});
		
	}
	
	/**
	 * Returns the first element read from the present-CPU file, except that a lone "0" is shown as
	 * "1". Any other content, such as an index range, is returned unchanged.
	 */
	private String cpuCoreCheck() {
		
		// Retrieve core status data from file system.
		String[] cpuCores = Utility.readFileData("/sys/devices/system/cpu/present");
		
		/** If the content is "0", then we take core "1". Else we take the
		/** content of the file as it is. */
		String coreNumber;
		
		// Putting the literal first keeps the comparison from throwing a NullPointerException if
		// the element is null.
		if ("0".equals(cpuCores[0])) {
			coreNumber = "1";
		} else {
			coreNumber = cpuCores[0];
		}
		
		return(coreNumber);
		
	}

}

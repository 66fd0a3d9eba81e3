/*
 * Shows one snapshot of the battery state, read once in onCreate from the sticky battery-changed
 * broadcast and not refreshed while the screen stays open. Raw intent extras are scaled into
 * percent, whole degrees Celsius and volts. The private check methods turn the status, plug and
 * health codes into text. Each check method picks German when the stored language code contains
 * "de", Chinese when it contains "zh", and English otherwise. The back button only finishes this
 * activity.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class BatteryApplication extends Activity {
	
	/**
	 * Captured once when the activity object is built, so a language change while this instance
	 * lives is not picked up by the labels.
	 */
	private String locale = Locale.getDefault().getLanguage();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.batteryview);
		
		// Create the required TextViews of the batteryview.
		TextView batteryChargeStateValue = (TextView)findViewById(R.id.battery_chargestate_value);
		TextView batteryChargeStatusValue = (TextView)findViewById(R.id.battery_chargestatus_value);
		TextView batteryTemperatureValue = (TextView)findViewById(R.id.battery_temperature_value);
		TextView batteryVoltageValue = (TextView)findViewById(R.id.battery_voltage_value);
		TextView batteryPowerSourceValue = (TextView)findViewById(R.id.battery_powersource_value);
		TextView batteryPresentValue = (TextView)findViewById(R.id.battery_present_value);
		TextView batteryHealthValue = (TextView)findViewById(R.id.battery_health_value);
		TextView batteryTechnologyValue = (TextView)findViewById(R.id.battery_technology_value);
		
		// Get the sticky intent holding the current battery status.
		Intent batteryIntent = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		
		// Get status information.
		int batteryChargeState = ((batteryIntent.getIntExtra("level", 0) * 100) / batteryIntent.getIntExtra("scale", 100));
		// The charge percentage above multiplies before dividing, so level 57 of scale 200 gives
		// 5700 / 200 = 28. The temperature extra is in tenths of a degree and int division
		// truncates, so 287 shows as 28.
		int batteryTemperature = (batteryIntent.getIntExtra("temperature", 0) / 10);
		int batteryChargeStatus = batteryIntent.getIntExtra("status", 0);
		// Dividing by the double 1000.0 keeps the fraction that int division would drop, so 4123
		// millivolts becomes 4.123.
		float batteryVoltage = (float)(batteryIntent.getIntExtra("voltage", 0) / 1000.0);
		int batteryPlugged = batteryIntent.getIntExtra("plugged", 0);
		// A missing "present" extra reads as false, and batteryPresentCheck shows false as unknown
		// rather than as no.
		Boolean batteryPresent = batteryIntent.getBooleanExtra("present", false);
		int batteryHealth = batteryIntent.getIntExtra("health", 0);
		String batteryTechnology = batteryIntent.getStringExtra("technology");
		
		// Set status information.
		batteryChargeStateValue.setText(Utility.formatIntText(batteryChargeState) + " " + getResources().getText(R.string.battery_percentsymbol_text).toString());
		batteryChargeStatusValue.setText(batteryChargeStatusCheck(batteryChargeStatus));
		batteryTemperatureValue.setText(Utility.formatIntText(batteryTemperature) + " " + getResources().getText(R.string.battery_degreecelsiussymbol_text).toString());
		batteryVoltageValue.setText(Utility.formatFloatText(batteryVoltage) + " " + getResources().getText(R.string.battery_voltagesymbol_text).toString());
		// A plugged value beyond 0..2, such as wireless or dock, shows as unknown.
		batteryPowerSourceValue.setText(powerSourceCheck(batteryPlugged));
		batteryPresentValue.setText(batteryPresentCheck(batteryPresent));
		batteryHealthValue.setText(batteryHealthCheck(batteryHealth));
		// The technology text is shown exactly as the broadcast gives it, with no translation.
		batteryTechnologyValue.setText(batteryTechnology);
		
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
	 * Maps status codes 0 to 5 by using the code as the array index, so 2 gives CHARGING in
	 * English. A code outside that range throws instead of falling back to a label.
	 */
	private String batteryChargeStatusCheck(int batteryChargeStatus) {
		
		String[] batteryChargeStatus_de = {"NULL", "UNBEKANNT", "LADEN", "ENTLADEN", "NICHT LADEN", "VOLL"};
		String[] batteryChargeStatus_en = {"NULL", "UNKNOWN", "CHARGING", "DISCHARGING", "NOT CHARGING", "FULL"};
		String[] batteryChargeStatus_cn = {"\u7a7a", "\u672a\u77e5", "\u5145\u7535", "\u653e\u7535", "\u672a\u5145\u7535", "\u6ee1\u7535"};
		
		// The three arrays must keep the same order and length, because one code indexes whichever
		// array the language picks.
		return locale.contains("de") ? batteryChargeStatus_de[batteryChargeStatus] : locale.contains("zh") ? batteryChargeStatus_cn[batteryChargeStatus] : batteryChargeStatus_en[batteryChargeStatus];
		
	}
	
	private String batteryPresentCheck(Boolean batteryPresent) {
		
		String batteryPresent_de = null;
		String batteryPresent_en = null;
		String batteryPresent_cn = null;
		
		// Comparing against Boolean.TRUE also accepts a null argument, so both false and null give
		// the unknown label and never a plain no.
		if (Boolean.TRUE.equals(batteryPresent)) {
			batteryPresent_de = "JA";
			batteryPresent_en = "YES";
			batteryPresent_cn = "\u662f";
		} else {
			batteryPresent_de = "UNBEKANNT";
			batteryPresent_en = "UNKNOWN";
			batteryPresent_cn = "\u672a\u77e5";
		}
		
		return locale.contains("de") ? batteryPresent_de : locale.contains("zh") ? batteryPresent_cn : batteryPresent_en;
		
	}
	
	/**
	 * Covers the platform's health codes 0 to 7; a larger code throws instead of falling back to a
	 * default label.
	 */
	private String batteryHealthCheck(int batteryHealth) {
		
		// The code is the array index here too, so health 3 gives OVERHEAT in English and
		// ÜBERHITZT in German.
		String[] batteryHealth_de = {"NULL", "UNBEKANNT", "GUT", "\u00dcBERHITZT", "TOD", "\u00dcBERSPANNUNG", "UNBEKANNTER FEHLER", "KALT"};
		String[] batteryHealth_en = {"NULL", "UNKNOWN", "GOOD", "OVERHEAT", "DEAD", "OVER VOLTAGE", "UNSPECIFIED FAILURE", "COLD"};
		String[] batteryHealth_cn = {"\u7a7a", "\u672a\u77e5", "\u597d", "\u8fc7\u70ed", "\u5931\u6548", "\u8fc7\u7535\u538b", "\u672a\u6307\u5b9a\u7684\u6545\u969c", "\u8fc7\u51b7"};
		
		return locale.contains("de") ? batteryHealth_de[batteryHealth] : locale.contains("zh") ? batteryHealth_cn[batteryHealth] : batteryHealth_en[batteryHealth];
		
	}
	
	/**
	 * Index is the raw plugged value: 0 is on battery, 1 is AC and 2 is USB; any larger value takes
	 * the last entry, unknown.
	 */
	private String powerSourceCheck(int batteryPlugged) {
		
		String[] batteryPluggedState_de = {"BATTERIE", "NETZ", "USB", "UNBEKANNT"};
		String[] batteryPluggedState_en = {"BATTERY", "AC", "USB", "UNKNOWN"};
		String[] batteryPluggedState_cn = {"\u7535\u6c60", "\u4ea4\u6d41\u7535", "USB", "\u672a\u77e5"};
		// Clamping keeps the index inside the arrays, so plugged 4 becomes min(4, 3) = 3, the
		// unknown entry. Only the English length sets the bound, so all three arrays must stay the
		// same length.
		batteryPlugged = Math.min(batteryPlugged, batteryPluggedState_en.length - 1);
		
		return locale.contains("de") ? batteryPluggedState_de[batteryPlugged] : locale.contains("zh") ? batteryPluggedState_cn[batteryPlugged] : batteryPluggedState_en[batteryPlugged];
		 
	}

}

package syrelor.deviceinformation;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;

/**
 * Fills the system screen with the static Build fields of the device image.
 */
public class SystemApplication extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set layout
		setContentView(R.layout.systemview);

		// find all TextViews
		final TextView ramSystemBoardValue = (TextView) findViewById(R.id.system_board_value);
		final TextView ramSystemBrandValue = (TextView) findViewById(R.id.system_brand_value);
		final TextView ramSystemDeviceValue = (TextView) findViewById(R.id.system_device_value);
		final TextView ramSystemDisplayValue = (TextView) findViewById(R.id.system_display_value);
		final TextView ramSystemFingerprintValue = (TextView) findViewById(R.id.system_fingerprint_value);
		final TextView ramSystemHostValue = (TextView) findViewById(R.id.system_host_value);
		final TextView ramSystemIDValue = (TextView) findViewById(R.id.system_id_value);
		final TextView ramSystemModelValue = (TextView) findViewById(R.id.system_model_value);
		final TextView ramSystemProductValue = (TextView) findViewById(R.id.system_product_value);
		final TextView ramSystemTagsValue = (TextView) findViewById(R.id.system_tags_value);
		final TextView ramSystemBuildTimeValue = (TextView) findViewById(R.id.system_buildtime_value);
		final TextView ramSystemTypeValue = (TextView) findViewById(R.id.system_type_value);
		final TextView ramSystemUserValue = (TextView) findViewById(R.id.system_user_value);
		final TextView ramSystemReleaseValue = (TextView) findViewById(R.id.system_release_value);
		final TextView ramSystemIncrementalValue = (TextView) findViewById(R.id.system_incremental_value);
		final TextView ramSystemSDKVersionValue = (TextView) findViewById(R.id.system_sdkversion_value);

        // With no pattern the format uses the default pattern and locale of the device, so the
        // build time text changes with the locale.
        SimpleDateFormat dateTime = new SimpleDateFormat();
		
		ramSystemBoardValue.setText(Build.BOARD);
		ramSystemBrandValue.setText(Build.BRAND);
		ramSystemDeviceValue.setText(Build.DEVICE);
		ramSystemDisplayValue.setText(Build.DISPLAY);
		ramSystemFingerprintValue.setText(Build.FINGERPRINT);
		ramSystemHostValue.setText(Build.HOST);
		ramSystemIDValue.setText(Build.ID);
		ramSystemModelValue.setText(Build.MODEL);
		ramSystemProductValue.setText(Build.PRODUCT);
		ramSystemTagsValue.setText(Build.TAGS);
		// Build.TIME is milliseconds since the epoch, and format accepts it as a Number, turning
		// it into a date and time string.
		ramSystemBuildTimeValue.setText(dateTime.format(Build.TIME));
		ramSystemTypeValue.setText(Build.TYPE);
		ramSystemUserValue.setText(Build.USER);
		ramSystemReleaseValue.setText(Build.VERSION.RELEASE);
		ramSystemIncrementalValue.setText(Build.VERSION.INCREMENTAL);
		// Build.VERSION.SDK is the SDK level as a string, so it can be shown as it is without
		// converting a number.
		ramSystemSDKVersionValue.setText(Build.VERSION.SDK);

		// get back button
		Button backButton = (Button) findViewById(R.id.buttonBackApplication);
		// add a click listener to the button
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
}

/*
 * Fills a screen of TextViews with the build properties from android.os.Build and Build.VERSION,
 * such as board, brand, model, fingerprint, release and SDK level. All values are read once in
 * onCreate. They are fixed when the system image is built, so nothing needs refreshing. The build
 * time is the only value that needs formatting, which a SimpleDateFormat does. A back button
 * finishes the activity.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class SystemApplication extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set layout
		setContentView(R.layout.systemview);

		// find all TextViews
		final TextView systemBoardValue = (TextView) findViewById(R.id.system_board_value);
		final TextView systemBrandValue = (TextView) findViewById(R.id.system_brand_value);
		final TextView systemDeviceValue = (TextView) findViewById(R.id.system_device_value);
		final TextView systemDisplayValue = (TextView) findViewById(R.id.system_display_value);
		final TextView systemFingerprintValue = (TextView) findViewById(R.id.system_fingerprint_value);
		final TextView systemHostValue = (TextView) findViewById(R.id.system_host_value);
		final TextView systemIDValue = (TextView) findViewById(R.id.system_id_value);
		final TextView systemModelValue = (TextView) findViewById(R.id.system_model_value);
		final TextView systemProductValue = (TextView) findViewById(R.id.system_product_value);
		final TextView systemTagsValue = (TextView) findViewById(R.id.system_tags_value);
		final TextView systemBuildTimeValue = (TextView) findViewById(R.id.system_buildtime_value);
		final TextView systemTypeValue = (TextView) findViewById(R.id.system_type_value);
		final TextView systemUserValue = (TextView) findViewById(R.id.system_user_value);
		final TextView systemReleaseValue = (TextView) findViewById(R.id.system_release_value);
		final TextView systemIncrementalValue = (TextView) findViewById(R.id.system_incremental_value);
		final TextView systemSDKVersionValue = (TextView) findViewById(R.id.system_sdkversion_value);

        // The no-argument SimpleDateFormat uses the default pattern and symbols of the default
        // locale, so the build time text varies with the device locale.
        SimpleDateFormat dateTime = new SimpleDateFormat();
		
		systemBoardValue.setText(Build.BOARD);
		systemBrandValue.setText(Build.BRAND);
		systemDeviceValue.setText(Build.DEVICE);
		systemDisplayValue.setText(Build.DISPLAY);
		systemFingerprintValue.setText(Build.FINGERPRINT);
		systemHostValue.setText(Build.HOST);
		systemIDValue.setText(Build.ID);
		systemModelValue.setText(Build.MODEL);
		systemProductValue.setText(Build.PRODUCT);
		systemTagsValue.setText(Build.TAGS);
		// Build.TIME is a long of milliseconds since the epoch. It is boxed and passed to
		// DateFormat.format(Object), which accepts a Number and treats it as such a time.
		systemBuildTimeValue.setText(dateTime.format(Build.TIME));
		systemTypeValue.setText(Build.TYPE);
		systemUserValue.setText(Build.USER);
		systemReleaseValue.setText(Build.VERSION.RELEASE);
		systemIncrementalValue.setText(Build.VERSION.INCREMENTAL);
		// Build.VERSION.SDK holds the API level as a string, so it is shown as is without
		// conversion.
		systemSDKVersionValue.setText(Build.VERSION.SDK);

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

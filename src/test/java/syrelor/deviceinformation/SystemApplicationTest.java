/*
 * Sets Build fields through ShadowBuild, opens the system screen and checks its sixteen rows, in
 * order, against those values.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Build;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SystemApplicationTest {

	@Test
	public void showsTheBuildFieldsAndTheBuildTime() {
		ShadowBuild.setBoard("board");
		ShadowBuild.setBrand("brand");
		ShadowBuild.setDevice("device");
		ShadowBuild.setFingerprint("fingerprint");
		ShadowBuild.setId("id");
		ShadowBuild.setModel("model");
		ShadowBuild.setProduct("product");
		ShadowBuild.setTags("tags");
		ShadowBuild.setType("type");
		ShadowBuild.setVersionRelease("release");
		ShadowBuild.setVersionIncremental("incremental");
		Activity system = Screens.open(R.id.buttonSystemApplication);
		int[] rows = {R.id.system_board_value, R.id.system_brand_value, R.id.system_device_value,
				R.id.system_display_value, R.id.system_fingerprint_value, R.id.system_host_value, R.id.system_id_value,
				R.id.system_model_value, R.id.system_product_value, R.id.system_tags_value, R.id.system_type_value,
				R.id.system_user_value, R.id.system_release_value, R.id.system_incremental_value,
				R.id.system_sdkversion_value, R.id.system_buildtime_value};
		// Display, host, user and SDK are not set here, so they are compared with the runtime's
		// own Build values. The build time is expected in SimpleDateFormat's default pattern for
		// the default locale.
		String[] fields = {"board", "brand", "device", Build.DISPLAY, "fingerprint", Build.HOST, "id", "model",
				"product", "tags", "type", Build.USER, "release", "incremental", Build.VERSION.SDK,
				new SimpleDateFormat().format(Build.TIME)};
		// rows and fields pair by index.
		for (int i = 0; i < rows.length; i++) {
			assertEquals(fields[i], Screens.text(system, rows[i]));
		}
		Screens.back(system);
	}

}

/*
 * Registers storage stats with ShadowStatFs and opens the memory screen. The RAM rows are checked
 * against /proc/meminfo and the storage rows against the registered block counts. A second test
 * opens the RAM detail screen from the memory screen. megabytes reads a row, requires the " MB"
 * suffix and returns the number.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Environment;
import android.widget.ListAdapter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MemoryApplicationTest {

	private static int megabytes(Activity memory, int id) {
		String text = Screens.text(memory, id);
		assertTrue(text, text.endsWith(" MB"));
		// Drops the three characters of " MB", so "1000 MB" gives 1000.
		return Integer.parseInt(text.substring(0, text.length() - 3));
	}

	@Test
	public void showsRamFromMeminfoAndStorageFromStatFs() throws Exception {
		// 4096-byte blocks: total, free and available counts.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 300000, 256000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, 600000, 512000);
		// The test reads meminfo here, before the screen reads it itself.
		List<String> meminfo = Files.readAllLines(Paths.get("/proc/meminfo"));
		Activity memory = Screens.open(R.id.buttonMemoryApplication);
		// The first meminfo line's kB value divided by 1024 gives whole MB.
		assertEquals(Utility.getIntegerFromString(meminfo.get(0)) / 1024, megabytes(memory, R.id.memory_totalusableram_value));
		int[] rows = {R.id.memory_freeram_value, R.id.memory_buffersram_value, R.id.memory_cachedram_value};
		// Kernels since 3.14 list MemAvailable between MemFree and Buffers.
		String[] names = {"MemFree:", "Buffers:", "Cached:"};
		int free = 0;
		for (int i = 0; i < rows.length; i++) {
			int shown = megabytes(memory, rows[i]);
			String name = names[i];
			String line = meminfo.stream().filter(row -> row.startsWith(name)).findFirst().get();
			// The values move between the two reads of /proc/meminfo.
			assertTrue(line, Math.abs(Utility.getIntegerFromString(line) / 1024 - shown) < 256);
			free += shown;
		}
		// Total free RAM must equal the sum of the free, buffers and cached values as the screen
		// shows them.
		assertEquals(free, megabytes(memory, R.id.memory_totalfreeram_value));
		// Free storage comes from the available count: 256000 blocks of 4096 bytes is 1000 MB. The
		// total of 1000000 blocks is 3906.25 MB, shown as 3906.
		assertEquals(1000, megabytes(memory, R.id.memory_freeinternalstorage_value));
		assertEquals(3906, megabytes(memory, R.id.memory_totalinternalstorage_value));
		// The SD card works the same way: 512000 blocks give 2000 MB, and 2000000 blocks give
		// 7812.5 MB, shown as 7812.
		assertEquals(2000, megabytes(memory, R.id.memory_freesdcardstorage_value));
		assertEquals(7812, megabytes(memory, R.id.memory_totalsdcardstorage_value));
		Screens.back(memory);
	}

	@Test
	public void ramDetailListsEveryMeminfoLineInOrder() throws Exception {
		ListActivity ramDetail = (ListActivity)Screens.open(Screens.open(R.id.buttonMemoryApplication), R.id.buttonRAMDetailApplication);
		List<String> meminfo = Files.readAllLines(Paths.get("/proc/meminfo"));
		ListAdapter rows = ramDetail.getListAdapter();
		assertEquals(meminfo.size(), rows.getCount());
		for (int i = 0; i < meminfo.size(); i++) {
			// There must be one row per meminfo line, in the same order. Only the names before the
			// colon are compared, since the values change between reads.
			assertEquals(meminfo.get(i).split(":")[0], ((String)rows.getItem(i)).split(":")[0]);
		}
		Screens.back(ramDetail);
	}

}

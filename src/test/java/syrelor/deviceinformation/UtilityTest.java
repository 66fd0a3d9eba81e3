/*
 * Checks two Utility helpers directly, without Robolectric: reading a file into its lines, and
 * taking the first whole number from a text.
 */
package syrelor.deviceinformation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readFileDataGivesTheLinesInOrderAndNoneForAMissingFile() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), "MemTotal: 3 kB\nMemFree: 2 kB\nBuffers: 1 kB\n".getBytes());
		assertArrayEquals(new String[] {"MemTotal: 3 kB", "MemFree: 2 kB", "Buffers: 1 kB"}, Utility.readFileData(file.getPath()));
		// A missing file gives an empty array rather than an exception.
		assertEquals(0, Utility.readFileData(new File(folder.getRoot(), "missing").getPath()).length);
	}

	@Test
	public void getIntegerFromStringGivesTheFirstWholeNumberOrZero() {
		assertEquals(24643228, Utility.getIntegerFromString("MemTotal:       24643228 kB"));
		// With no digits in the text, the result is 0.
		assertEquals(0, Utility.getIntegerFromString("MemTotal: kB"));
	}

}

/*
 * Tests FileUtil's directory, write, read and list helpers inside a JUnit TemporaryFolder,
 * covering their false or null results for missing files and parents. A helper counts this
 * process's open descriptors on a file to show that reads leave none open. ShredPrefUtil is
 * checked for default values first, then for values written by one instance and read back by a new
 * one.
 */
package nornevik.app.basketballtactics.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * File helpers and preference helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void filesAreWrittenListedAndRead() {
		String dir = temp.getRoot() + "/tactics";
		assertFalse(FileUtil.isFolderExists(dir));
		assertTrue(FileUtil.makeDir(dir));
		// makeDir returns false when the directory already exists.
		assertFalse(FileUtil.makeDir(dir));
		// It also returns false when the parent is missing, so parent folders are not created.
		assertFalse(FileUtil.makeDir(temp.getRoot() + "/no/parent"));
		assertTrue(FileUtil.isFolderExists(dir));

		assertTrue(FileUtil.writeFile(dir + "/a.txt", "first\nsecond"));
		// readFile ends every line with a newline, including the last line, so the written text
		// comes back with a trailing newline.
		assertEquals("first\nsecond\n", FileUtil.readFile(dir + "/a.txt"));
		assertEquals(Arrays.asList("first", "second"), FileUtil.readFilePerLine(dir + "/a.txt"));
		assertArrayEquals(new File[] { new File(dir, "a.txt") }, FileUtil.getFileList(dir));
		// Zero descriptors after reading and listing shows the helpers closed their streams.
		assertEquals(0, openHandles(dir + "/a.txt"));

		assertNull(FileUtil.readFile(dir + "/missing.txt"));
		assertNull(FileUtil.readFilePerLine(dir + "/missing.txt"));
		assertNull(FileUtil.getFileInputStream(dir + "/missing.txt"));
		// Listing a path that is a plain file gives null rather than an empty array.
		assertNull(FileUtil.getFileList(dir + "/a.txt"));
		assertFalse(FileUtil.writeFile(dir + "/no/b.txt", "x"));
	}

	/** How many of this process's open file descriptors point at the file (Linux's /proc). */
	private static int openHandles(String path) {
		int n = 0;
		// Each entry under /proc/self/fd is a symbolic link to what that descriptor has open, so
		// resolving the links and comparing them with the path counts the file's handles.
		for (File fd : new File("/proc/self/fd").listFiles())
			try {
				if (Files.readSymbolicLink(fd.toPath()).toString().equals(path))
					n++;
			} catch (IOException e) {
				// the descriptor closed while being listed
			}
		return n;
	}

	@Test
	public void preferencesReadBackOrDefault() {
		ShredPrefUtil pref = new ShredPrefUtil(RuntimeEnvironment.getApplication());
		// The defaults come back while the keys have never been written.
		assertTrue(pref.getBoolean("0", true));
		assertEquals(3, pref.getInt("count", 3));
		assertEquals("none", pref.getString("name", "none"));

		pref.setBoolean("0", false);
		pref.setInt("count", 7);
		pref.setString("name", "zone");
		// A new instance reads the stored values, showing that the setters persist them rather
		// than holding them in the object.
		ShredPrefUtil again = new ShredPrefUtil(RuntimeEnvironment.getApplication());
		assertFalse(again.getBoolean("0", true));
		assertEquals(7, again.getInt("count", 3));
		assertEquals("zone", again.getString("name", "none"));
	}
}

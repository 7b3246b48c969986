/*
 * Sets permissions on temporary files with UnixPermissions and checks what it reads back or
 * rejects.
 */
package de.briroto.textproc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * tests setting and reading unix permissions
 *
 */
public class UnixPermissionsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsBackThePermissionsSet() throws IOException {
		String path = folder.newFile().getPath();
		// Permissions are given as decimal ints whose digits read like octal modes, and reading
		// back returns the same int.
		for (int permission : new int[] {640, 755}) {
			UnixPermissions.setPermissions(path, permission);
			assertEquals(permission, UnixPermissions.getPermissions(path));
		}
	}

	@Test
	public void rejectsDigitsAboveSeven() throws IOException {
		String path = folder.newFile().getPath();
		// Each value puts an 8 in a different one of the three digits.
		for (int permission : new int[] {840, 680, 648}) {
			try {
				UnixPermissions.setPermissions(path, permission);
				fail("accepted " + permission);
			} catch (IllegalArgumentException e) {
				// expected
			}
		}
	}
}

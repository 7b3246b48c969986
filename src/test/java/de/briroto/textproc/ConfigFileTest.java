/*
 * Checks ConfigFile against small properties files made by the write helper in a JUnit temporary
 * folder. Each test builds its own ConfigFile and loads a file with getProperties before it uses
 * the typed getters, getAttributeNames, getPropertiesSubset or reReadProperties, which reads the
 * same path again.
 */
package de.briroto.textproc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * tests reading a properties file with ConfigFile
 *
 */
public class ConfigFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** write the given lines into a new properties file */
	private File write(String... lines) throws IOException {
		File file = folder.newFile();
		// Each argument becomes one line of the file, written as UTF-8.
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file;
	}

	@Test
	public void readsTypedValuesAndRereadsChanges() throws IOException {
		File file = write("name=textproc", "count=42", "level=7", "enabled=true");
		ConfigFile config = new ConfigFile();
		Properties prop = config.getProperties(file.getPath());

		assertEquals("textproc", prop.getProperty("name"));
		assertEquals("textproc", config.getValueAsString("name"));
		assertEquals(42, config.getValueAsInteger("count"));
		assertEquals(7, config.getValueAsByte("level"));
		assertTrue(config.getValueAsBoolean("enabled"));
		// Compared as sets because the order of the names is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("name", "count", "level", "enabled")),
				new HashSet<String>(config.getAttributeNames()));

		// Overwrites the same file with only count, so the reread below must drop name rather than
		// keep its old value.
		Files.write(file.toPath(), Arrays.asList("count=43"), StandardCharsets.UTF_8);
		config.reReadProperties();
		assertEquals(43, config.getValueAsInteger("count"));
		assertNull(config.getValueAsString("name"));
	}

	@Test
	public void subsetKeepsOrStripsPrefix() throws IOException {
		// Foo.Blahbar shares the characters of the prefix but not the dot after it, so it must
		// fall outside every subset.
		File file = write("Foo.Blah=1", "Foo.Blah.x=2", "Foo.Blahbar=3");
		ConfigFile config = new ConfigFile();
		config.getProperties(file.getPath());

		Properties kept = config.getPropertiesSubset("Foo.Blah", true);
		assertEquals(2, kept.size());
		assertEquals("1", kept.getProperty("Foo.Blah"));
		assertEquals("2", kept.getProperty("Foo.Blah.x"));
		// A trailing dot on the prefix selects the same two keys.
		assertEquals(kept, config.getPropertiesSubset("Foo.Blah.", true));

		// Without keeping the prefix, Foo.Blah.x becomes x and the key equal to the prefix is left
		// out, giving one entry.
		Properties stripped = config.getPropertiesSubset("Foo.Blah", false);
		assertEquals(1, stripped.size());
		assertEquals("2", stripped.getProperty("x"));

		assertTrue(config.getPropertiesSubset(null, true).isEmpty());
		assertTrue(config.getPropertiesSubset("", false).isEmpty());
	}

	@Test
	public void getPropertiesRejectsNullMissingFileAndFolder() throws IOException {
		ConfigFile config = new ConfigFile();
		try {
			config.getProperties(null);
			fail("null names no file");
		} catch (IOException e) {
			// The exact class is checked, so a subclass such as FileNotFoundException would fail
			// here.
			assertEquals(IOException.class, e.getClass());
		}
		// Both a path that does not exist and a directory must raise FileNotFoundException.
		String[] paths = {new File(folder.getRoot(), "absent.properties").getPath(), folder.getRoot().getPath()};
		for (String path : paths) {
			try {
				config.getProperties(path);
				fail("no file: " + path);
			} catch (FileNotFoundException e) {
				// expected
			}
		}
	}

	@Test
	public void gettersAnswerDefaultsForNullEmptyOrAbsentAttribute() throws IOException {
		ConfigFile config = new ConfigFile();
		config.getProperties(write("name=textproc").getPath());
		// Null, empty and unknown names all give the same defaults: null, -1, 0 and false.
		for (String attribute : new String[] {null, "", "absent"}) {
			assertNull(config.getValueAsString(attribute));
			assertEquals(-1, config.getValueAsInteger(attribute));
			assertEquals(0, config.getValueAsByte(attribute));
			assertFalse(config.getValueAsBoolean(attribute));
		}
	}
}

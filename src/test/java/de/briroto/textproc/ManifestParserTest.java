/*
 * Checks that ManifestParser, given the path of a manifest file, reports the three implementation
 * attributes and a map of the attributes written.
 */
package de.briroto.textproc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * tests reading a jar manifest with ManifestParser
 *
 */
public class ManifestParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsImplementationAttributes() throws IOException {
		// No jar is needed around the manifest: the parser is given the plain file path.
		File file = folder.newFile("MANIFEST.MF");
		Files.write(file.toPath(), Arrays.asList("Manifest-Version: 1.0", "Implementation-Vendor-Id: de.briroto",
				"Implementation-Title: textproc", "Implementation-Version: 1.0.0"), StandardCharsets.UTF_8);

		ManifestParser parser = new ManifestParser(file.getPath());
		assertEquals("de.briroto", parser.getImplementationVendorId());
		assertEquals("textproc", parser.getImplementationTitle());
		assertEquals("1.0.0", parser.getImplementationVersion());

		HashMap<String, String> expected = new HashMap<String, String>();
		expected.put("Manifest-Version", "1.0");
		expected.put("Implementation-Vendor-Id", "de.briroto");
		expected.put("Implementation-Title", "textproc");
		expected.put("Implementation-Version", "1.0.0");
		// The map holds exactly the four written entries, with names as written and values without
		// the space after the colon.
		assertEquals(expected, parser.getManifestAttributes());
	}
}

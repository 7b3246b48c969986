/*
 * Loads the file named in the constructor into a Properties object with Properties.load, which
 * also splits manifest-style "Key: Value" lines at the colon. Three getters each read one fixed
 * attribute and return null when it is absent, and getManifestAttributes copies every entry into a
 * new map.
 */
package de.briroto.textproc;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

public class ManifestParser {
	private String manifestFile = null;

	Properties manifest = new Properties();

	public ManifestParser(String manifestFile) throws IOException{
		this.manifestFile = manifestFile;

		try (FileInputStream inputStream = new FileInputStream(this.manifestFile)) {
			manifest.load(inputStream);
		}
	}

	public String getImplementationVendorId() {
		return manifest.getProperty("Implementation-Vendor-Id");
	}

	public String getImplementationTitle() {
		return manifest.getProperty("Implementation-Title");
	}

	public String getImplementationVersion() {
		return manifest.getProperty("Implementation-Version");
	}

	public HashMap<String, String> getManifestAttributes() {
		HashMap<String, String> MF = new HashMap<String, String>();

		// propertyNames also yields keys from any default Properties, although none are set here.
		Enumeration<?> e = manifest.propertyNames();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			MF.put(key, manifest.getProperty(key));
		}

		return MF;
	}

}

package de.briroto.textproc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * class to read config files of type Properties
 *
 */
public class ConfigFile {

	/** the properties read */
	private Properties prop = new Properties();

	/** the name of the configuration file */
	private String confFile ="";

	/**
	 * read the given configuration file
	 * must be called first
	 *
	 * @param configFile file name
	 * @return object of class Properties
	 * @throws IOException
	 */
	public Properties getProperties(String configFile) throws IOException {
		// A null name fails with IOException before any file check, so callers only need to handle
		// IOException.
		if (configFile == null) {
			throw new IOException("File not found exception.");
		}

		File FH = new File(configFile);
		// Directories and missing paths are both rejected here with FileNotFoundException, before
		// any stream is opened.
		if (!FH.exists() || !FH.isFile()) {
			throw new FileNotFoundException("File not found exception for: "+ configFile);
		}
		if (!FH.canRead()) {
			throw new IOException("No permission to read file: "+ configFile);
		}
		FH = null;

		// The name is stored before loading, so if load fails, reReadProperties still uses this
		// file.
		this.confFile = configFile;
		try (FileInputStream inputStream = new FileInputStream(configFile)) {
			// load adds to the existing entries without clearing them. Calling this twice merges
			// both files, and later values win for the same key.
			prop.load(inputStream);
		}

		// Returns the internal object itself, so a caller's changes are seen by all getters.
		return prop;
	}

	/**
	 * rereads the config file
	 * so the content is renewed.
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public void reReadProperties() throws IOException {
		//input stream
		try (FileInputStream inputStream = new FileInputStream(confFile)) {
			// Clearing happens only after the stream opened, so a missing file keeps the old
			// values. A failure during load leaves the entries empty or partial.
			prop.clear();
			prop.load(inputStream);
		}
	}

	/**
	 * read the value of the given attribute
	 *
	 * @param attribute name
	 * @return value as String or null
	 */
	public String getValueAsString(String attribute) {
		String returnValue = null;
		// A null or empty name gives the same null as an absent key.
		if (attribute == null) {
			return returnValue;
		}

		if (attribute.isEmpty()) {
			return returnValue;
		}

		returnValue = prop.getProperty(attribute);

		return returnValue;
	}

	/**
	 * get value as integer from the attribute
	 * 
	 * @param attribute name
	 * @return value as int or -1
	 */
	public int getValueAsInteger(String attribute) {
		// A stored "-1" cannot be told apart from an absent key or an empty name.
		int returnValue = -1;
		if (attribute == null) {
			return returnValue;
		}

		if (attribute.isEmpty()) {
			return returnValue;
		}

		String myValue = prop.getProperty(attribute);
		if (myValue != null) {
			// The raw value is parsed unchanged, so any text that is not an integer throws
			// NumberFormatException.
			returnValue = Integer.parseInt(myValue);
		}

		return returnValue;
	}

	/**
	 * read the value of the given attribute
	 *
	 * @param attribute name
	 * @return value as byte or 0
	 */
	public byte getValueAsByte(String attribute) {
		byte returnValue = 0;
		if (attribute == null) {
			return returnValue;
		}

		if (attribute.isEmpty()) {
			return returnValue;
		}

		String myValue = prop.getProperty(attribute);

		if (myValue != null) {
			// Valid range is -128 to 127. For example, "200" throws NumberFormatException.
			returnValue = Byte.parseByte(myValue);
		}

		return returnValue;
	}

	/**
	 * get value as boolean from the attribute
	 * 
	 * @param attribute name
	 * @return value as boolean or false
	 */
	public boolean getValueAsBoolean(String attribute) {
		boolean returnValue = false;
		if (attribute == null) {
			return returnValue;
		}

		if (attribute.isEmpty()) {
			return returnValue;
		}

		String myValue = prop.getProperty(attribute);
		if (myValue != null) {
			// Only "true" in any case gives true. Any other text gives false without an exception.
			returnValue = Boolean.parseBoolean(myValue);
		}

		return returnValue;
	}

	/**
	 * get subset of attributes of the Properties
	 * 
	 * keepPrefix = false 
	 * removes the prefix string from the keys in the resulting Properties
	 * 
	 * keepPrefix = true 
	 * keeps the prefix as it is
	 * 
	 * @param prefix as search String
	 * @param keepPrefix if set to true keep prefix in result, else strip it
	 * @return subset of the Properties
	 */
	public Properties getPropertiesSubset(String prefix, boolean keepPrefix) {
		Properties result = new Properties();
		String prefixSelf;
		String prefixMatch;

		if (prefix == null) {
			return result;
		}
		if (prefix.length() == 0) {
			return result;
		}

		// add dot if needed so "Foo.Blah" and "Foo.Blah.*" are included, "Foo.Blahbar" is not
		if (prefix.charAt(prefix.length()-1) != '.') {
			prefixSelf = prefix;
			prefixMatch = prefix+".";
		} else {
			// A trailing dot is split off, so "Foo." gives self "Foo" and match "Foo.", the same
			// as passing "Foo".
			prefixSelf = prefix.substring(0, prefix.length()-1);
			prefixMatch = prefix;
		}

		Enumeration<?> e = prop.propertyNames();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			if (keepPrefix) {
				// The bare key equal to the prefix is kept only in this mode.
				if ( key.startsWith(prefixMatch) || key.equals(prefixSelf) ) {
					result.setProperty(key, prop.getProperty(key));
				}
			} else {
				// The bare key is skipped here because stripping it would leave an empty key. For
				// example, "Foo.Bar.Baz" with prefix "Foo" becomes "Bar.Baz".
				if ( key.startsWith(prefixMatch) ) {
					result.setProperty( key.substring(prefixMatch.length()), prop.getProperty(key));
				}
			}
		}

		return result;
	}

	/**
	 * return List of available attribute names
	 *
	 * @return List of attribute names
	 */
	public List<String> getAttributeNames() {
		// Names come in hash-table order, not in file order.
		List<String> attributes = new ArrayList<String>();

		Enumeration<?> e = prop.propertyNames();
		while (e.hasMoreElements()) {
			attributes.add((String) e.nextElement());
		}

		return attributes;
	}

}

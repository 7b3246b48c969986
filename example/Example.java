import java.io.IOException;

import de.briroto.textproc.ConfigFile;
import de.briroto.textproc.UnixPermissions;

/**
 * example of a program using the textproc library:
 * prints the attributes of a properties file and its permissions
 *
 */
public class Example {

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: Example <properties file>");
			// Stop here, otherwise args[0] below would fail on no argument or silently ignore
			// extra ones.
			System.exit(1);
		}

		ConfigFile config = new ConfigFile();
		// The returned Properties is not needed; the getters below read what this call loaded.
		config.getProperties(args[0]);
		for (String attribute : config.getAttributeNames()) {
			System.out.println(attribute + " = " + config.getValueAsString(attribute));
		}

		System.out.println("permissions: " + UnixPermissions.getPermissions(args[0]));
	}
}

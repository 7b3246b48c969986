package de.briroto.textproc;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * class to set and to get unix permissions
 * 
 */
public class UnixPermissions {
	/** flag to indicate the operating system is MS Windows */
	private static final boolean IS_WINDOWS = System.getProperty("os.name").contains("indow");

	/**
	 * set permissions
	 * 
	 * example: 600 means the owner may read and write,
	 * group and others have no permissions
	 * 
	 * @param path file name
	 * @param permission access rights (3 digits: owner, group, others)
	 * @throws IOException
	 * @throws IllegalArgumentException
	 * @throws UnsupportedOperationException is thrown on MS Windows
	 */
	public static void setPermissions(String path, int permission) throws IOException, IllegalArgumentException, UnsupportedOperationException{
		// Checked before parsing, so on Windows even an invalid value throws
		// UnsupportedOperationException.
		if (IS_WINDOWS) {
			throw new UnsupportedOperationException("setPermissions is only supporting unix systems");
		}
		
		// The int is read by its decimal digits, so pass 600, not the octal literal 0600. 0600
		// equals 384, which gives group digit 8 and throws IllegalArgumentException.
		int ownersPermission = separateOwnersPermission(permission);
		int groupPermission = separateGroupPermission(permission);
		int othersPermission = separateOthersPermission(permission);

		Set<PosixFilePermission> perms = new HashSet<>();

		if (hasReadPermission(ownersPermission)) {
			perms.add(PosixFilePermission.OWNER_READ);
		}
		if (hasWritePermission(ownersPermission)) {
			perms.add(PosixFilePermission.OWNER_WRITE);
		}
		if (hasExecutePermission(ownersPermission)) {
			perms.add(PosixFilePermission.OWNER_EXECUTE);
		}
			
		if (hasReadPermission(groupPermission)) {
			perms.add(PosixFilePermission.GROUP_READ);
		}
		if (hasWritePermission(groupPermission)) {
			perms.add(PosixFilePermission.GROUP_WRITE);
		}
		if (hasExecutePermission(groupPermission)) {
			perms.add(PosixFilePermission.GROUP_EXECUTE);
		}
			
		if (hasReadPermission(othersPermission)) {
			perms.add(PosixFilePermission.OTHERS_READ);
		}
		if (hasWritePermission(othersPermission)) {
			perms.add(PosixFilePermission.OTHERS_WRITE);
		}
		if (hasExecutePermission(othersPermission)) {
			perms.add(PosixFilePermission.OTHERS_EXECUTE);
		}
			            
		// The set replaces all existing permissions, so any bit not listed is removed. The path is
		// followed if it is a link.
		Files.setPosixFilePermissions(Paths.get(path), perms);
	}
	
	/**
	 * get permissions
	 * 
	 * @param path
	 * @return int with three digits (owner, group, others)
	 * @throws IOException
	 * @throws UnsupportedOperationException is thrown on MS Windows
	 */
	public static int getPermissions(String path) throws IOException, UnsupportedOperationException{
		if (IS_WINDOWS) {
			throw new UnsupportedOperationException("getPermissions is only supporting unix systems");
		}
		
		int permissions = 0;
		int ownersPermission = 0;
		int groupPermission = 0;
		int othersPermission = 0;

        // NOFOLLOW_LINKS reads a link's own permissions, while setPermissions changes the
        // target's.
        Set<PosixFilePermission> perms = Files.getPosixFilePermissions(Paths.get(path), LinkOption.NOFOLLOW_LINKS);
		
		String bitMask;
		if (perms.contains(PosixFilePermission.OWNER_READ)) {
			// Each class is built as an "rwx" bit string, so r-x gives "101", which is 5.
			bitMask = "1";
		} else {
			bitMask = "0";
		}
		if (perms.contains(PosixFilePermission.OWNER_WRITE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
		if (perms.contains(PosixFilePermission.OWNER_EXECUTE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
        ownersPermission = FormatConversionTools.bitmaskToByte(bitMask);
			
		if (perms.contains(PosixFilePermission.GROUP_READ)) {
			bitMask = "1";
		} else {
			bitMask = "0";
		}
		if (perms.contains(PosixFilePermission.GROUP_WRITE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
		if (perms.contains(PosixFilePermission.GROUP_EXECUTE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
        groupPermission = FormatConversionTools.bitmaskToByte(bitMask);
			
		if (perms.contains(PosixFilePermission.OTHERS_READ)) {
			bitMask = "1";
		} else {
			bitMask = "0";
		}
		if (perms.contains(PosixFilePermission.OTHERS_WRITE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
		if (perms.contains(PosixFilePermission.OTHERS_EXECUTE)) {
			bitMask += "1";
		} else {
			bitMask += "0";
		}
        othersPermission = FormatConversionTools.bitmaskToByte(bitMask);
        
        // Digits are combined in decimal, so rw-r--r-- gives 644, the same encoding setPermissions
        // accepts.
        permissions = (ownersPermission * 100) + (groupPermission * 10) + othersPermission;
        
		return permissions;
	}

	/**
	 * does one of the numbers 4, 5, 6 and 7 indicate read permission?
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return true if a read permission for 4-7 each an individual group: owner, group or others
	 */
	private static boolean hasReadPermission(int perm) {
		boolean hasPermission = false;
		// Comparing with 4 is enough because the separate methods only return 0 to 7.
		if (perm >= 4) {
			hasPermission = true;
		}
		return hasPermission;		
	};

	/**
	 * does one of the numbers 2, 3, 6 and 7 indicate write permission?
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return true if a write permission for 2, 3, 6 and 7 at each an individual
	 *              group: owner, group or others
	 */
	private static boolean hasWritePermission(int perm) {
		boolean hasPermission = false;
		// Write is bit value 2, which is set in 2, 3, 6 and 7.
		if (perm == 2 || perm == 3 || perm == 6 || perm == 7) {
			hasPermission = true;
		}
		return hasPermission;		
	};

	/**
	 * does one of the numbers 1, 3, 5 and 7 indicate execute permission?
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return true if an execute permission for 1, 3, 5 and 7 at each an individual
	 *              group: owner, group or others
	 */
	private static boolean hasExecutePermission(int perm) {
		boolean hasPermission = false;
		// Execute is bit value 1, which is set in the odd digits 1 to 7.
		if (perm == 1 || perm == 3 || perm == 5 || perm == 7) {
			hasPermission = true;
		}
		return hasPermission;		
	};

	/**
	 * get the owners permission (none, r, w, x, rw, rx, wx, rwx)
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return none, r, w, x, rw, rx, wx, rwx
	 * @throws IllegalArgumentException
	 */
	private static int separateOwnersPermission(int perm) throws IllegalArgumentException{
		int permission = 0;
		// check length of perm
		if (perm >= 100) {
			permission = perm / 100;
		}
		if (permission > 7) {
			throw new IllegalArgumentException("Owner permission is out of range");
		}
		return permission;
	}

	/**
	 * get the permission (integer) for the group
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return none, r, w, x, rw, rx, wx, rwx
	 * @throws IllegalArgumentException
	 */
	private static int separateGroupPermission(int perm) throws IllegalArgumentException{
		int permission = 0;
		int ownerPermission = separateOwnersPermission(perm);
		// The hundreds are removed before taking the tens: 750 gives 50, so the group is 5.
		perm = perm - (ownerPermission * 100);
		// check length of perm
		if (perm >= 10) {
			permission = perm / 10;
		}
		if (permission > 7) {
			throw new IllegalArgumentException("Group permission is out of range");
		}
		return permission;
	};

	/**
	 * get the permissions for others (integer)
	 * 
	 * @param perm the UNIX permissions (octal)
	 * @return none, r, w, x, rw, rx, wx, rwx
	 * @throws IllegalArgumentException
	 */
	private static int separateOthersPermission(int perm) throws IllegalArgumentException{
		int permission = 0;
		int ownerPermission = separateOwnersPermission(perm);
		int groupPermission = separateGroupPermission(perm);
		// What is left after hundreds and tens: 754 gives 4. A tens digit of 8 or 9 has already
		// thrown in the group check.
		permission = perm - (ownerPermission * 100) - (groupPermission * 10);
		if (permission > 7) {
			throw new IllegalArgumentException("Others permission is out of range");
		}
		return permission;
	};

}

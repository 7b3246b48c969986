package de.briroto.textproc;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Hex;

/**
 * supports some functions frequently needed and not easily, or not handy, provided
 * by Java libraries
 * 
 */
public class FormatConversionTools {

	// String <-> byte[]
	public static byte[] stringToByteArray(String inputData) throws UnsupportedEncodingException {
		// The declared exception comes only from the name-based getBytes. "UTF-8" is a charset
		// every Java platform has.
		byte[] outputData = inputData.getBytes("UTF-8");
		return outputData;
	}

	public static String byteArrayToString(byte[] inputData) {
		String outputData = new String(inputData, StandardCharsets.UTF_8);
		return outputData;
	}

	/**
	 * convert an APDU string into a byte array
	 * 
	 * @param apdu hex bytes, optionally separated by whitespace
	 */
	public static byte[] APDU2bytes(String apdu) {
		// Whitespace is removed first, so "1A B2" and "1AB2" give the same bytes. An odd digit
		// count makes charAt(i + 1) throw.
		apdu = apdu.replaceAll("\\s+", "");
		int len = apdu.length();
		byte[] byteArray = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// High nibble shifted by four plus low nibble. For example, "1A" gives 1*16 + 10 = 26.
			byteArray[i / 2] = (byte) ((Character.digit(apdu.charAt(i), 16) << 4) + Character.digit(apdu.charAt(i + 1), 16));
		}
		return byteArray;
	}

	// convert a APDU byte array into a APDU string
	public static String bytes2APDU(byte[] byteArray) {
		String APDU = "";

		for (int i=0;i<byteArray.length;i++) {
			byte[] mySingleByte = {byteArray[i]};
			// Each byte becomes two lower-case digits and a space, so {0x1A, 0xB2} gives "1a b2"
			// after trim.
			APDU += Hex.encodeHexString(mySingleByte) + " ";
		}
		APDU = APDU.trim();
		return APDU;
    };

	/**
	 * rotate the APDU bytes to the left by one byte
	 * example: 1A B2 will become B2 1A
	 * 
	 * @param apduBytes bytes to rotate
	 * @return bytes
	 */
	public static byte[] APDUrotateLeft(byte[] apduBytes) {
		// An empty array would make the substrings below fail, so short input is returned as a
		// copy.
		if (apduBytes.length < 2) {
			return apduBytes.clone();
		}
		String apduHex = bytes2APDU(apduBytes);
		// This relies on each byte taking exactly three characters "xx ". substring(3) drops the
		// first pair, which is appended at the end: "1a b2" gives "b2 1a".
		String shifted = apduHex.substring(3, apduHex.length()) + " " + apduHex.substring(0, 2);
		return APDU2bytes(shifted);
	}

	// binary string <-> byte[]
	public static byte bitmaskToByte(String inputData) {
		// Parsed as int, then narrowed to the low 8 bits. "11111111" gives 255, which becomes -1.
		byte outputData = (byte) Integer.parseInt(inputData, 2);
		return outputData;
	}

	/**
	 * convert byte to bitmask
	 * from byte onto eight bit bitmask (string)
	 * 
	 * @param inputData byte
	 * @return String bitmask
	 */
	public static String byteToBitmask(byte inputData) {
		// Masking with 0xFF stops sign extension, so -1 gives "11111111" instead of 32 ones. The
		// result is padded to 8 characters.
		String outputData = String.format("%8s", Integer.toBinaryString(inputData & 0xFF)).replace(' ', '0');
		return outputData;
	}

	/**
	 * convert an integer value into a (bit) string representation
	 * 
	 * @param inputData the integer
	 * @param bitmaskLength the number of string characters
	 * @return String bit string
	 */
	public static String integerToBitmask(int inputData, int bitmaskLength) {
		// Padding only, never truncation. Negative input keeps its minus sign: -5 gives "-101".
		String outputData = Integer.toString(inputData, 2);
		while (outputData.length() < bitmaskLength) {
			outputData = "0" + outputData;
		}
		return outputData;
	}

	// HEX-String/byte[] <-> String
	/**
	 * turns around a hex-string: "112233" -> "332211"
	 * 
	 * @param inputData given hex-string
	 * @return reverse of the hex-string
	 */
	public static String reverseHEXString(String inputData) {
		String outputData = "";
		// Walks back two characters at a time. With odd length the first character is dropped:
		// "12345" gives "4523".
		for (int i = inputData.length() - 2; i >= 0; i -= 2) {
			outputData += inputData.substring(i, i + 2);
		}
		return outputData;
	}

	/**
	 * converts a byte array into a hex-string
	 * 
	 * @param inputData byte array
	 * @return the hex-string
	 */
	public static String byteArrayToHEXString(byte[] inputData) {
		String[] outputData_A = new String[inputData.length];
		for (int i = 0; i < inputData.length; i++) {
			int temp_data = inputData[i];
			if (temp_data < 0) {
				temp_data = 256 + temp_data;
			} // ==> keine negativen ASCII-Wertebereich!
			// Upper case and zero-padded to two digits, so 10 gives "0A" and -1 gives "FF".
			outputData_A[i] = Integer.toHexString(temp_data).toUpperCase();
			if (outputData_A[i].length() == 1) {
				outputData_A[i] = "0" + outputData_A[i];
			}
		}
		String outputData = "";
		for (int i = 0; i < outputData_A.length; i++) {
			outputData += outputData_A[i];
		}
		return outputData;
	}

	/**
	 * converts an hex-string into a byte array
	 * 
	 * @param inputData hex-string
	 * @return byte array
	 */
	public static byte[] hEXStringToByteArray(String inputData) {
		int len = inputData.length();
		byte[] outputData = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			outputData[i / 2] = (byte) ((Character.digit(inputData.charAt(i), 16) << 4) + Character.digit(inputData.charAt(i + 1), 16));
		}
		return outputData;
	}

	/**
	 * converts a hex-string into an integer
	 * 
	 * @param inputData hex-string
	 * @return the integer value of the hex-string
	 */
	public static int hEXStringToInt(String inputData) {
		// Only values up to 7FFFFFFF fit. "FFFFFFFF" throws NumberFormatException.
		int outputData = Integer.parseInt(inputData, 16);
		return outputData;
	}
}

/*
 * Checks the static conversions of FormatConversionTools by round trips and fixed examples for
 * text, hex, APDU and bitmask strings.
 */
package de.briroto.textproc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

/**
 * tests the conversions of FormatConversionTools
 *
 */
public class FormatConversionToolsTest {

	@Test
	public void convertsTextAndHex() throws UnsupportedEncodingException {
		byte[] bytes = FormatConversionTools.stringToByteArray("Grüße");
		// Seven bytes for five characters: the two non-ASCII letters each take two bytes, and
		// byteArrayToString turns them back into the same text.
		assertArrayEquals(new byte[] {0x47, 0x72, (byte) 0xC3, (byte) 0xBC, (byte) 0xC3, (byte) 0x9F, 0x65}, bytes);
		assertEquals("Grüße", FormatConversionTools.byteArrayToString(bytes));

		assertEquals("000AFF", FormatConversionTools.byteArrayToHEXString(new byte[] {0x00, 0x0A, (byte) 0xFF}));
		// Hex input is read in either case, while byteArrayToHEXString above writes upper case.
		assertArrayEquals(new byte[] {0x00, 0x0A, (byte) 0xFF}, FormatConversionTools.hEXStringToByteArray("000aFF"));
		assertEquals("332211", FormatConversionTools.reverseHEXString("112233"));
		assertEquals(0x1AB2, FormatConversionTools.hEXStringToInt("1AB2"));
	}

	@Test
	public void convertsAndRotatesAPDUs() {
		byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00};
		assertArrayEquals(apdu, FormatConversionTools.APDU2bytes("00 A4 04 00"));
		assertArrayEquals(apdu, FormatConversionTools.APDU2bytes("00a40400"));
		// Output is lower case with single spaces, though input may have spaces or none.
		assertEquals("00 a4 04 00", FormatConversionTools.bytes2APDU(apdu));
		// Rotating left moves the first byte to the end.
		assertArrayEquals(new byte[] {(byte) 0xB2, 0x1A}, FormatConversionTools.APDUrotateLeft(new byte[] {0x1A, (byte) 0xB2}));
	}

	@Test
	public void convertsBitmasks() {
		assertEquals((byte) 0xA5, FormatConversionTools.bitmaskToByte("10100101"));
		assertEquals("10100101", FormatConversionTools.byteToBitmask((byte) 0xA5));
		assertEquals("00000011", FormatConversionTools.byteToBitmask((byte) 3));
		// A larger width pads with zeros, as 000101; a width smaller than the bits needed cuts
		// nothing, so 5 still gives 101.
		assertEquals("000101", FormatConversionTools.integerToBitmask(5, 6));
		assertEquals("101", FormatConversionTools.integerToBitmask(5, 2));
	}
}

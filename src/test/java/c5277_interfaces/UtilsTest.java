/*
 * Checks that Utils reads lower-case hex text into bytes and prints bytes back as upper-case hex.
 */
package c5277_interfaces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void converts_hex_text() {
		assertArrayEquals(new byte[] { 0x01, 0x02, (byte)0xA0 }, Utils.parseHexBinary("0102a0"));
		assertEquals("0102A0", Utils.printHexBinary(new byte[] { 0x01, 0x02, (byte)0xA0 }));
	}

}

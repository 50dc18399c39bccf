package c5277_interfaces;

import java.util.HexFormat;

public class Utils {

	/**
	 * Takes upper- or lower-case hex digits with no separators.
	 */
	public static byte[] parseHexBinary(String l_hex) {
		return HexFormat.of().parseHex(l_hex);
	}

	/**
	 * Upper-case, with no separators.
	 */
	public static String printHexBinary(byte[] l_data) {
		return HexFormat.of().withUpperCase().formatHex(l_data);
	}

}

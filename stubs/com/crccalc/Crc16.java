// Stand-in for the crccalc library, which no registry here serves: only what SerialPacket calls.
package com.crccalc;

import com.github.snksoft.crc.CRC;

public class Crc16 {

	/**
	 * CRC-16/ARC: the check value over the ASCII "123456789" is 0xBB3D.
	 */
	public static final CRC.Parameters Crc16Arc = CRC.Parameters.CRC16;

}

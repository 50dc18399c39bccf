// Stand-in for the crccalc library, which no registry here serves: only what SerialPacket calls.
package com.crccalc;

import com.github.snksoft.crc.CRC;

public class CrcCalculator {

	private CRC.Parameters parameters;

	public CrcCalculator(CRC.Parameters l_parameters) {
		this.parameters = l_parameters;
	}

	/**
	 * The CRC over l_length bytes from l_offset.
	 */
	public long Calc(byte[] l_data, int l_offset, int l_length) {
		return CRC.calculateCRC(this.parameters, l_data, l_offset, l_length);
	}

}

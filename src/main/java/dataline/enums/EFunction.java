/*
 * Lists the 16-bit function codes carried in a serial frame, with a static table, built from
 * values() at class load, that resolves an integer code back to its entry.
 */
package dataline.enums;

import java.util.HashMap;
import java.util.Map;

public enum EFunction {
	/**
	 * SerialPacket puts frame byte 9 in the low half of these codes and byte 10 in the high half,
	 * so GET_CONTAINER_INFO (0x0105) travels as bytes 05 01.
	 */
	GET_CONTAINER_INFO(0x0105),
	GET_INTERROGATOR_INFO(0x0305),
	GET_UNKNOWN_0502(0x0205),
	GET_UNKNOWN_0f02(0x020f),
	GET_UNKNOWN_120e(0x0e12),
	GET_UNKNOWN_1205(0x0512),
	GET_UNKNOWN_0802(0x0208),
	TEMPERATURES_ARRAY(0x0907),
	DATETIME(0x0103),
	CONTAINER_ID(0x0812),
	SETPOINT(0x0112),
	COMPRESSOR_HOURS_METER(0x0612),
	HELLO(0x1401),
	_UNSUPPORTED(0xFF);

	private static final Map<Integer,EFunction> ids = new HashMap<Integer,EFunction>();

	static {
		for (EFunction type : EFunction.values()) {
			ids.put(type.get_id(), type);
		}
	}

	private int id;

	private EFunction(int l_id) {
		this.id = l_id;
	}

	public int get_id() {
		return this.id;
	}

	/**
	 * Any code missing from the table returns _UNSUPPORTED instead of null.
	 */
	public static EFunction fromInt(int l_id) {
		EFunction result = EFunction.ids.get(l_id);
		if (null == result) {
			result = EFunction._UNSUPPORTED;
		}
		return result;
	}

}

/*
 * Lists the one-byte operation codes from frame byte 7, with a static table that fromInt uses to
 * map a byte back to its entry.
 */
package dataline.enums;

import java.util.HashMap;
import java.util.Map;

public enum EOperation {
	ACK(0x00),
	OK(0x06),
	READ(0x0B),
	WRITE(0x0C),
	UNKNOWN_15(0x15),
	/**
	 * Unknown codes also come back as _UNSUPPORTED, so callers compare against it to reject them.
	 */
	_UNSUPPORTED(0xFF);

	private static final Map<Integer,EOperation> ids = new HashMap<Integer,EOperation>();

	static {
		for (EOperation type : EOperation.values()) {
			ids.put(type.get_id(), type);
		}
	}

	private int id;

	private EOperation(int l_id) {
		this.id = l_id;
	}

	public int get_id() {
		return this.id;
	}

	public static EOperation fromInt(int l_id) {
		EOperation result = EOperation.ids.get(l_id);
		if (null == result) {
			result = EOperation._UNSUPPORTED;
		}
		return result;
	}

}

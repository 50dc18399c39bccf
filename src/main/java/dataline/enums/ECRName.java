/*
 * Gives each known container-record code a display text that toString returns; a static table
 * built from values() at class load lets fromInt look up an entry by its code.
 */
package dataline.enums;

import java.util.HashMap;
import java.util.Map;

public enum ECRName {
	CONTAINER_ID(0x01, "Container ID"),
	DATACORDER_DATETIME(0x02, "Datacorder date/time"),
	SETPOINT(0x03, "Setpoint"),
	_UNSUPPORTED(0xFF, "---");

	private static final Map<Integer,ECRName> ids = new HashMap<Integer,ECRName>();

	static {
		for (ECRName type : ECRName.values()) {
			ids.put(type.get_id(), type);
		}
	}

	private int id;
	private String text;

	private ECRName(int l_id, String l_text) {
		this.id = l_id;
		this.text = l_text;
	}

	public int get_id() {
		return this.id;
	}

	public String toString() {
		return this.text;
	}

	/**
	 * A code with no matching entry gives _UNSUPPORTED, so the result is never null; fromInt(0x04)
	 * returns _UNSUPPORTED, and so does fromInt(0xFF).
	 */
	public static ECRName fromInt(int l_id) {
		ECRName result = ECRName.ids.get(l_id);
		if (null == result) {
			result = ECRName._UNSUPPORTED;
		}
		return result;
	}

}

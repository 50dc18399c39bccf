/*
 * Checks that fromInt finds members of the three enums by id, that ids with no member map to
 * _UNSUPPORTED, and that ECRName prints a readable label.
 */
package dataline.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void looks_up_ids_and_names() {
		assertEquals(EOperation.WRITE, EOperation.fromInt(0x0C));
		assertEquals(EOperation._UNSUPPORTED, EOperation.fromInt(0x42));
		assertEquals(EFunction.HELLO, EFunction.fromInt(0x1401));
		// 0x0114 is HELLO's id with its two bytes swapped, and it is not matched.
		assertEquals(EFunction._UNSUPPORTED, EFunction.fromInt(0x0114));
		assertEquals(ECRName.SETPOINT, ECRName.fromInt(0x03));
		assertEquals(ECRName._UNSUPPORTED, ECRName.fromInt(0x04));
		assertEquals("Datacorder date/time", ECRName.DATACORDER_DATETIME.toString());
	}

}

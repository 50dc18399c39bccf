/*
 * Exercises SerialPacket in both directions. Frames built from fields are compared with fixed hex
 * strings. Frames are also read back through the Packet constructor, to check that addresses,
 * operation, function and typed body survive the round trip. Malformed frames and bodies must fail
 * with set messages. The helpers built, read and assert_rejected carry this, and build_data has to
 * run before get_raw_data gives the frame.
 */
package dataline.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import c5277_interfaces.Packet;
import c5277_interfaces.Utils;

import dataline.enums.EFunction;
import dataline.enums.EOperation;
import dataline.protocol.primitives.DLDate;
import dataline.protocol.primitives.DLDateTime;
import dataline.protocol.primitives.DLFloat;
import dataline.protocol.primitives.DLFloat2b;
import dataline.protocol.primitives.DLNumber4b;
import dataline.protocol.primitives.DLString;
import dataline.protocol.primitives.DLTime;

import org.junit.Test;

/**
 * Expected frames were worked out by hand from the layout in SerialPacket's comment, with the
 * CRC-16/ARC computed apart from this code.
 */
public class SerialPacketTest {

	/**
	 * build_data fills the bytes that get_raw_data returns, so it has to run first.
	 */
	private static byte[] built(SerialPacket l_packet) throws Exception {
		l_packet.build_data();
		return l_packet.get_raw_data();
	}

	/**
	 * Builds a frame, wraps it in a Packet and parses it with the receiving constructor, so every
	 * field checked afterwards has passed through its byte form.
	 */
	private static SerialPacket read(SerialPacket l_packet) throws Exception {
		return new SerialPacket(new Packet(built(l_packet)));
	}

	/**
	 * Any Exception type passes here; only its message is compared.
	 */
	private static void assert_rejected(String l_message, byte[] l_frame) {
		assertEquals(l_message, assertThrows(Exception.class, () -> new SerialPacket(new Packet(l_frame))).getMessage());
	}

	@Test
	public void builds_frames_with_a_function() throws Exception {
		// The frame is 13 bytes: an 8-byte header, 3 data bytes holding the function id, and 2 CRC
		// bytes; the fifth header byte, 03, matches that data count.
		assertEquals("2400EF000300000B000501C570", Utils.printHexBinary(built(new SerialPacket(0x24, 0xEF, EOperation.READ, EFunction.GET_CONTAINER_INFO, null))));
		// The setpoint body is the last two data bytes, C6 F8; read low byte first, they give
		// 0xF8C6 = -1850 hundredths, that is -18.5.
		assertEquals("2400EF000500000C001201C6F82F35", Utils.printHexBinary(built(new SerialPacket(0x24, 0xEF, EOperation.WRITE, EFunction.SETPOINT, new DLFloat2b(-18.5f)))));
		// A DataBody made from hex text is placed as is after the function bytes, giving 6 data
		// bytes in all.
		assertEquals("2400EF000600000C0005020102A003B1", Utils.printHexBinary(built(new SerialPacket(0x24, 0xEF, EOperation.WRITE, EFunction.GET_UNKNOWN_0502, new DataBody("0102A0")))));
		// sn as eight ASCII digits, sw_rev low byte first, then the id padded with zeros to 22 bytes
		byte[] frame = built(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.GET_CONTAINER_INFO, new ContainerInfoBody(12345678, 0x0102, new DLString("ABCU1234567"))));
		// The length is 8 header bytes, 3 bytes ahead of the body, a 32-byte body and 2 CRC bytes.
		assertEquals(8 + 3 + 32 + 2, frame.length);
		// Hex offset 22 is byte 11, where the body starts, and 64 hex digits cover its 32 bytes.
		assertEquals("3132333435363738" + "0201" + "4142435531323334353637" + "0000000000000000000000", Utils.printHexBinary(frame).substring(22, 22 + 64));
	}

	@Test
	public void builds_frames_without_a_function() throws Exception {
		// An ACK builds to a single zero byte, with no header or CRC.
		assertEquals("00", Utils.printHexBinary(built(new SerialPacket(EOperation.ACK, 0x24))));
		// There are no data bytes here, so the frame is just the 8-byte header plus the 2-byte
		// CRC.
		assertEquals("3000EF000000000B544C", Utils.printHexBinary(built(new SerialPacket(EOperation.READ, 0x30))));
		// the body goes at 8, where no function id comes before it
		assertEquals("2400EF00030000060102A05594", Utils.printHexBinary(built(new SerialPacket(0x24, 0xEF, EOperation.OK, new DataBody("0102A0")))));
	}

	@Test
	public void reads_write_and_read_frames() throws Exception {
		// A one-byte zero frame parses as ACK, which mirrors how an ACK is built.
		assertEquals(EOperation.ACK, new SerialPacket(new Packet(new byte[] { 0 })).get_operation());
		// Two zero bytes sit ahead of the frame, and the parser is still expected to find the
		// header after them.
		SerialPacket setpoint = new SerialPacket(new Packet(Utils.parseHexBinary("0000" + "2400EF000500000C001201C6F82F35")));
		assertEquals(0x24, setpoint.get_src_addr());
		assertEquals(0xEF, setpoint.get_dst_addr());
		assertEquals(EOperation.WRITE, setpoint.get_operation());
		assertEquals(EFunction.SETPOINT, setpoint.get_function());
		// An exact match is expected, because -18.5 is carried as -1850 hundredths.
		assertEquals(-18.5f, ((DLFloat2b)setpoint.get_body()).get_value(), 0);
		// DLDate is given the two-digit year 26, and it prints as 2026.
		assertEquals("17.12.2026 09:05:07", read(new SerialPacket(0x24, 0xEF, EOperation.WRITE, EFunction.DATETIME, new DLDateTime(new DLDate(17, 12, 26), new DLTime(9, 5, 7)))).get_body().toString());
		assertEquals("ABCU1234567", read(new SerialPacket(0x24, 0xEF, EOperation.WRITE, EFunction.CONTAINER_ID, new DLString("ABCU1234567"))).get_body().toString());
		// 4000000000 is beyond the int range, so the 4-byte number comes back as an unsigned value
		// in a long.
		assertEquals(4000000000L, ((DLNumber4b)read(new SerialPacket(0x24, 0xEF, EOperation.WRITE, EFunction.COMPRESSOR_HOURS_METER, new DLNumber4b(4000000000L))).get_body()).get_value());
		SerialPacket request = read(new SerialPacket(0x24, 0xEF, EOperation.READ, EFunction.GET_CONTAINER_INFO, null));
		assertEquals(EFunction.GET_CONTAINER_INFO, request.get_function());
		// A READ request carries only the function id, so no body is parsed.
		assertNull(request.get_body());
		SerialPacket no_function = read(new SerialPacket(EOperation.READ, 0x30));
		assertEquals(EOperation.READ, no_function.get_operation());
		// With zero data bytes there is no function id, and get_function gives null.
		assertNull(no_function.get_function());
	}

	@Test
	public void reads_ok_replies() throws Exception {
		assertEquals("-18.5", read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.SETPOINT, new DLFloat2b(-18.5f))).get_body().toString());
		assertEquals("17.12.2026 09:05:07", read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.DATETIME, new DLDateTime(new DLDate(17, 12, 26), new DLTime(9, 5, 7)))).get_body().toString());
		assertEquals("ABCU1234567", read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.CONTAINER_ID, new DLString("ABCU1234567"))).get_body().toString());
		// The same function id that gave no body in a READ request yields a ContainerInfoBody in
		// an OK reply, so the operation decides whether a body is parsed.
		ContainerInfoBody info = (ContainerInfoBody)read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.GET_CONTAINER_INFO, new ContainerInfoBody(12345678, 0x0102, new DLString("ABCU1234567")))).get_body();
		assertEquals(12345678, info.get_sn().get_value());
		assertEquals(0x0102, info.get_sw_rev().get_value());
		assertEquals("ABCU1234567", info.get_container_id().get_value());
		// The trip start time is built without seconds and later prints as HH:MM.
		InterrogatorInfoBody interrogator = (InterrogatorInfoBody)read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.GET_INTERROGATOR_INFO, new InterrogatorInfoBody(new DLDate(1, 2, 26), new DLTime(8, 30), 15, new DLDate(3, 2, 26), 100))).get_body();
		assertEquals("01.02.2026", interrogator.get_trip_start_date().toString());
		assertEquals("08:30", interrogator.get_trip_start_time().toString());
		assertEquals(100, interrogator.get_records().get_value());
		assertEquals("03.02.2026", interrogator.get_first_record().toString());
		// All six floats differ, so a swapped field order would fail one of the checks below.
		TemperaturesArrayBody temperatures = (TemperaturesArrayBody)read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.TEMPERATURES_ARRAY, new TemperaturesArrayBody(new DLFloat(1.5f), new DLFloat(2.5f), new DLFloat(3.5f), new DLFloat(-18.5f), new DLFloat(4.5f), new DLFloat(5.5f)))).get_body();
		assertEquals(1.5f, temperatures.get_usda1().get_value(), 0);
		assertEquals(2.5f, temperatures.get_usda2().get_value(), 0);
		assertEquals(3.5f, temperatures.get_usda3().get_value(), 0);
		assertEquals(-18.5f, temperatures.get_cargo().get_value(), 0);
		assertEquals(4.5f, temperatures.get_supply().get_value(), 0);
		assertEquals(5.5f, temperatures.get_return().get_value(), 0);
		// An OK reply for HELLO carries no body.
		SerialPacket hello = read(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.HELLO, null));
		assertEquals(EFunction.HELLO, hello.get_function());
		assertNull(hello.get_body());
	}

	@Test
	public void rejects_bad_frames_and_bodies() throws Exception {
		// These nine bytes hold the whole header, but neither the 5 data bytes it announces nor
		// the CRC.
		assert_rejected("Invalid packet length", Utils.parseHexBinary("2400EF000500000C00"));
		// the header asks for 5 data bytes, so the 2 CRC bytes are missing
		assert_rejected("Invalid packet length", Utils.parseHexBinary("2400EF000500000C001201C6F8"));
		// This is the valid setpoint frame with only its last CRC byte changed, from 35 to 36.
		assert_rejected("Invalid CRC", Utils.parseHexBinary("2400EF000500000C001201C6F82F36"));
		// The operation id shows in decimal (255) in this message, while the function id below
		// shows in hex (ff).
		assert_rejected("Unsupported response, id:255", built(new SerialPacket(EOperation._UNSUPPORTED, 0x24)));
		assert_rejected("Unsupported function, id:ff", built(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction._UNSUPPORTED, null)));
		// GET_UNKNOWN_0502 builds fine in a WRITE, but an OK reply with it is rejected by name.
		assert_rejected("Unsupported function:GET_UNKNOWN_0502", built(new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.GET_UNKNOWN_0502, null)));
		// The id has 23 characters, one more than the 22-byte field, so build_data throws instead
		// of cutting it short.
		SerialPacket long_id = new SerialPacket(0xEF, 0x24, EOperation.OK, EFunction.GET_CONTAINER_INFO, new ContainerInfoBody(1, 1, new DLString("ABCDEFGHIJKLMNOPQRSTUVW")));
		assertEquals("big size for container id", assertThrows(Exception.class, () -> long_id.build_data()).getMessage());
	}

}

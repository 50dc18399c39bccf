/*
 * Checks the primitive value types: how they parse text, how they decode from and encode to raw
 * bytes, and which values and lengths they refuse. The written helper sizes an array from
 * get_length and encodes at offset 0, so each byte check sees exactly the encoded form.
 */
package dataline.protocol.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import c5277_interfaces.Utils;

import dataline.protocol.Body;

import org.junit.Test;

public class PrimitivesTest
{
   private static String written(Body l_body) throws Exception
   {
      byte[] data = new byte[l_body.get_length()];
      l_body.build_data(0, data);
      return Utils.printHexBinary(data);
   }

   @Test
   public void reads_text_forms() throws Exception
   {
      // The single-digit day and month are padded, and the two-digit year 24 reads as 2024.
      assertEquals("05.03.2024", new DLDate("5.3.24").toString());
      DLTime time = new DLTime("9:05");
      assertEquals("09:05", time.toString());
      // A time parsed without seconds encodes to two bytes, hour then minute.
      assertEquals("0905", written(time));
      assertEquals("17.12.2026 23:59:07", new DLDateTime(new DLDate("17.12.26"), new DLTime("23:59:07")).toString());
   }

   @Test(timeout = 10000)
   public void reads_and_writes_byte_forms() throws Exception
   {
      // The bytes are hour 0x17 = 23, minute 05, second 07, month 0x0C = 12, day 0x11 = 17 and
      // year 0x1A = 26, which prints as 17.12.2026 23:05:07.
      DLDateTime date_time = new DLDateTime(Utils.parseHexBinary("1705070C111A"), 0);
      assertEquals("17.12.2026 23:05:07", date_time.toString());
      assertEquals("1705070C111A", written(date_time));
      DLNumber1b number1b = new DLNumber1b(Utils.parseHexBinary("FF"), 0);
      assertEquals(255, number1b.get_value());
      assertEquals("FF", written(number1b));
      // The low byte comes first, so 34 12 is 0x1234.
      DLNumber2b number2b = new DLNumber2b(Utils.parseHexBinary("3412"), 0);
      assertEquals(0x1234, number2b.get_value());
      assertEquals("3412", written(number2b));
      // With all four bytes set the result is 4294967295, so the value is unsigned.
      DLNumber4b number4b = new DLNumber4b(Utils.parseHexBinary("FFFFFFFF"), 0);
      assertEquals(4294967295L, number4b.get_value());
      assertEquals("FFFFFFFF", written(number4b));
      // A little-endian IEEE 754 single: 3F800000 is 1.0.
      DLFloat number_float = new DLFloat(Utils.parseHexBinary("0000803F"), 0);
      assertEquals(1.0f, number_float.get_value(), 0);
      assertEquals("0000803F", written(number_float));
      // Signed hundredths with the low byte first: 0x3039 = 12345, that is 123.45.
      assertEquals(123.45f, new DLFloat2b(Utils.parseHexBinary("3930"), 0).get_value(), 0);
      // -18.3 becomes -1830 = 0xF8DA, written as DA F8.
      assertEquals("DAF8", written(new DLFloat2b(-18.3f)));
      // 1.239 is written as 123 hundredths (0x7B), so digits past the hundredths are dropped
      // rather than rounded up to 124.
      assertEquals("7B00", written(new DLFloat2b(1.239f)));
      // The eight ASCII digits 00000042 hold the number 42.
      DLTextNumber8b text_number = new DLTextNumber8b(Utils.parseHexBinary("3030303030303432"), 0);
      assertEquals(42, text_number.get_value());
      assertEquals("3030303030303432", written(text_number));
      // 123456789 has nine digits, one more than the eight-byte field holds, so encoding fails.
      text_number.set_value(123456789L);
      assertEquals("invalid data", assertThrows(Exception.class, () -> written(text_number)).getMessage());
      // Reading stops at the first zero byte, giving AB from four bytes.
      assertEquals("AB", new DLString(Utils.parseHexBinary("41420043"), 0, 4).get_value());
      // The given length of 3 caps the read even though four bytes are there.
      assertEquals("ABC", new DLString(Utils.parseHexBinary("41424344"), 0, 3).get_value());
   }

   @Test
   public void time_out_of_range_is_rejected() throws Exception
   {
      // 24:59:59 is accepted, so an hour of 24 is in range.
      assertEquals("24:59:59", new DLTime(Utils.parseHexBinary("183B3B"), 0, 3).toString());
      // An hour of 0x19 = 25 is refused.
      assertEquals("invalid data", assertThrows(Exception.class, () -> new DLTime(Utils.parseHexBinary("1900"), 0, 2)).getMessage());
      // A minute of 0x3C = 60 is refused.
      assertEquals("invalid data", assertThrows(Exception.class, () -> new DLTime(Utils.parseHexBinary("003C"), 0, 2)).getMessage());
      // A second of 60 is refused in the three-byte form.
      assertEquals("invalid data", assertThrows(Exception.class, () -> new DLTime(Utils.parseHexBinary("00003C"), 0, 3)).getMessage());
      // A four-byte time is refused for its length, not its values.
      assertEquals("invalid length", assertThrows(Exception.class, () -> new DLTime(Utils.parseHexBinary("00000000"), 0, 4)).getMessage());
      // Text with no minute part is refused.
      assertEquals("invalid data", assertThrows(Exception.class, () -> new DLTime("12")).getMessage());
   }
}

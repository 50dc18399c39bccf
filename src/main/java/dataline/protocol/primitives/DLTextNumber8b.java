/*
 * Holds a number sent as exactly eight ASCII digits.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLTextNumber8b extends Body
{
   /* properties */
   private long value;
   
   /* methods */
   public DLTextNumber8b(byte[] l_data, int l_offset) throws Exception
   {
      // Leading zeros are accepted, so "00000042" reads as 42; any non-digit character makes
      // parseLong throw.
      this.value = Long.parseLong(new String(l_data, l_offset, 8, "ASCII"));
   }
   
   public DLTextNumber8b(long l_value)
   {
      this.value = l_value;
   }
   
   public void set_value(long l_value)
   {
      this.value = l_value;
   }
   
   public long get_value()
   {
      return this.value;
   }

   @Override
   public String toString()
   {
      return Long.toString(this.value);
   }
   
   @Override
   public void build_data(int l_offset, byte[] l_raw_data) throws Exception
   {
      String tmp = Long.toString(this.value);
      // A number longer than eight characters cannot fit the field and throws rather than being
      // cut.
      if (8 < tmp.length())
      {
         throw new Exception("invalid data");
      }

      /* pad with leading zeros to 8 digits */
      while (8 != tmp.length())
      {
         // Left-pads with zeros, e.g. 42 becomes "00000042".
         tmp = "0" + tmp;
      }

      System.arraycopy(tmp.getBytes(), 0, l_raw_data, l_offset, 8);
   }
   
   @Override
   public int get_length() { return 8; }
}

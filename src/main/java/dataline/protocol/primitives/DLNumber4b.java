/*
 * Holds an unsigned 32-bit number, least significant byte first, kept in a long so the full range
 * 0..4294967295 stays positive.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLNumber4b extends Body
{
   /* properties */
   private long value;
   
   /* methods */
   public DLNumber4b(byte[] l_data, int l_offset) throws Exception
   {
      // Each byte is widened to long before multiplying, so a top byte of 0x80 gives 2147483648
      // and not an int overflow to a negative value.
      this.value = (((long)((l_data[l_offset + 3]) & 0xff)) * 16777216) + (((long)((l_data[l_offset + 2]) & 0xff)) * 65536) +
                      (((long)((l_data[l_offset + 1]) & 0xff)) * 256) + (((long)(l_data[l_offset + 0]) & 0xff));
   }
   
   public DLNumber4b(long l_value)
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
      // Only the low 32 bits of the long are written.
      l_raw_data[l_offset + 0] = ((byte)(this.value & 0xff));
      l_raw_data[l_offset + 1] = ((byte)((this.value >> 8) & 0xff));
      l_raw_data[l_offset + 2] = ((byte)((this.value >> 16) & 0xff));
      l_raw_data[l_offset + 3] = ((byte)((this.value >> 24) & 0xff));   
   }
   
   @Override
   public int get_length() { return 4; }
}

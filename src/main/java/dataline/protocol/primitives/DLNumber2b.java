/*
 * Holds an unsigned 16-bit number stored least significant byte first, so it reads as 0..65535.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLNumber2b extends Body
{
   /* properties */
   private int value;
   
   /* methods */
   public DLNumber2b(byte[] l_data, int l_offset) throws Exception
   {
      // The second byte is the high part: bytes 34 12 give 0x12*256 + 0x34 = 4660.
      this.value = (((l_data[l_offset + 1]) & 0xff) * 256) + ((l_data[l_offset + 0]) & 0xff);
   }
   
   public DLNumber2b(int l_value)
   {
      this.value = l_value;
   }
   
   public void set_value(int l_value)
   {
      this.value = l_value;
   }
   
   public int get_value()
   {
      return this.value;
   }
   
   @Override
   public String toString()
   {
      return Integer.toString(this.value);
   }
   
   @Override
    public void build_data(int l_offset, byte[] l_raw_data) throws Exception
    {
       l_raw_data[l_offset + 0] = ((byte)(this.value & 0xff));
       // Only the low 16 bits are written; any higher bits of the int are dropped.
       l_raw_data[l_offset + 1] = ((byte)((this.value >> 8) & 0xff));
    }
   
   @Override
   public int get_length() { return 2; }
}

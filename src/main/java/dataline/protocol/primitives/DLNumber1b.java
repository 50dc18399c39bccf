/*
 * Holds an unsigned one-byte number, read as 0..255 and written as its low 8 bits.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLNumber1b extends Body
{
   /* properties */
   private int value;
   
   /* methods */
   public DLNumber1b(byte[] l_data, int l_offset) throws Exception
   {
      this.value = ((l_data[l_offset + 0]) & 0xff);
   }
   
   public DLNumber1b(int l_value)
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
      // Masking keeps only the low byte, so 300 is written as 44 and -1 as 255.
      l_raw_data[l_offset + 0] = ((byte)(this.value & 0xff));
   }
   
   @Override
   public int get_length() { return 1; }
}

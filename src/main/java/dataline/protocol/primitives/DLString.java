/*
 * Holds text read from a fixed-size slot that may end early at a zero byte, and writes the text
 * back with no terminator or padding.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLString extends Body
{
   /* properties */
   private String value = "";
   
   /* methods */
   public DLString(byte[] l_data, int l_offset, int l_length) throws Exception
   {
      int end_pos = 0;

      /* the string ends at the first zero byte or after l_length bytes */
      while((end_pos < l_length) && (0 != l_data[l_offset + end_pos]))
      {
         end_pos++;
      }

      System.out.println("!!!end_pos:" + Integer.toString(end_pos));

      // Only the bytes before the first zero are decoded, or all l_length bytes if there is none;
      // a slot that starts with zero gives an empty string.
      this.value = new String(l_data, l_offset, end_pos, "ASCII");
   }
   
   public DLString(String l_value)
   {
      this.value = l_value;
   }
   
   public String get_value()
   {
      return this.value;
   }
   
   @Override
   public String toString()
   {
      return this.value;
   }
   
   @Override
   public void build_data(int l_offset, byte[] l_raw_data) throws Exception
   {
      // Copies value.length() bytes, the same count get_length reports, from the platform default
      // charset.
      System.arraycopy(this.value.getBytes(), 0, l_raw_data, l_offset, this.value.length());
   }
   
   @Override
   public int get_length() { return this.value.length(); }
}

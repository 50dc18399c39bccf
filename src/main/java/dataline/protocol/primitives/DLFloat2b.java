/*
 * Carries a decimal value with two places as a signed 16-bit count of hundredths, least
 * significant byte first.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class DLFloat2b extends Body
{
   /* properties */
   private float value;
   
   /* methods */
   public DLFloat2b(byte[] l_data, int l_offset) throws Exception
   {
      ByteBuffer bb = ByteBuffer.allocate(2);
      // Swapping the two bytes into the big-endian buffer lets getShort read them signed, e.g.
      // bytes 8A F8 give -1910 and so -19.1.
      bb.put(l_data[l_offset + 1]);
      bb.put(l_data[l_offset]);
      bb.flip();
      this.value = bb.getShort() / 100.0f;
   }
   
   public DLFloat2b(float l_value)
   {
      this.value = l_value;
   }
   
   public void set_value(float l_value)
   {
      this.value = l_value;
   }
   
   public float get_value()
   {
      return this.value;
   }
   
   @Override
   public String toString()
   {
      return Float.toString(this.value);
   }
   
   @Override
   public void build_data(int l_offset, byte[] l_raw_data) throws Exception
   {
      ByteBuffer bb = ByteBuffer.allocate(2);
      // Scaled from the float's decimal text, so -18.3 gives -1830. Any digits past the hundredths
      // are dropped toward zero.
      bb.putShort(new BigDecimal(Float.toString(this.value)).movePointRight(2).shortValue());
      bb.flip();
      // Values outside -327.68..327.67 do not fit in 16 bits and wrap when narrowed; the low byte
      // goes first.
      l_raw_data[l_offset + 0] = bb.array()[1];
      l_raw_data[l_offset + 1] = bb.array()[0];
   }
   
   @Override
   public int get_length()
   {
      return 2;
   }
}

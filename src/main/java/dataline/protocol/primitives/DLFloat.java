/*
 * Wraps a 32-bit IEEE 754 float that is stored least significant byte first; reading and writing
 * both reverse the bytes around a big-endian ByteBuffer.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

import java.nio.ByteBuffer;

public class DLFloat extends Body
{
   /* properties */
   private float value;
   
   /* methods */
   public DLFloat(byte[] l_data, int l_offset) throws Exception
   {
      ByteBuffer bb = ByteBuffer.allocate(4);
      // ByteBuffer defaults to big-endian, so the stored bytes are put in reverse order before
      // getFloat.
      bb.put(l_data[l_offset + 3]);
      bb.put(l_data[l_offset + 2]);
      bb.put(l_data[l_offset + 1]);
      bb.put(l_data[l_offset + 0]);
      bb.flip();
      this.value = bb.getFloat();
   }
   
   public DLFloat(float l_value)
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
      ByteBuffer bb = ByteBuffer.allocate(4);
      bb.putFloat(this.value);
      bb.flip();
      // putFloat yields big-endian bytes, and copying them backwards restores the stored order,
      // e.g. 1.0f is 3F 80 00 00 in the buffer and 00 00 80 3F in the record.
      l_raw_data[l_offset + 0] = bb.array()[3];
      l_raw_data[l_offset + 1] = bb.array()[2];
      l_raw_data[l_offset + 2] = bb.array()[1];
      l_raw_data[l_offset + 3] = bb.array()[0];
   }
   
   @Override
   public int get_length()
   {
      return 4;
   }
}

/*
 * Combines a time and a date into one record, with the time bytes first and the date bytes after
 * them; reading always takes a 3-byte time with seconds at offset 0 and the date at offset 3, six
 * bytes in all.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLDateTime extends Body
{
   /* properties */
   private DLTime time;
   private DLDate date;
   
   /* methods */
   public DLDateTime(byte[] l_data, int l_offset) throws Exception
   {
      this.time = new DLTime(l_data, l_offset + 0, 3);
      this.date = new DLDate(l_data, l_offset + 3);
   }
   
   public DLDateTime(DLDate l_date, DLTime l_time)
   {
      this.date = l_date;
      this.time = l_time;
   }
   
   public DLDate get_date() { return this.date; }
   
   public DLTime get_time() { return this.time; }
   
   @Override
   public String toString()
   {
      return this.date.toString() + " " + this.time.toString();
   }
   
   @Override
   public void build_data(int l_offset, byte[] l_raw_data) throws Exception
   {
      this.time.build_data(l_offset + 0, l_raw_data);
      this.date.build_data(l_offset + 3, l_raw_data);
   }
   
   @Override
   public int get_length()
   {
      // The sum of both parts, so 6 when the time has seconds.
      return this.time.get_length() + this.date.get_length();
   }
}

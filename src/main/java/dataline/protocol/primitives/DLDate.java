/*
 * Holds a calendar date as day, month and a one-byte year, and converts it between a 3-byte
 * record, a day.month.year string and a dd.mm.2yyy display string. The byte constructor and
 * build_data use the same month, day, year byte order, so a parsed date writes back to the same
 * bytes.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLDate extends Body
{
   /* properties */
   private int day;
   private int month;
   private int year; 
   
   /* methods */
   public DLDate(byte[] l_data, int l_offset) throws Exception
   {
      /* set values */
      this.month = (l_data[l_offset + 0] & 0xff);
      // Each byte is read unsigned, so every field falls in 0..255; a month or day out of range is
      // only printed as a warning and kept.
      this.day = (l_data[l_offset + 1] & 0xff);
      this.year = (l_data[l_offset + 2] & 0xff);
      
      /* check values - therefor we are restrictive with just checking the main structure of the data - NOT the year */
      if ((1 > this.month) || (12 < this.month) || (1 > this.day) || (31 < this.day))
      {
         /* only report, the values are kept */
         System.out.println("invalid data");
      }
   }
   
   public DLDate(int l_day, int l_month, int l_year)
   {
      this.day = l_day;
      this.month = l_month;
      this.year = l_year;
   }
   
   public DLDate(String l_date)
   {
      // Expects day.month.year, e.g. "7.3.24" gives day 7, month 3, year 24; fewer than three
      // parts or a non-numeric part throws.
      String[] parts = l_date.split("\\.");

      this.day   = Integer.parseInt(parts[0]);
      this.month = Integer.parseInt(parts[1]);
      this.year  = Integer.parseInt(parts[2]);      
   }
   
   public int get_day()   { return this.day; }
   public int get_month() { return this.month; }
   public int get_year()  { return this.year; }
   
   @Override
   public String toString()
   {
      // Year 24 renders as ".2024" and year 5 as ".2005": the literal 2 followed by the year
      // zero-padded to three digits.
      return ((10 > this.day) ? "0" : "") + Integer.toString(this.day) + "." +
             ((10 > this.month) ? "0" : "") + Integer.toString(this.month) + ".2" +
             ((100 > this.year) ? "0" : "") + ((10 > this.year) ? "0" : "") + Integer.toString(this.year);
   }
   
   @Override
    public void build_data(int l_offset, byte[] l_raw_data) throws Exception
    {
       l_raw_data[l_offset + 0] = (byte)this.month;
       l_raw_data[l_offset + 1] = (byte)this.day;
       l_raw_data[l_offset + 2] = (byte)this.year;
    }
   
   @Override
    public int get_length() { return 3; }
}

/*
 * Holds a time of day as hours and minutes with optional seconds, in a 2-byte or 3-byte record or
 * an hh:mm[:ss] string. A null seconds field marks the short form: it sets the byte length,
 * whether a third byte is written and whether toString adds ":ss", so the form given at
 * construction carries through to output.
 */
package dataline.protocol.primitives;

import dataline.protocol.Body;

public class DLTime extends Body
{
   /* properties */
   private int hours;
   private int minutes;
   /**
    * Null means the time has no seconds part; zero is a real seconds value.
    */
   private Integer seconds;
   
   /* methods */
   public DLTime(byte[] l_data, int l_offset, int l_length) throws Exception
   {
      /* init */
       this.seconds = null;
      
      /* check */
      if ((2 > l_length) || (3 < l_length))
      {
         /* throw exception */
         throw new Exception("invalid length");
      }
      
      /* set values */
      this.hours = (l_data[l_offset + 0] & 0xff);
      this.minutes = (l_data[l_offset + 1] & 0xff);
      // A third byte is read only for length 3; the check after it accepts hours 0..24 and minutes
      // and seconds 0..59, and throws otherwise.
      if (3 == l_length)
      {
         /* set */
         this.seconds = (l_data[l_offset + 2] & 0xff);
      }
      
      /* check values */
      if ((24 < this.hours) || (59 < this.minutes) || ((null != this.seconds) && (59 < this.seconds.intValue())))
      {
         /* throw exception */
         throw new Exception("invalid data");
      }
   }
   
   /**
    * Leaves seconds null, giving the 2-byte form; neither the int nor the String constructors
    * check ranges.
    */
   public DLTime(int l_hours, int l_minutes)
   {
      this.hours = l_hours;
      this.minutes = l_minutes;
   }
   
   public DLTime(int l_hours, int l_minutes, int l_seconds)
   {
      this.hours = l_hours;
      this.minutes = l_minutes;
      this.seconds = l_seconds;
   }
   
   public DLTime(String l_time) throws Exception
   {
      // "12:05" gives two parts and no seconds, "12:05:30" gives three; any other count throws.
      String[] parts = l_time.split("\\:");

      /* check */
      if ((2 > parts.length) || (3 < parts.length))
      {
         /* throw exception */
          throw new Exception("invalid data");
      }

      this.hours = Integer.parseInt(parts[0]);
      this.minutes = Integer.parseInt(parts[1]);
      if (3 == parts.length)
      {
         /* set */
         this.seconds = Integer.parseInt(parts[2]);
      }      
   }
   
   public int     get_hours()   { return this.hours; }
   public int     get_minutes() { return this.minutes; }
   public Integer get_seconds() { return this.seconds; }
   
   @Override
   public String toString()
   {
      return ((10 > this.hours) ? "0" : "") + Integer.toString(this.hours) + ":" +
             ((10 > this.minutes) ? "0" : "") + Integer.toString(this.minutes) +
              ((null == this.seconds) ? "" : (":" + ((10 > this.seconds.intValue()) ? "0" : "") + Integer.toString(this.seconds.intValue())));
   }
   
    @Override
    public void build_data(int l_offset, byte[] l_raw_data) throws Exception
    {
       l_raw_data[l_offset + 0] = ((byte)this.hours);
       l_raw_data[l_offset + 1] = ((byte)this.minutes);
       if (null != this.seconds)
       {
          // The third byte is written only when seconds exist, so a 2-byte buffer is enough for
          // the short form.
          l_raw_data[l_offset + 2] = this.seconds.byteValue();
       }
    }
    
    @Override
    public int get_length()
    {
      return (null == this.seconds) ? 2 : 3;
    }
}

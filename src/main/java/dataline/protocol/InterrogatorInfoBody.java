/*
 * Holds the interrogator-info payload: trip start date and time, a sampling interval, a record
 * count and the first-record date. It is parsed from a frame at fixed offsets or built from
 * values, and build_data writes the same offsets back.
 */
package dataline.protocol;

import dataline.protocol.primitives.DLDate;
import dataline.protocol.primitives.DLNumber2b;
import dataline.protocol.primitives.DLTime;

public class InterrogatorInfoBody extends Body {
	
	private DLDate trip_start_date;
	private DLTime trip_start_time;
	private DLNumber2b interval;
	private DLDate first_record;
	private DLNumber2b records;

	@Override
	public void build_data(int l_offset, byte[] l_raw_data) throws Exception {
		// Layout from the offset: date at bytes 0–2, time at 3–4, interval at 5–6, record count at
		// 7–8 and first-record date from 9. Records come before the first-record date in the
		// bytes, which differs from the field order.
		this.trip_start_date.build_data(l_offset + 0, l_raw_data);
		this.trip_start_time.build_data(l_offset + 3, l_raw_data);

		this.interval.build_data(l_offset + 5, l_raw_data);

		this.records.build_data(l_offset + 7, l_raw_data);
		this.first_record.build_data(l_offset + 9, l_raw_data);
	}
	
	/**
	 * Interval and record count are plain ints here and are wrapped into 2-byte numbers; no
	 * adjustment is applied to the interval.
	 */
	public InterrogatorInfoBody(DLDate l_trip_start_date, DLTime l_trip_start_time, int l_interval, DLDate l_first_record, int l_records) {
		this.trip_start_date = l_trip_start_date;
		this.trip_start_time = l_trip_start_time;
		this.interval = new DLNumber2b(l_interval);
		this.first_record = l_first_record;
		this.records = new DLNumber2b(l_records);
	}
	
	/**
	 * With l_length zero or less every field stays null. The time is read with a width of 2 so
	 * that it fits between the date and the interval.
	 */
	public InterrogatorInfoBody(byte[] l_raw_data, int l_offset, int l_length) throws Exception {
		if (0 < l_length) {
			this.trip_start_date = new DLDate(l_raw_data, l_offset);
			this.trip_start_time = new DLTime(l_raw_data, l_offset + 3, 2);
			this.interval = new DLNumber2b(l_raw_data, l_offset + 5);
			// parsed interval is incremented by one
			this.interval.set_value(this.interval.get_value() + 1);
			this.records = new DLNumber2b(l_raw_data, l_offset + 7);
			this.first_record = new DLDate(l_raw_data, l_offset + 9);
		}
	}
	
	public DLDate get_trip_start_date() {
		return this.trip_start_date;
	}
	
	public DLTime get_trip_start_time() {
		return this.trip_start_time;
	}
	
	public DLNumber2b get_interval() {
		return this.interval;
	}
	
	public DLNumber2b get_records() {
		return this.records;
	}
	
	public DLDate get_first_record() {
		return this.first_record;
	}

	/**
	 * The sum of the five field widths; with the layout above this comes to 9 plus the
	 * first-record date width.
	 */
	public int get_length() {
		return this.trip_start_date.get_length()
		+ this.trip_start_time.get_length()
		+ this.interval.get_length()
		+ this.records.get_length()
		+ this.first_record.get_length();
	}
	
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.trip_start_date + "," + this.interval + "," + this.records + "," + this.first_record + ")";
	}

}

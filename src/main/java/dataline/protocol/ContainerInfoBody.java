/*
 * Holds the container-info payload: an 8-byte text number, a 2-byte number and a container id
 * padded to 22 bytes. It can be parsed from a frame or built from values, and it writes back the
 * same layout.
 */
package dataline.protocol;

import dataline.protocol.primitives.DLNumber2b;
import dataline.protocol.primitives.DLString;
import dataline.protocol.primitives.DLTextNumber8b;

public class ContainerInfoBody extends Body {
	
	private DLTextNumber8b	sn;
	private DLNumber2b		sw_rev;
	private DLString 		container_id;
	
	@Override
	public void build_data(int l_offset, byte[] l_raw_data) throws Exception {
		this.sn.build_data(l_offset+0, l_raw_data);
		this.sw_rev.build_data(l_offset+8, l_raw_data);
		// The id is encoded as ASCII and must fit in 22 bytes; a longer id throws before anything
		// is copied. A 10-byte id fills bytes 10–19, and bytes 20–31 are zeroed.
		byte[] tmp = this.container_id.get_value().getBytes("ASCII");
		if (tmp.length > 22) {
			throw new Exception("big size for container id");
		}
		System.arraycopy(tmp, 0, l_raw_data, l_offset + 10, tmp.length);
		for (int f = tmp.length; f < 22; f++) {
			l_raw_data[l_offset + 10 + f] = 0;
		}
	}
	
	public ContainerInfoBody() {
		super();
	}
	
	public ContainerInfoBody(long l_sn, int l_sw_rev, DLString l_container_id) {
		this.sn = new DLTextNumber8b(l_sn);
		this.sw_rev = new DLNumber2b(l_sw_rev);
		this.container_id = l_container_id;
	}
	
	/**
	 * When l_length is zero or less, all three fields stay null. The id is always read as a fixed
	 * 22-byte field starting 10 bytes in.
	 */
	public ContainerInfoBody(byte[] l_raw_data, int l_offset, int l_length) throws Exception {
		if (0 < l_length) {
			this.sn = new DLTextNumber8b(l_raw_data, l_offset + 0);
			this.sw_rev = new DLNumber2b(l_raw_data, l_offset + 8);
			this.container_id = new DLString(l_raw_data, l_offset + 8+2, 22);
		}
	}
	
	public DLTextNumber8b get_sn() {
		return this.sn;
	}
	
	public DLString get_container_id() {
		return this.container_id;
	}
	
	public DLNumber2b get_sw_rev() {
		return this.sw_rev;
	}
	
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.sn + "," + this.container_id + "," + this.sw_rev + ")"; 
	}

	@Override
	public int get_length() {
		// The id always counts as 22 bytes, whatever its text length, to match the zero padding in
		// build_data.
		return this.sn.get_length()  + this.sw_rev.get_length() + 22;
	}

}

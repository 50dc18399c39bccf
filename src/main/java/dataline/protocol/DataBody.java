/*
 * Payload made from a hex string; build_data copies the decoded bytes unchanged to the offset, and
 * get_length is their count.
 */
package dataline.protocol;

import c5277_interfaces.Utils;

public class DataBody extends Body {

	private byte[] data;
	
	@Override
	public void build_data(int l_offset, byte[] l_raw_data) throws Exception {
		System.arraycopy(this.data, 0,l_raw_data,l_offset, this.data.length);
	}
	
	public DataBody(String l_hex_data) {
		this.data = Utils.parseHexBinary(l_hex_data);
	}
	
	public String toString() {
		return this.getClass().getSimpleName();
	}

	public int get_length() {
		return this.data.length;
	}

}

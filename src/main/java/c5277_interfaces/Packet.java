package c5277_interfaces;

/**
 * The bytes of one frame and their count.
 */
public class Packet {

	protected int length;
	protected byte[] raw_data;

	public Packet() {
	}

	public Packet(byte[] l_data) {
		this.raw_data = l_data;
		this.length = l_data.length;
	}

	public Packet(Packet l_packet) {
		this.raw_data = l_packet.raw_data;
		this.length = l_packet.length;
	}

	public byte[] get_raw_data() {
		return this.raw_data;
	}

}

/*
 * Encodes and decodes serial frames laid out as two-byte source and destination addresses, a
 * data-length byte, a word, an operation byte and data, followed by a CRC-16/ARC whose low byte
 * comes first. When data carries a function, byte 8 is an extra octet, bytes 9–10 are the function
 * code and the body starts at byte 11. The parsing constructor strips leading zeros, checks length
 * and CRC, then picks a Body type from the operation and function. build_data goes the other way
 * and fills raw_data and length from the fields.
 */
package dataline.protocol;

import c5277_interfaces.Packet;
import c5277_interfaces.Utils;

import com.crccalc.Crc16;
import com.crccalc.CrcCalculator;

import dataline.enums.EFunction;
import dataline.enums.EOperation;
import dataline.protocol.primitives.DLDate;
import dataline.protocol.primitives.DLDateTime;
import dataline.protocol.primitives.DLFloat2b;
import dataline.protocol.primitives.DLNumber4b;
import dataline.protocol.primitives.DLString;
import dataline.protocol.primitives.DLTime;

public class SerialPacket extends Packet {

	public static final int SRC_ADDRx24 = 0x24;
	public static final int SRC_ADDRx30 = 0x30;
	public static final int DST_ADDR = 0xEF;

	private int src_addr;
	private int dst_addr;
	private int unknown_word = 0x0000;
	private EOperation eo;
	private int unknown_octet = 0x0000;
	private EFunction ef;
	private int data_length;
	private Body body;
	/**
	 * CRC-16/ARC over the header and data; one calculator per packet is used for both building and
	 * checking.
	 */
	private CrcCalculator cc = new CrcCalculator(Crc16.Crc16Arc);

	public int get_src_addr() {
		return this.src_addr;
	}

	public int get_dst_addr() {
		return this.dst_addr;
	}

	public EOperation get_operation() {
		return this.eo;
	}

	public EFunction get_function() {
		return this.ef;
	}

	public Body get_body() {
		return this.body;
	}
	
	/**
	 * Three shapes: ACK is a single zero byte, a packet with no function puts the body at byte 8,
	 * and a packet with a function puts octet and code at 8–10 and the body at 11.
	 */
	public void build_data() throws Exception {
		if (EOperation.ACK == this.eo) {
			// ack answer
			this.length = 1;
			this.raw_data = new byte[this.length];
			this.raw_data[0] = 0;
		}
		else if (null == this.ef) {
			// Frame size is 8 header bytes, then data, then 2 CRC bytes; with data_length 0 this
			// gives 10 bytes.
			this.length = 8 + this.data_length + 2;
			this.raw_data = new byte[this.length];
			this.raw_data[0] = (byte)(this.src_addr & 0xff);
			this.raw_data[1] = (byte)((this.src_addr >> 8) & 0xff);

			this.raw_data[2] = (byte)(this.dst_addr & 0xff);
			this.raw_data[3] = (byte)((this.dst_addr >> 8) & 0xff);

			// Only the low 8 bits are kept, so data longer than 255 bytes would not be described
			// correctly by this byte.
			this.raw_data[4] = (byte)(this.data_length);

			this.raw_data[5] = (byte)(this.unknown_word & 0xff);
			this.raw_data[6] = (byte)((this.unknown_word >> 8) & 0xff);
			this.raw_data[7] = (byte)this.eo.get_id();

			if (null != this.body) {
				this.body.build_data(8, this.raw_data);
			}

			// The CRC covers every byte before it and is stored low byte first right after the
			// data.
			long crc = this.cc.Calc(this.raw_data, 0, 8 + this.data_length);

			this.raw_data[8 + this.data_length + 0] = (byte)(crc & 0xFF);
			this.raw_data[8 + this.data_length + 1] = (byte)((crc >> 8) & 0xFF);
		} else {
			// packet with function
			this.length = 8 + this.data_length + 2;
			this.raw_data = new byte[this.length];
			this.raw_data[0] = (byte)(this.src_addr & 0xff);
			this.raw_data[1] = (byte)((this.src_addr >> 8) & 0xff);

			this.raw_data[2] = (byte)(this.dst_addr & 0xff);
			this.raw_data[3] = (byte)((this.dst_addr >> 8) & 0xff);

			this.raw_data[4] = (byte)(this.data_length);
			this.raw_data[5] = (byte)(this.unknown_word & 0xff);
			this.raw_data[6] = (byte)((this.unknown_word >> 8) & 0xff);
			this.raw_data[7] = (byte)(this.eo.get_id());
			this.raw_data[8] = (byte)this.unknown_octet;
			this.raw_data[9] = (byte)((this.ef.get_id()) & 0xff);
			this.raw_data[10] = (byte)((this.ef.get_id() >> 8) & 0xff);

			if (null != this.body) {
				this.body.build_data(11, this.raw_data);
			}

			// crc
			long crc = this.cc.Calc(this.raw_data, 0, 8 + this.data_length);

			this.raw_data[8 + this.data_length + 0] = (byte)(crc & 0xFF);
			this.raw_data[8 + this.data_length + 1] = (byte)((crc >> 8) & 0xFF);
		}
	}
	
	public SerialPacket() {
		super();
	}
	
	public SerialPacket(byte[] l_data) {
		super(l_data);
	}
	
	/**
	 * Leaves ef and body null and data_length 0, so build_data makes either the one-byte ACK or a
	 * bare 10-byte frame to DST_ADDR.
	 */
	public SerialPacket(EOperation l_eo, int l_src_addr) {
		this.src_addr = l_src_addr;
		this.dst_addr = SerialPacket.DST_ADDR;
		this.eo = l_eo;
	}

	public SerialPacket(int l_src_addr, int l_dst_addr, EOperation l_eo, EFunction l_ef, Body l_body) {
		this.src_addr = l_src_addr;
		this.dst_addr = l_dst_addr;
		this.eo = l_eo;
		this.ef = l_ef;
		// Adds 3 for the octet and two-byte function code that come before the body.
		this.data_length = null == l_body ? 3 : 3 + l_body.get_length();
		this.body = l_body;
	}
	
	public SerialPacket(int l_src_addr, int l_dst_addr, EOperation l_eo, Body l_body) {
		this.src_addr = l_src_addr;
		this.dst_addr = l_dst_addr;
		this.eo = l_eo;
		// Without a function the data is just the body, or nothing when the body is null.
		this.data_length = null == l_body ? 0 : l_body.get_length();
		this.body = l_body;
	}
	
	/**
	 * Leading zero bytes are dropped before the header is read, but the last byte is kept, so a
	 * lone zero byte reads as an ACK.
	 */
	public SerialPacket(Packet l_packet) throws Exception {
		super(l_packet);
		int real_begin = 0; 
		System.out.println("$$$1:" + Utils.printHexBinary(this.raw_data));
		// skip 0 at beginning, keeping the last byte
		for (real_begin = 0; real_begin < this.raw_data.length - 1 && 0 == this.raw_data[real_begin]; real_begin++);
		System.out.println("$$$2:" + Integer.toString(real_begin));
		if (0 != real_begin) {
			byte[] tmp = new byte[this.raw_data.length - real_begin];
			System.arraycopy(this.raw_data, real_begin, tmp, 0, tmp.length);
			this.raw_data = tmp;
		}
		System.out.println("$$$3:" + Utils.printHexBinary(this.raw_data));
		if (1 == this.raw_data.length && 0 == (this.raw_data[0] & 0xff)) {
			// ACK
			this.eo = EOperation.ACK;
			return;
		}
		// Anything other than an ACK needs at least the 8-byte header and the 2 CRC bytes.
		if (this.raw_data.length < 8 + 2) {
			throw new Exception("Invalid packet length");
		}
		// Both addresses are little-endian: bytes 24 00 read as 0x0024.
		this.src_addr = (this.raw_data[1] & 0xff) * 256 + (this.raw_data[0] & 0xff);
		this.dst_addr = (this.raw_data[3] & 0xff) * 256 + (this.raw_data[2] & 0xff);
		this.data_length = this.raw_data[4] & 0xff;
		// This second check uses the declared data length, so the CRC bytes can be read without
		// going past the array.
		if (this.raw_data.length < 8 + this.data_length + 2) {
			throw new Exception("Invalid packet length");
		}
		long crc = this.cc.Calc(this.raw_data, 0, 8 + this.data_length);
		// The frame is accepted only if both CRC bytes match; otherwise the Invalid CRC exception
		// at the end is thrown.
		if ((crc & 0xff) == (this.raw_data[8 + this.data_length + 0] & 0xff) && ((crc >> 8) & 0xff) == (this.raw_data[8 + this.data_length + 1] & 0xff)) {
			this.unknown_word = (this.raw_data[6] & 0xff) * 256 + (this.raw_data[5] & 0xff);
			this.eo = EOperation.fromInt(this.raw_data[7] & 0xff);
			if (EOperation._UNSUPPORTED == this.eo) {
				throw new UnsupportedOperationException("Unsupported response, id:" + Integer.toString(this.raw_data[7] & 0xff));
			}
			this.unknown_octet = this.raw_data[8] & 0xff;
			// When data_length is 1 or less, only the octet is present: ef and body stay null.
			if (1 < this.data_length) {
				// have function
				this.ef = EFunction.fromInt((this.raw_data[10] & 0xff) * 256 + (this.raw_data[9] & 0xff));
				if (EFunction._UNSUPPORTED == this.ef) {
					throw new UnsupportedOperationException("Unsupported function, id:" + Integer.toHexString((this.raw_data[10] & 0xff) * 256 + (this.raw_data[9] & 0xff)));
				}
				// READ frames do not get a parsed body from this switch.
				if (EOperation.READ == this.eo) {
					switch (this.ef) {
						default:
							break;
					}
				}
				if (EOperation.WRITE == this.eo) {
					switch (this.ef) {
						case CONTAINER_ID:
							// The string spans the whole data after the 3 function bytes.
							this.body = new DLString(this.raw_data, 11, this.data_length - 3);
							break;
						case SETPOINT:
							this.body = new DLFloat2b(this.raw_data, 11);
							break;
						case COMPRESSOR_HOURS_METER:
							this.body = new DLNumber4b(this.raw_data, 11);
							break;
						case DATETIME:
							// The time comes first in the bytes, 3 wide at byte 11, and the date
							// follows at byte 14.
							this.body = new DLDateTime(new DLDate(this.raw_data, 11+3), new DLTime(this.raw_data, 11, 3));
							break;
						default:
							break;
					}
				}
				if (EOperation.OK == this.eo) {
					// response, parse data
					switch (this.ef) {
						case CONTAINER_ID:
							// response is the container id string
							this.body = new DLString(this.raw_data, 11, this.data_length - 3);
							break;
						case SETPOINT:
							this.body = new DLFloat2b(this.raw_data, 11);
							break;
						case DATETIME:
							this.body = new DLDateTime(new DLDate(this.raw_data, 11+3), new DLTime(this.raw_data, 11, 3));
							break;
						case GET_CONTAINER_INFO:
							// The body length passed on is the data length less the 3 function
							// bytes, so a zero-length body leaves the info fields null.
							this.body = new ContainerInfoBody(this.raw_data, 11, this.data_length - 3);
							break;
						case GET_INTERROGATOR_INFO:
							this.body = new InterrogatorInfoBody(this.raw_data, 11, this.data_length - 3);
							break;
						case TEMPERATURES_ARRAY:
							this.body = new TemperaturesArrayBody(this.raw_data, 11);
							break;
						case HELLO:
							// HELLO replies carry no body.
							this.body = null;
							break;
						default:
							// Under OK, a function without a case here throws instead of leaving
							// the body null.
							throw new UnsupportedOperationException("Unsupported function:" + this.ef.toString());
					}
				}
			}
		} else {
			throw new Exception("Invalid CRC");
		}
	}
	
	public String toString() {
		return this.getClass().getSimpleName() + "[" + this.eo.toString() + " " + (null == this.ef ? "" : this.ef.toString()) + "]" + (null == this.body ? "" : (", body:" + this.body));
	}

}

/*
 * Maps six temperature readings onto a fixed 228-byte block. Parsing reads them at fixed offsets,
 * and build_data writes them into a zeroed block that is then copied into the frame.
 */
package dataline.protocol;

import dataline.protocol.primitives.DLFloat;

public class TemperaturesArrayBody extends Body {
	
	private DLFloat usda1;
	private DLFloat usda2;
	private DLFloat usda3;
	private DLFloat cargo;
	private DLFloat supply;
	private DLFloat _return;
	
	@Override
	public void build_data(int l_offset, byte[] l_raw_data) throws Exception {
		// Every byte not written below stays zero.
		byte[] tmp = new byte[228];
		for (int f = 0; f < tmp.length; f++) {
			tmp[f] = 0;
		}
		// Return and supply are written twice: at 18 and 22, in swapped order, and again at 102
		// and 106, which are the only places the parsing constructor reads them.
		this._return.build_data(18, tmp);
		this.supply.build_data(22, tmp);

		// The three USDA readings and the cargo reading take consecutive 4-byte slots from 74 to
		// 89.
		this.usda1.build_data(74, tmp);
		this.usda2.build_data(78, tmp);
		this.usda3.build_data(82, tmp);
		this.cargo.build_data(86, tmp);

		this.supply.build_data(102, tmp);
		this._return.build_data(106, tmp);
		// The whole 228 bytes are copied, so the target must have at least l_offset + 228 bytes.
		System.arraycopy(tmp, 0, l_raw_data, l_offset, tmp.length);
	}

	public TemperaturesArrayBody() {
		super();
	}

	public TemperaturesArrayBody(DLFloat l_usda1, DLFloat l_usda2, DLFloat l_usda3, DLFloat l_cargo, DLFloat l_supply, DLFloat l_return) {
		this.usda1 = l_usda1;
		this.usda2 = l_usda2;
		this.usda3 = l_usda3;
		this.cargo = l_cargo;
		this.supply = l_supply;
		this._return = l_return;
	}

	/**
	 * Only offsets 74–89 and 102–109 past l_offset are read; the copies at 18 and 22 are ignored.
	 */
	public TemperaturesArrayBody(byte[] l_raw_data, int l_offset) throws Exception {
		this.usda1 = new DLFloat(l_raw_data, l_offset + 74);
		this.usda2 = new DLFloat(l_raw_data, l_offset + 78);
		this.usda3 = new DLFloat(l_raw_data, l_offset + 82);
		this.cargo = new DLFloat(l_raw_data, l_offset + 86);
		this.supply = new DLFloat(l_raw_data, l_offset + 102);
		this._return = new DLFloat(l_raw_data, l_offset + 106);
	}
	
	public DLFloat get_usda1() {
		return this.usda1;
	}
	
	public DLFloat get_usda2() {
		return this.usda2;
	}
	
	public DLFloat get_usda3() {
		return this.usda3;
	}
	
	public DLFloat get_cargo() {
		return this.cargo;
	}
	
	public DLFloat get_supply() {
		return this.supply;
	}
	
	public DLFloat get_return() {
		return this._return;
	}
	
	public String toString() {
		return this.getClass().getSimpleName();
	}

	public int get_length() {
		// The length is fixed whatever the readings are, to match the block that build_data
		// copies.
		return 228;
	}

}

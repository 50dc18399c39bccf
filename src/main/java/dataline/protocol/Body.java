/*
 * Base for frame payloads that report their byte length and write themselves into a frame buffer
 * at an offset.
 */
package dataline.protocol;

public abstract class Body {
	
	public abstract int get_length();

	public abstract void build_data(int l_offset, byte[] l_raw_data) throws Exception;

}

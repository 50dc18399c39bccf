import c5277_interfaces.Packet;
import c5277_interfaces.Utils;

import dataline.enums.EFunction;
import dataline.enums.EOperation;
import dataline.protocol.SerialPacket;

/**
 * Prints the READ GET_CONTAINER_INFO request, then reads each argument as the hex of a received
 * frame and prints it, or why it was rejected.
 */
public class Example {

	public static void main(String[] l_args) throws Exception {
		SerialPacket request = new SerialPacket(SerialPacket.SRC_ADDRx24, SerialPacket.DST_ADDR, EOperation.READ, EFunction.GET_CONTAINER_INFO, null);
		request.build_data();
		System.out.println("request: " + Utils.printHexBinary(request.get_raw_data()));
		for (String hex : l_args) {
			try {
				System.out.println("received: " + new SerialPacket(new Packet(Utils.parseHexBinary(hex))));
			} catch (Exception e) {
				System.out.println("rejected: " + e.getMessage());
			}
		}
	}

}

import java.net.InetAddress;
import java.util.ArrayList;

import brasanex.snmp.ConstSnmp;
import brasanex.snmp.PCAgentTool;
import brasanex.snmp.SnmpTool;
import brasanex.ups.CAddress;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;

/**
 * Puts a UPS address string into a PDU as a PC agent answers it, reads the addresses back
 * and prints them. Usage: PCAgentExample public,10.0.0.5:private,10.0.0.6,10.0.0.7
 */
public class PCAgentExample {
	public static void main(String[] args) throws Exception {
		SnmpPDU pdu = SnmpTool.createGetPDU(SnmpTool.getSnmpManagerPort(), InetAddress.getLoopbackAddress(),
				ConstSnmp.D_AGENT_PORT, "public");
		SnmpTool.bind(pdu, new SnmpOID(ConstSnmp.PCOID_UPSADDRESS), args[0], SnmpVar.ASN_OCTET_STRING);
		ArrayList addrs = PCAgentTool.getUpsAddrs(pdu);
		for(int i=0;i<addrs.size();i++){
			CAddress addr = (CAddress)addrs.get(i);
			System.out.println("community=" + addr.getComm() + " address=" + addr.getCmcAddr()
					+ " parallel=" + addr.getParallelAddr());
		}
		PCAgentTool.logPDU("answer", pdu);
	}
}

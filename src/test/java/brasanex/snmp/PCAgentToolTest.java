/*
 * Checks PCAgentTool against PDUs shaped like an agent's answer, where answer() puts a UPS address
 * string under PCOID_UPSADDRESS. The tests read addresses, row names and log output back from
 * these PDUs and build a trap. logsPduWhenDebugIsOn changes the global brasanex.debug property and
 * Debug.out, and restores both in a finally block.
 */
package brasanex.snmp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import brasanex.log.Debug;
import brasanex.ups.CAddress;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;

public class PCAgentToolTest {
	/**
	 * A null value leaves the PDU with no bindings, which the empty-answer cases need; 162 is the
	 * local port and 161 the remote one.
	 */
	private static SnmpPDU answer(String value) throws Exception {
		SnmpPDU pdu = SnmpTool.createGetPDU(162, InetAddress.getLoopbackAddress(), 161, "public");
		if(value != null)
			SnmpTool.bind(pdu, new SnmpOID(ConstSnmp.PCOID_UPSADDRESS), value, SnmpVar.ASN_OCTET_STRING);
		return pdu;
	}

	private static String fields(CAddress addr){
		return addr.getComm() + "|" + addr.getCmcAddr() + "|" + addr.getParallelAddr();
	}

	@Test
	public void readsUpsAddresses() throws Exception {
		// Five colon-separated entries are expected to give four addresses. The four-field entry
		// w,x,y,z is dropped, a lone community gets an empty CMC address, and colons inside IPv6
		// addresses must not split an entry.
		ArrayList addrs = PCAgentTool.getUpsAddrs(answer("public:a,10.0.0.5:w,x,y,z:b,10.0.0.6,10.0.0.7:c,fe80::1,::1"));
		assertEquals(4, addrs.size());
		assertEquals("public||null", fields((CAddress)addrs.get(0)));
		assertEquals("a|10.0.0.5|null", fields((CAddress)addrs.get(1)));
		assertEquals("b|10.0.0.6|10.0.0.7", fields((CAddress)addrs.get(2)));
		assertEquals("c|fe80::1|::1", fields((CAddress)addrs.get(3)));

		assertEquals(0, PCAgentTool.getUpsAddrs(answer("")).size());
		assertEquals(0, PCAgentTool.getUpsAddrs(answer(null)).size());
		// With no binding, getUpsAddr is expected to return an address with empty strings, not
		// null.
		assertEquals("||null", fields(PCAgentTool.getUpsAddr(answer(null))));
	}

	@Test
	public void addUpsAddressReadsBack() throws Exception {
		CAddress addr = new CAddress("private", "10.0.0.6");
		addr.setParallelAddr("10.0.0.7");
		SnmpPDU pdu = answer(null);
		PCAgentTool.addUpsAddress(pdu, addr);
		assertEquals("private|10.0.0.6|10.0.0.7", fields(PCAgentTool.getUpsAddr(pdu)));
		assertEquals("", SnmpTool.getPduStr(null, "10.0.0.6", null));
	}

	@Test
	public void listsRowsUnderPrefix() throws Exception {
		SnmpPDU pdu = answer(null);
		SnmpTool.bind(pdu, new SnmpOID(".1.2.3.5"), "1", (byte)2);
		SnmpTool.bind(pdu, new SnmpOID(".1.2.3.10"), "2", (byte)2);
		SnmpTool.bind(pdu, new SnmpOID(".1.2.4.7"), "3", (byte)2);
		// Only names under .1.2.3. count, so .1.2.4.7 is left out; the expected order puts 10
		// ahead of 5.
		assertEquals(Arrays.asList(new String[] {"10", "5"}), new ArrayList(PCAgentTool.getRows(pdu, ".1.2.3.")));
	}

	@Test
	public void logsPduWhenDebugIsOn() throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream old = Debug.out;
		Debug.out = new PrintStream(buf, true);
		try {
			PCAgentTool.logPDU("got", answer("public"));
			assertEquals("", buf.toString());
			// isDebug reads the property on every call, so setting it here turns logging on for
			// the calls that follow.
			System.setProperty("brasanex.debug", "true");
			PCAgentTool.logPDU("got", answer("public"));
			PCAgentTool.logPDU("got", null);
			PCAgentTool.logPDU("got", answer(null));
		} finally {
			System.clearProperty("brasanex.debug");
			Debug.out = old;
		}
		String out = buf.toString();
		assertTrue(out, out.contains("remoteIP:127.0.0.1"));
		assertTrue(out, out.contains(ConstSnmp.PCOID_UPSADDRESS + " : public,OCTET STRING"));
		assertTrue(out, out.contains("null pdu"));
		assertTrue(out, out.contains("pdu no items"));
	}

	@Test
	public void buildsBrasanexTrap() throws Exception {
		SnmpPDU pdu = SnmpTool.createTrapPDU(162, InetAddress.getLoopbackAddress(), 162);
		pdu.addVariableBinding(PCAgentTool.getTrapVarBind(null));
		assertEquals(ConstSnmp.TRAPOID_BRASANEX, pdu.getEnterprise().toString());
		// Generic trap type 6 is the SNMPv1 enterpriseSpecific trap; getTrapVarBind(null) is
		// expected to bind an empty string under the enterprise OID.
		assertEquals(6, pdu.getTrapType());
		assertEquals("public", pdu.getCommunity());
		assertEquals("", SnmpTool.getString(pdu, new SnmpOID(ConstSnmp.TRAPOID_BRASANEX)));
	}
}

/*
 * Checks SnmpTool's static helpers: get, get-next and set PDUs with their UDP options, typed
 * binding and reading, the manager port and its override, IPv6 scope ids and IPv4 parsing.
 * managerPortAndOptions replaces the global SnmpPort and resets it to null in finally, so later
 * tests see the default 162 again.
 */
package brasanex.snmp;

import static org.junit.Assert.*;

import java.net.InetAddress;

import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

public class SnmpToolTest {
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
	private static final SnmpOID OID = new SnmpOID(".1.3.6.1.2.1.33.1.2.1.0");

	@Test
	public void buildsRequestPdus() throws Exception {
		SnmpPDU pdu = SnmpTool.createGetPDU(1162, LOOPBACK, 1161, "private");
		// The options are expected to keep the local and remote ports as given and to report the
		// remote host as a numeric address.
		UDPProtocolOptions option = (UDPProtocolOptions)pdu.getProtocolOptions();
		assertEquals(SnmpAPI.GET_REQ_MSG, pdu.getCommand());
		assertEquals("private", pdu.getCommunity());
		assertEquals(1162, option.getLocalPort());
		assertEquals(1161, option.getRemotePort());
		assertEquals("127.0.0.1", option.getRemoteHost());
		assertEquals(SnmpAPI.GETNEXT_REQ_MSG, SnmpTool.createGetNextPDU(1162, LOOPBACK, 161, "public").getCommand());

		pdu = SnmpTool.createSetPDU(1162, LOOPBACK, 161, "private");
		assertEquals(SnmpAPI.SET_REQ_MSG, pdu.getCommand());
		// Type 2 is the ASN.1 INTEGER tag and 4 is OCTET STRING; a value that does not parse as an
		// integer must raise SnmpException.
		SnmpTool.bind(pdu, OID, "12", (byte)2);
		SnmpTool.bind(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_HOSTNAME), "pc1", (byte)4);
		try {
			SnmpTool.bind(pdu, OID, "twelve", (byte)2);
			fail();
		} catch (SnmpException e) {
		}
		// After removeAllOid the PDU has no bindings, so index 0 gives null.
		SnmpTool.removeAllOid(pdu);
		assertNull(pdu.getObjectID(0));
	}

	@Test
	public void readsTypedValues() throws Exception {
		SnmpPDU pdu = SnmpTool.createGetPDU(162, LOOPBACK, 161, "public");
		SnmpTool.bind(pdu, OID, "42", (byte)2);
		SnmpTool.bind(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_HOSTNAME), "pc1", (byte)4);
		// Type 5 is ASN.1 NULL, bound with a null value; getValue is expected to give null for it,
		// and getInteger gives null for a string binding.
		SnmpTool.bind(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_DELAY), null, (byte)5);
		assertEquals(Integer.valueOf(42), SnmpTool.getInteger(pdu, OID));
		assertEquals("42", SnmpTool.getValue(pdu, "1.3.6.1.2.1.33.1.2.1.0").toString());
		assertEquals("pc1", SnmpTool.getString(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_HOSTNAME)));
		assertNull(SnmpTool.getInteger(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_HOSTNAME)));
		assertNull(SnmpTool.getValue(pdu, ConstSnmp.OID_SHUTDOWN_DELAY));
		assertNull(SnmpTool.getString(pdu, new SnmpOID(ConstSnmp.OID_SHUTDOWN_TYPE)));
	}

	@Test
	public void managerPortAndOptions() throws Exception {
		assertEquals(162, SnmpTool.getSnmpManagerPort());
		// createOptionA uses local port 161, the agent side, while createOptionM and
		// createOptionStart use the manager port, which the override makes 10162.
		assertEquals(161, SnmpTool.createOptionA(LOOPBACK, 162).getLocalPort());
		SnmpTool.setSnmpPort(new SnmpPort() {
			public int getSnmpManagerPort() {
				return 10162;
			}
		});
		try {
			assertEquals(10162, SnmpTool.createOptionM(LOOPBACK, 161).getLocalPort());
			assertEquals(10162, SnmpTool.createOptionStart(2000).getRemotePort());
		} finally {
			SnmpTool.setSnmpPort(null);
		}
	}

	@Test
	public void scopeIds() {
		assertEquals("10.0.0.5", SnmpTool.getScopeIp("10.0.0.5"));
		assertEquals("2001:db8::1", SnmpTool.getScopeIp("2001:db8::1"));
		// The local scope id is expected on link-local fe80 addresses only when IPv6 is supported.
		// The multicast ff02 prefix needs one, and uppercase FE80 is expected not to.
		if(SnmpTool.supportIpv6())
			assertEquals("fe80::1" + new ScopeIdPool().getLocalScopeId(), SnmpTool.getScopeIp("fe80::1"));
		assertTrue(SnmpTool.needScopeId("ff02::1"));
		assertFalse(SnmpTool.needScopeId("FE80::1"));
		assertTrue(SnmpTool.isIPv6("::1"));
		assertFalse(SnmpTool.isIPv6("10.0.0.5"));
	}

	@Test
	public void ipv4Helpers() {
		assertArrayEquals(new byte[] {10, 0, 0, (byte)200}, SnmpTool.netBytes("10.0.0.200"));
		// Each address breaks one rule: first octet 0, multicast 224, an octet above 255, three
		// octets, non-numeric text, or null.
		String[] bad = {"0.1.2.3", "224.1.2.3", "10.256.0.1", "10.0.0", "a.b.c.d", null};
		for(int i=0;i<bad.length;i++){
			assertFalse(bad[i], SnmpTool.validIP(bad[i]));
			assertNull(SnmpTool.netBytes(bad[i]));
		}
		// split trims each piece, and a name under the reserved .invalid domain does not resolve,
		// so null.
		assertArrayEquals(new String[] {"a", "b"}, SnmpTool.split(" a : b ", ":"));
		assertEquals(0, SnmpTool.split(null, ":").length);
		assertNull(SnmpTool.getInetAddressByName("no-such-host.invalid"));
	}
}

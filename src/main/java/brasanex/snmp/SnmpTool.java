/*
 * Static SNMP helpers built on the AdventNet API: PDU and UDP option builders, varbind readers,
 * the comma-joined UPS address format, IPv4 parsing and IPv6 scope handling. A ScopeIdPool created
 * when the class loads answers the IP version and scope questions, and an optional SnmpPort set
 * through setSnmpPort decides the manager-side local port. PDUs get their endpoints from
 * createOption, so local and remote ports are fixed when the PDU is built.
 */
package brasanex.snmp;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

import brasanex.tool.Strtool;
import brasanex.ups.Address;

public final class SnmpTool {
	
	public static final String IPV6_LOCAL_PREFIX = "fe80";
	public static final String IPV6_LOCALSUB_PREFIX = "fec0";
	public static final String IPV6_MULTICAST_PREFIX = "ff02";

	/**
	 * Built during class initialisation, so the interfaces are scanned once; SnmpTool never
	 * rescans them afterwards.
	 */
	private static ScopeIdPool scopePool = new ScopeIdPool();
	private static SnmpPort snmpPort;
	
	private SnmpTool(){}

	public static void setSnmpPort(SnmpPort snmpPort){
		SnmpTool.snmpPort = snmpPort;
	}
	
	/**
	 * Without a registered SnmpPort the standard trap port 162 is used.
	 */
	public static int getSnmpManagerPort(){
		if(snmpPort == null)
			return ConstSnmp.SNMP_PORT_162;
		return snmpPort.getSnmpManagerPort();
	}
	
	/**
	 * Always removes index 0 until no binding remains, since indexes shift after each removal.
	 */
	public static void removeAllOid(SnmpPDU pdu){
		while(true){
			SnmpOID oid = pdu.getObjectID(0);
			if(oid == null)
				break;
			pdu.removeVariableBinding(0);	
		}
	}
	
	public static void bind(SnmpPDU pdu,SnmpOID oid, String value, byte type) throws SnmpException{
		SnmpVar var = SnmpVar.createVariable(value,type);
		SnmpVarBind varbind = new SnmpVarBind(oid, var);
		pdu.addVariableBinding(varbind);
	}
	
	public static SnmpPDU createGetPDU(int localPort, InetAddress remoteAddr, int remotePort, String community) {
		return createPDU(localPort, remoteAddr, remotePort,SnmpAPI.GET_REQ_MSG,community);
	}

	public static SnmpPDU createGetNextPDU(int localPort, InetAddress remoteAddr, int remotePort, String community) {
		return createPDU(localPort, remoteAddr, remotePort,SnmpAPI.GETNEXT_REQ_MSG,community);
	}

	public static SnmpPDU createSetPDU(int localPort, InetAddress remoteAddr, int remotePort, String community) {
		return createPDU(localPort, remoteAddr, remotePort,SnmpAPI.SET_REQ_MSG,community);
	}

	/**
	 * Trap type 6 is the SNMPv1 enterprise-specific trap, here under the Brasanex trap OID with
	 * community "public".
	 */
	public static SnmpPDU createTrapPDU(int localPort, InetAddress remoteIp, int remotePort){
		UDPProtocolOptions option = createOption(localPort, remoteIp, remotePort);
		SnmpPDU pdu = new SnmpPDU();
		pdu.setProtocolOptions(option);
		pdu.setCommand(SnmpAPI.TRAP_MSG);
		pdu.setCommunity("public");
		pdu.setEnterprise(new SnmpOID(ConstSnmp.TRAPOID_BRASANEX));
		pdu.setTrapType(ConstSnmp.TRAP_TYPE);
		return pdu;
	}
 
	/**
	 * Shared by the get, get-next and set builders, which differ only in the command byte.
	 */
	private static SnmpPDU createPDU(int localPort, InetAddress remoteAddr, int remotePort, byte command,String community) {
		UDPProtocolOptions option = createOption(localPort, remoteAddr, remotePort);
		SnmpPDU pdu = new SnmpPDU();
		pdu.setProtocolOptions(option);
		pdu.setCommand(command);
		pdu.setCommunity(community);
		return pdu;
	}
	
	
	//manager的交互
	public static UDPProtocolOptions createOptionM(InetAddress remoteip, int remoteport){
		// Manager-side traffic uses getSnmpManagerPort as its local port, 162 unless an SnmpPort
		// says otherwise.
		return createOption(getSnmpManagerPort(), remoteip, remoteport);
	}
	
	//agent端的交互
	public static UDPProtocolOptions createOptionA(InetAddress remoteip, int remoteport){
		// Agent-side traffic uses the standard agent port 161 as its local port.
		return createOption(ConstSnmp.D_AGENT_PORT, remoteip, remoteport);
	}
	
	public static UDPProtocolOptions createOptionStart(int localPort) throws UnknownHostException{
		try {
			InetAddress remoteIp = InetAddress.getLocalHost();
			return createOption(localPort, remoteIp,getSnmpManagerPort());
		} catch (UnknownHostException e) {
			InetAddress addr = InetAddress.getByName(ConstSnmp.DEFAULT_IP);
			return createOption(localPort, addr, getSnmpManagerPort());
		}
	}
	
	public static InetAddress getInetAddress(String ip) throws UnknownHostException{
		return InetAddress.getByName(ip);
	}
	
	public static UDPProtocolOptions createOption(int localPort, InetAddress remoteIp, int remotePort){
		UDPProtocolOptions option = new UDPProtocolOptions("localhost");
		option.setLocalPort(localPort);
		option.setRemoteAddress(remoteIp);
		option.setRemotePort(remotePort);
		return option;			
	}
	
	public static String getString(SnmpPDU pdu, SnmpOID oid){
		Object value = getValue(pdu,oid);
		if(value == null)
			return null;
		return value.toString();
	}

	/**
	 * Returns null for a missing or NULL value, or for text that is not a decimal int.
	 */
	public static Integer getInteger(SnmpPDU pdu, SnmpOID oid){
		Object value = getValue(pdu,oid);
		if(value == null)
			return null;
		try {
			return Integer.valueOf(value.toString());
		} catch (Exception e) {
			return null;
		}
	}
	public static Object getValue(SnmpPDU pdu, String oid){
		return getValue(pdu, new SnmpOID(oid));
	}

	/**
	 * Type 5 is the ASN.1 NULL tag, so a binding with no real value reads as null, the same as an
	 * absent OID.
	 */
	public static Object getValue(SnmpPDU pdu, SnmpOID oid){
		SnmpVar var = pdu.getVariable(oid);
		if(var != null && var.getType() != 5 )
			return var.toValue();
		return null;		
	}

	public static String getPduStr(Address address){
		return getPduStr(address.getComm(), address.getCmcAddr(), address.getParallelAddr());
	}
	// CommunityName   or  CommunityName,IP   or  CommunityName,IP,parallelip
	public static String getPduStr(String comm,String cmcAddr,String parallelAddr){
		if(comm == null)
			return "";
		String pduStr = comm;
		if(!Strtool.isEmpty(cmcAddr))
			pduStr += "," + cmcAddr;
		if(!Strtool.isEmpty(parallelAddr))
			pduStr += "," + parallelAddr;
		return pduStr;
	}
	
	public static boolean supportIpv4(){
		return scopePool.getSupportIpv4();
	}
	
	public static boolean supportIpv6(){
		return scopePool.getSupportIpv6();
	}
	
	/**
	 * Only IPv6 text with a link-local, site-local or ff02 prefix gets a suffix, e.g. "FE80::1"
	 * becomes "FE80::1%3" when the local scope is %3; the case is lowered only for the test.
	 */
	public static String getScopeIp(String ip){
		if(ip == null || ! scopePool.getSupportIpv6())
			return ip;
		if(ip.indexOf(":") < 0)
			return ip;
		if(needScopeId(ip.toLowerCase()))
			return ip + scopePool.getLocalScopeId();
		else 
			return ip;	
	}

	public static boolean isIPv6(String ip){
		if(ip == null)
			return false;
		return ip.indexOf(':') >= 0;
	}

	public static boolean isLinux(){
		return scopePool.getOsLinux();
	}

	/**
	 * Prefers the local host address unless it is 127.0.0.x, then the first non-loopback address
	 * without a colon; otherwise it returns whatever address was examined last, which may be
	 * loopback or IPv6.
	 */
	public static InetAddress getLocalIpv4() throws Exception{
		InetAddress addr = InetAddress.getLocalHost();
		String ip = addr.getHostAddress();
		if(ip != null && ! ip.startsWith("127.0.0"))
			return addr;
		Enumeration e = NetworkInterface.getNetworkInterfaces();
		while(e.hasMoreElements()) {
			NetworkInterface net = (NetworkInterface) e.nextElement();
			Enumeration en = net.getInetAddresses();
			while (en.hasMoreElements()) {
				addr = (InetAddress) en.nextElement();
				ip = addr.getHostAddress();
				if(! ip.startsWith("127.0.0") && ip.indexOf(":") < 0)
					return addr;
			}
		}
		return addr;
	}
	   
	/**
	 * 通过机器名获取InetAddress
	 * @param hostName String
	 * @return InetAddress
	 */
	public static InetAddress getInetAddressByName(String hostName) {
	     InetAddress address = null;     
	    try {      
	      address = InetAddress.getByName(hostName);   
	    } catch (Exception e) {  
	    }    
	    return address; 
	}  
	
	
    public static byte[] netBytes(String ip) {  
        if (!validIP(ip))
            return null;   
        String[] ipstr = split(ip, "[.]");   
        byte[] net = new byte[ipstr.length];   
        for (int i = 0; i < ipstr.length; i++) {   
            int value = Integer.valueOf(ipstr[i]);   
            net[i] = (byte) value;   
        }   
        return net;   
    }   
    
    /**
     * Needs exactly four dot-separated integers after trimming; the first must be 1 to 223, which
     * rejects 0.x.x.x and the multicast and reserved ranges, and the rest 0 to 255.
     */
    public static boolean validIP(String ip) {   
        if (ip == null || "".equals(ip)) {   
            return false;   
        }   
        String[] ipstr = split(ip, "[.]");   
        if (ipstr.length != 4) {   
            return false;   
        }   
           
        for (int i = 0; i < ipstr.length; i++) {   
            try {   
                int net = Integer.parseInt(ipstr[i]);   
                if (i == 0) {   
                    if (net < 1 || net > 223) {   
                        return false;   
                    }   
                } else {   
                    if (net < 0 || net > 255) {   
                        return false;   
                    }   
                }   
            } catch (NumberFormatException nfe) {   
                return false;   
            }   
        }   
        return true;   
    }   
    
    /**
     * Null or empty input gives an empty array; pieces are trimmed, and String.split drops
     * trailing empty pieces.
     */
    public static String[] split(String str, String regex) {   
        if (str == null || regex == null || "".equals(str)   
                || "".equals(regex)) {   
            return new String[] {};   
        }   
        String[] splits = str.split( regex );      
        for (int i = 0; i < splits.length; i++) {   
            splits[i] = splits[i].trim();   
        }   
        return splits;   
    }
    
	/**
	 * The test is case-sensitive, so callers pass lowercase text, as getScopeIp and ScopeIdPool
	 * do.
	 */
	public static boolean needScopeId(String ip){
		if(ip.startsWith(IPV6_LOCAL_PREFIX) 
		   || ip.startsWith(IPV6_LOCALSUB_PREFIX) 
		   || ip.startsWith(IPV6_MULTICAST_PREFIX))
			return true;
		else 
			return false;
	}
}

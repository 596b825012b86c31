package brasanex.snmp;

public interface ConstSnmp {
	public static final String DEFAULT_IP = "127.0.0.1";
	
	public static final String BROADCAST_IPV6 = "ff02::1";

	/**
	 * Standard MIB-II sysDescr.0 and sysObjectID.0.
	 */
	public static final String OID_SEARCHAGENT = ".1.3.6.1.2.1.1.1.0";
	public static final String OID_SEARCHKEYOID = ".1.3.6.1.2.1.1.2.0";
	
    public static final String OID_RFC1628MODEL = ".1.3.6.1.2.1.33.1.1.2.0";
    
	/**
	 * KEYOID_BRASANEX and BRASANEX_KEYOID hold the same value and must stay equal.
	 */
	public static final String KEYOID_BRASANEX = ".1.3.6.1.4.1.2468.1.2.1";
	
	public static final String BRASANEX_KEYOID = ".1.3.6.1.4.1.2468.1.2.1"; 
	
	public static final String TRAPOID_BRASANEX = ".1.3.6.1.4.1.2468.1.2.1.2";
	
	/**
	 * These PC agent OIDs sit under the Brasanex key OID and end in .0 as scalar instances.
	 */
	public static final String PCOID_UPSADDRESS = ".1.3.6.1.4.1.2468.1.2.1.1.1.99.0";
	public static final String OID_SHUTDOWN_HOSTNAME = ".1.3.6.1.4.1.2468.1.2.1.1.1.101.0";
	public static final String OID_SHUTDOWN_DELAY = ".1.3.6.1.4.1.2468.1.2.1.1.1.102.0";
	public static final String OID_SHUTDOWN_TYPE = ".1.3.6.1.4.1.2468.1.2.1.1.1.103.0";
	
	public static final String KEYNAME_PCAGENT = "BrasanexDB PCAgent";

	/**
	 * Standard SNMP agent port and trap port.
	 */
	public static final int D_AGENT_PORT = 161;
	public static final int SNMP_PORT_162 = 162;
	
	public static final int TRAP_TYPE = 6;
}

/*
 * Vendor codes paired with the enterprise key OIDs that identify each UPS MIB family; the RFC1628
 * key is the standard UPS MIB subtree rather than a private enterprise branch.
 */
package brasanex.snmp;

public interface ConstMibType {
	public static final Integer VENDOR_BRASANEX = new Integer(1);
	public static final Integer VENDOR_APC = new Integer(2);
	public static final Integer VENDOR_EMERSON = new Integer(3);
	public static final Integer VENDOR_RFC1628 = new Integer(4);
	public static final Integer VENDOR_UPSMATE = new Integer(5);
	public static final Integer VENDOR_DELL = new Integer(6);
	public static final Integer VENDOR_EATON = new Integer(7);

	public static final String KEYOID_BRASANEX = ".1.3.6.1.4.1.2468.1.2.1";
	public static final String KEYOID_APC = ".1.3.6.1.4.1.318";
	public static final String KEYOID_EMERSON = ".1.3.6.1.4.1.13400.2.1";
	public static final String KEYOID_RFC1628 = ".1.3.6.1.2.1.33";
	public static final String KEYOID_UPSMATE = ".1.3.6.1.4.1.935";
	public static final String KEYOID_DELL = ".1.3.6.1.4.1.674.10902.2";
	/**
	 * This OID lies inside KEYOID_UPSMATE, so any prefix test against the UPSMATE key also accepts
	 * Eaton OIDs.
	 */
	public static final String KEYOID_EATON = ".1.3.6.1.4.1.935.10.1";

}

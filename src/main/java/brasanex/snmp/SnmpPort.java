/*
 * Supplies the local port SnmpTool uses for manager-side SNMP traffic.
 */
package brasanex.snmp;

public interface SnmpPort {
	public int getSnmpManagerPort();	
}

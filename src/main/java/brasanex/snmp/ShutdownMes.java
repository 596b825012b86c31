/*
 * Serializable holder for a shutdown request: target host name, UPS address and delay; the delay
 * is not a constructor argument and stays 0 until setDelaySecond is called.
 */
package brasanex.snmp;

import java.io.Serializable;

import brasanex.ups.CAddress;

public class ShutdownMes implements Serializable {
	private static final long serialVersionUID = 1;
	private String hostName;
	private CAddress address;
	private int delaySecond;
	
	public ShutdownMes(String hostName, CAddress address){
		this.hostName = hostName;
		this.address = address;
	}

	public int getDelaySecond() {
		return delaySecond;
	}
	public void setDelaySecond(int delaySecond) {
		this.delaySecond = delaySecond;
	}
	public String getHostName() {
		return hostName;
	}
	public CAddress getAddress() {
		return address;
	}
}

// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;

import org.snmp4j.smi.UdpAddress;

public class UDPProtocolOptions {
	private int localPort;
	private UdpAddress remote = new UdpAddress();

	// The stand-in sends nothing, so the local host name is not kept.
	public UDPProtocolOptions(String localHost){
	}

	public void setLocalPort(int localPort){
		this.localPort = localPort;
	}

	public int getLocalPort(){
		return localPort;
	}

	public void setRemoteAddress(InetAddress address){
		remote.setInetAddress(address);
	}

	public void setRemotePort(int port){
		remote.setPort(port);
	}

	public int getRemotePort(){
		return remote.getPort();
	}

	public String getRemoteHost(){
		InetAddress address = remote.getInetAddress();
		return address == null ? null : address.getHostAddress();
	}
}

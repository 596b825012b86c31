// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {
	public SnmpException(String message){
		super(message);
	}
}

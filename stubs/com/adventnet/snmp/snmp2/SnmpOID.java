// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

public class SnmpOID {
	final OID oid;

	public SnmpOID(String oid){
		this(new OID(oid));
	}

	SnmpOID(OID oid){
		this.oid = oid;
	}

	public String toString(){
		return "." + oid.toDottedString();
	}
}

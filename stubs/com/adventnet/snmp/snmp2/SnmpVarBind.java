// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.VariableBinding;

public class SnmpVarBind {
	final VariableBinding binding;

	public SnmpVarBind(SnmpOID oid, SnmpVar var){
		binding = new VariableBinding(oid.oid, var.variable);
	}
}

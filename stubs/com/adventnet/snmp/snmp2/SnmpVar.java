// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.AssignableFromString;
import org.snmp4j.smi.Variable;

public class SnmpVar {
	public static final byte ASN_OCTET_STRING = 4;

	final Variable variable;

	SnmpVar(Variable variable){
		this.variable = variable;
	}

	public static SnmpVar createVariable(String value, byte type) throws SnmpException {
		try {
			Variable variable = AbstractVariable.createFromSyntax(type & 0xFF);
			// For syntaxes not assignable from a string, this stub ignores value; the imported API
			// converts it instead.
			if(variable instanceof AssignableFromString)
				((AssignableFromString)variable).setValue(value);
			return new SnmpVar(variable);
		} catch (RuntimeException e) {
			throw new SnmpException(e.toString());
		}
	}

	public byte getType(){
		return (byte)variable.getSyntax();
	}

	public String getTypeString(){
		return variable.getSyntaxString();
	}

	public Object toValue(){
		return variable;
	}

	public String toString(){
		return variable.toString();
	}
}

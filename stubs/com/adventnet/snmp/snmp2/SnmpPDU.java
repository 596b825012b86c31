// Stand-in for the SNMP API that this project imports; it hands its work to SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.PDUv1;
import org.snmp4j.smi.Variable;

public class SnmpPDU {
	private PDUv1 pdu = new PDUv1();
	// SNMP4J keeps the community on the target, not on the PDU.
	private String community;
	private Object options;

	public void setCommand(byte command){
		pdu.setType(command);
	}

	public byte getCommand(){
		return (byte)pdu.getType();
	}

	public void setCommunity(String community){
		this.community = community;
	}

	public String getCommunity(){
		return community;
	}

	public void setEnterprise(SnmpOID enterprise){
		pdu.setEnterprise(enterprise.oid);
	}

	public SnmpOID getEnterprise(){
		return new SnmpOID(pdu.getEnterprise());
	}

	public void setTrapType(int trapType){
		pdu.setGenericTrap(trapType);
	}

	public int getTrapType(){
		return pdu.getGenericTrap();
	}

	public void setProtocolOptions(Object options){
		this.options = options;
	}

	public Object getProtocolOptions(){
		return options;
	}

	public void addVariableBinding(SnmpVarBind bind){
		pdu.add(bind.binding);
	}

	public void removeVariableBinding(int index){
		pdu.remove(index);
	}

	public SnmpOID getObjectID(int index){
		if(index >= pdu.size())
			return null;
		return new SnmpOID(pdu.get(index).getOid());
	}

	public SnmpVar getVariable(int index){
		if(index >= pdu.size())
			return null;
		return new SnmpVar(pdu.get(index).getVariable());
	}

	public SnmpVar getVariable(SnmpOID oid){
		Variable variable = pdu.getVariable(oid.oid);
		return variable == null ? null : new SnmpVar(variable);
	}

	public int getReqid(){
		return pdu.getRequestID().getValue();
	}

	public int getError(){
		return pdu.getErrorStatus();
	}
}

/*
 * Static helpers for the PC agent's varbinds in SNMP PDUs. getUpsAddrs unpacks the UPS address
 * string under PCOID_UPSADDRESS into CAddress objects, and addUpsAddress writes one back in the
 * same comma form through SnmpTool.getPduStr. The remaining methods scan, log or build varbinds:
 * rows selected by OID prefix, a debug dump of a PDU, and the Brasanex trap text.
 */
package brasanex.snmp;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import brasanex.log.Debug;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

public class PCAgentTool {
	private PCAgentTool(){}
	
	/**
	 * Never returns null: with no parsable entry it yields a CAddress with an empty community and
	 * address.
	 */
	public static CAddress getUpsAddr(SnmpPDU pdu){
		ArrayList list = getUpsAddrs(pdu);
		if(list.size() == 0)
			return new CAddress("","");
		return (CAddress)list.get(0);
	}
	
	// string  "CommunityName"   or  "CommunityName,IP"   or   "CommunityName,IP,parallelip"
	// one or more string is seperated with :    like "public:destroy"  
	public static ArrayList getUpsAddrs(SnmpPDU pdu){
		// Stays empty when the OID is absent or its value is empty, so callers can iterate without
		// checks.
		ArrayList addrs = new ArrayList();
		SnmpVar var =  pdu.getVariable(new SnmpOID(ConstSnmp.PCOID_UPSADDRESS));
		if( var != null){
			String strAddr = var.toString();
			if(Strtool.isEmpty(strAddr))
				return addrs;
			// public , public:destroy , public,127.0.0.1 or public,<ip>:destroy  ,public,<ip>,<parallelip>
			// a colon inside an IPv6 address (hex groups after a comma) does not separate entries
			String upses[] = SnmpTool.split(strAddr, ":(?!(?<=,[0-9a-fA-F:]{0,45}:)[0-9a-fA-F]*([:,%.]|$))");
			for(int i=0;i<upses.length;i++){
				String words[] = upses[i].split(",");
				if(words.length < 1 || words.length > 3)
					continue;
				String cmcAddr = "";
				if(words.length >= 2)
					cmcAddr = words[1];
				CAddress addr = new CAddress(words[0], cmcAddr);
				if(words.length == 3)
					addr.setParallelAddr(words[2]);
				addrs.add(addr);
			}
		}
		return addrs;
	}
	
	public static void addUpsAddress(SnmpPDU pdu, CAddress upsaddr) throws SnmpException {
		SnmpVar var= SnmpVar.createVariable(SnmpTool.getPduStr(upsaddr),SnmpVar.ASN_OCTET_STRING);
		SnmpVarBind bind = new SnmpVarBind(new SnmpOID(ConstSnmp.PCOID_UPSADDRESS), var);
		pdu.addVariableBinding(bind);
	}
	
	/**
	 * Collects the last arc of each bound OID whose text starts with prefix_oid, e.g. ".1.2.3.7"
	 * under ".1.2.3" gives "7"; the TreeSet drops duplicates and sorts as strings, so "10" comes
	 * before "9".
	 */
	public static Set getRows(SnmpPDU pdu, String prefix_oid){
		Set rows = new TreeSet();
		int i = 0;
		while(true){
			SnmpOID oid = pdu.getObjectID(i);
			if(oid == null)
				break;
			String str_oid = oid.toString();
			if(str_oid.indexOf(prefix_oid) == 0){
				int pos = str_oid.lastIndexOf(".");
				rows.add(str_oid.substring(pos + 1));
			}
			i++;
		}
		return rows;
	}
	
	public static void logPDU(String mes, SnmpPDU pdu){
		if(!Debug.isDebug()) return;
		if(pdu == null){
			Debug.out.println("null pdu");
			return;
		}
		UDPProtocolOptions option = (UDPProtocolOptions)pdu.getProtocolOptions();
		String ip = option.getRemoteHost();
		Debug.out.println(mes + " remoteIP:" + ip + " PDUreqid:" + pdu.getReqid() + ",error=" + pdu.getError());
		int i = 0;
		while(true){
			SnmpOID oid = pdu.getObjectID(i);
			if(oid == null)
				break;
			SnmpVar var = pdu.getVariable(i);
			Debug.out.println("oid" + i + " : value = " + oid + " : " + var.toString() + "," + var.getTypeString());
			i++;
		}
		if(i == 0)
			Debug.out.println("pdu no items");
	}
	
	/**
	 * A null description is sent as an empty string.
	 */
	public static SnmpVarBind getTrapVarBind(String descript) throws SnmpException{
		if(descript == null)
			descript = "";
		SnmpVar var = SnmpVar.createVariable(descript,SnmpVar.ASN_OCTET_STRING);
		SnmpVarBind bind = new SnmpVarBind(new SnmpOID(ConstSnmp.TRAPOID_BRASANEX), var);
		return bind;
	}
	
}

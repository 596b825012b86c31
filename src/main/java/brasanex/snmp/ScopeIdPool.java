/*
 * Scans the local network interfaces at construction and maps each address on an interface that
 * has a scoped IPv6 address to that interface's "%N" scope suffix. It also records whether IPv4
 * and IPv6 are present and whether the OS is Linux. getScopeId looks addresses up through a
 * one-entry cache, and getLocalScopeId applies it to the local host address, with a Linux fallback
 * to the first scope found.
 */
package brasanex.snmp;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import brasanex.log.Debug;

public class ScopeIdPool{
	private boolean supportIpv4;
	private boolean supportIpv6;
	private boolean osLinux;
	/**
	 * Keys are address strings as getHostAddress prints them; values are suffixes such as "%3".
	 */
	private Map map = new HashMap();
	/**
	 * Set only while still empty, so it keeps the first scoped interface in enumeration order.
	 */
	private String firstScopeId ="";
	//用来快速匹配ip获取对应的scopeid
	private String curIp ="";
	private String curScopeId ="";
	public ScopeIdPool(){
		init();
	}
	public boolean getSupportIpv4(){
		return supportIpv4;
	}
	public boolean getSupportIpv6(){
		return supportIpv6;
	}
	public boolean getOsLinux(){
		return osLinux;
	}
	public String getLocalScopeId(){
		String ip;
		try {
			InetAddress addr = InetAddress.getLocalHost();
			ip = addr.getHostAddress();
		} catch (Exception e) {
			ip = ConstSnmp.DEFAULT_IP;
		}
		String scopeId = getScopeId(ip);
		// On Linux an unmapped local address falls back to firstScopeId, which is empty if no
		// scoped interface was seen.
		if(scopeId.length() == 0 && osLinux){
			return firstScopeId;
		}
		else 
			return scopeId;
	}
	public String getScopeId(String ip){
		if(ip == null)
			return "";
		if(ip.equals(curIp))
			return this.curScopeId;
		curIp = ip;
		curScopeId = (String)map.get(curIp);
		if(curScopeId == null)
			curScopeId = "";
		Debug.out.println("!!!change current ip=" + curIp + ", curScopeId=" + curScopeId);
		return curScopeId;
	}
	
	public void init(){
		try {
			map.clear();
			String osname = System.getProperty("os.name");
			if(osname == null) osname = "";
			osLinux = osname.equalsIgnoreCase("Linux");
			String strScopeId = "";
			ArrayList ips = new ArrayList();
			Enumeration e = NetworkInterface.getNetworkInterfaces();
			while(e.hasMoreElements()) {
				NetworkInterface net = (NetworkInterface) e
						.nextElement();
				boolean scopeNetcard = false;
				String displayName = net.getDisplayName();
				if(displayName == null) displayName = "";
				// Outside Linux, interfaces whose display name contains Pseudo-Interface or
				// Loopback contribute no scope ids, though their addresses still set the support
				// flags.
				if(osLinux){
					scopeNetcard = true;
				}else{
					if(displayName.indexOf("Pseudo-Interface") < 0 
							&& displayName.indexOf("Loopback") < 0)
						scopeNetcard = true;
				}
				Debug.out.println("CCCCCCCCard getDisplayName=" + displayName+",getName=" + net.getName());						
				Enumeration en = net.getInetAddresses();
				strScopeId = "";
				ips.clear();
				while (en.hasMoreElements()) {
					InetAddress addr = (InetAddress) en.nextElement();
					if (addr instanceof Inet4Address) {
						String ip = addr.getHostAddress();
						if (!ConstSnmp.DEFAULT_IP.equals(ip)) {
							this.supportIpv4 = true;
						}
						ips.add(addr.getHostAddress());
						Debug.out.println("ipv4=" + addr.getHostAddress());
					} else if (addr instanceof Inet6Address) {
						supportIpv6 = true;
						String ipv6 = addr.getHostAddress();
						Debug.out.println("ipv6=" + addr.getHostAddress());
						if (SnmpTool.needScopeId(ipv6)  && scopeNetcard) {
							int scopeId = ((Inet6Address) addr).getScopeId();
							strScopeId = "%" + scopeId;
							if(firstScopeId.length() == 0)
								firstScopeId = strScopeId;
							ips.add(addr.getHostAddress());
						}
					}
				}
				if(strScopeId.length() > 0){
					for(int i=0;i<ips.size();i++)
						map.put(ips.get(i), strScopeId);
				}
			} // while
			if (Debug.isDebug()) {
				Debug.out.println("********************");
				//log
				Set set = map.keySet();
				Iterator it = set.iterator();
				while(it.hasNext()){
					String ip = (String)it.next();
					System.out.println("log ip="+ip+", scopid="+map.get(ip));
				}
				if (this.supportIpv4) {
					System.out.println("log supportIpv4");
				}
				if (supportIpv6) {
					System.out.println("log supportIpv6");
				}
				//log end
			}
		} catch (Exception e) {
			Debug.out.println(e.toString());
		}
		if (!supportIpv6) {
			this.supportIpv4 = true;
		}
	}
	//测试代码
	public static void main(String[] args){
		ScopeIdPool pool = new ScopeIdPool();
		System.out.println("scopid=" + pool.getLocalScopeId());
	}
}

/*
 * Serializable holder of a UPS community, CMC address and parallel address; the constructor sets
 * only the first two.
 */
package brasanex.ups;

import java.io.Serializable;

public class CAddress implements Address, Serializable {
	private static final long serialVersionUID = 1;
	private String comm;
	private String cmcAddr;
	private String parallelAddr;

	/**
	 * The parallel address stays null until setParallelAddr is called.
	 */
	public CAddress(String comm, String cmcAddr){
		this.comm = comm;
		this.cmcAddr = cmcAddr;
	}

	public String getComm() {
		return comm;
	}
	public String getCmcAddr() {
		return cmcAddr;
	}
	public String getParallelAddr() {
		return parallelAddr;
	}
	public void setParallelAddr(String parallelAddr) {
		this.parallelAddr = parallelAddr;
	}
}

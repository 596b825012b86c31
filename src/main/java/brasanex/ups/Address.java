package brasanex.ups;

/**
 * A UPS address: community, CMC address and parallel address.
 */
public interface Address {
	public String getComm();
	public String getCmcAddr();
	public String getParallelAddr();
}

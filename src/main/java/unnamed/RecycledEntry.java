/*
 * Instances come from a shared static pool when one is available; otherwise a new one is created.
 */
package unnamed;

public final class RecycledEntry {
	public int flags;
	public HolderInfo preInfo;
	public HolderInfo postInfo;
	
	public static final PooledHolder pool = new PooledHolder(20, 9);
	
	public static RecycledEntry obtain() {
		RecycledEntry v = (RecycledEntry) pool.acquire();
		return v == null ? new RecycledEntry() : v;
	}
}

/*
 * Keeps registered streams in a table under the decimal string of an int id and hands them out in
 * chunks. register assigns the next id under the instance lock. getBlock and close find the entry
 * under that lock, then read or close while holding only the entry's own lock, so reads on
 * different streams can overlap.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/*
 * Keeps registered input streams by id and hands them out in blocks.
 */
public class BlockGetterImpl implements BlockGetter {

	/**
	 * Ids start at 1, because lastId is incremented before it is used.
	 */
	int lastId = 0;
    int block_size = 1024;

    // A hashtable of streams by ID
	private Hashtable<String,InputStreamContainer> streams = new Hashtable<>();

	public void close(int id) {
		String sid = Integer.toString(id);
		InputStreamContainer isc = null;
		synchronized(this) {
			isc = streams.remove(sid);
		}
		if (isc == null)
			return;
		try {
			synchronized(isc) {
				isc.is.close();
			}
		} catch (IOException ioe) {
System.out.println("Warning, could not close stream");
		}
	}

	public byte[] getBlock(int id) throws java.rmi.RemoteException {
		String sid = Integer.toString(id);
		InputStreamContainer isc = null;
		synchronized(this) {
			isc = streams.get(sid);

		}	// the read itself is only locked on the stream's container
		if (isc == null)
			return null;
		synchronized(isc) {
			// Each chunk is capped by both sizes: a stream registered with 4096 still yields at
			// most min(4096, 1024) = 1024 bytes per call.
			int size = Math.min(isc.block_size, block_size);
			byte[] ret = new byte[size];
			int num_read = -1;
			try {
				num_read = isc.is.read(ret);
			} catch (IOException ioe) {
				throw new java.rmi.RemoteException("could not read block from stream " + sid, ioe);
			}
			// A 300-byte read is trimmed to a 300-byte array, and -1 gives null, the same answer
			// as an unknown id.
			if (num_read < 0) {
				return null;
			} else if (num_read < size) {
				byte[] ret1 = new byte[num_read];
				System.arraycopy(ret, 0, ret1, 0, ret1.length);
				return ret1;
			}
			return ret;
		}
	}

	public int register(InputStream il, int block_size) {
		if (block_size <= 0)
			throw new IllegalArgumentException("block size must be positive: " + block_size);
		// prepare the hashtable entry.
		InputStreamContainer isc = new InputStreamContainer(il, block_size);

		synchronized(this) {
			lastId++;
			streams.put(Integer.toString(lastId), isc);
			return lastId;
		}
	}
}

package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote access to registered input streams, read block by block.
 */
public interface BlockGetter extends Remote {
	
    /**
	 * Returns the next block from the stream, or null at its end
	 * 
	 * @param id the stream id
	 */
	public byte[] getBlock(int id) throws RemoteException;
    
	/**
	 * Closes the stream
	 * 
	 * @param id the stream id
	 */
	public void close(int id);
    
    /**
	 * Registers an input stream that is read in blocks of the given size
	 * 
	 * @param il the stream
	 * @param block_size the size of each block
	 * @return an input stream id
	 */
	public int register(InputStream il, int block_size);
}

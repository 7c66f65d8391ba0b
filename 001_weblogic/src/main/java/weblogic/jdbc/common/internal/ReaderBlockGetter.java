package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Hands out the characters of registered readers in blocks, by id.
 */
public interface ReaderBlockGetter extends Remote {

  public char[] getBlock(int id) throws RemoteException;

  public void close(int id) throws RemoteException;

  public int register(Reader r, int block_size) throws RemoteException;
}

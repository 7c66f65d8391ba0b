package weblogic.jdbc.common.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A stream of the server that is filled from a client: the client hands the
 * BlockGetter from which the blocks of its stream (registered under the id)
 * are read.
 */
public interface RemoteInputStreamProxy extends Remote {

  public void setBlockGetter(BlockGetter bg, String name, int id) throws RemoteException;
}

package weblogic.rjvm;

import java.rmi.RemoteException;

/**
 * A receiver of requests that arrive for one object id.
 */
public interface RemoteInvokable {
  public void invoke(RemoteRequest request) throws RemoteException;
}

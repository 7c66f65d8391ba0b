package weblogic.rmi.extensions.server;

import java.rmi.RemoteException;

/**
 * Chooses the reference a call goes to, and another one when a call through it failed (null when
 * none is left).
 */
public interface FaultHandler {
  public RemoteReference getReference() throws RemoteException;

  public RemoteReference handleFault(RemoteReference failed, Exception e) throws RemoteException;
}

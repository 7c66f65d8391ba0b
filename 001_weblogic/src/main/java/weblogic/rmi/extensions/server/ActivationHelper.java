package weblogic.rmi.extensions.server;

import java.rmi.RemoteException;

/**
 * Turns an activation identifier into its live object, and a key into an identifier.
 */
public interface ActivationHelper {
  public Object activate(Object activationId) throws RemoteException;

  public Object getID(Object key) throws RemoteException;
}

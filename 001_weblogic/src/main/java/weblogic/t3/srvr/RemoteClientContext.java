package weblogic.t3.srvr;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.RemoteException;

/**
 * A client's context on the server, as its stub calls it: the client's parameters and the
 * time-outs after which the server disconnects it.
 */
public interface RemoteClientContext extends java.rmi.Remote {
  T3ClientParams getParams() throws RemoteException;

  void setHardDisconnectTimeoutMins(int minutes) throws RemoteException;

  void setIdleDisconnectTimeoutMins(int minutes) throws RemoteException;

  void setSoftDisconnectTimeoutMins(int minutes) throws RemoteException;

  void setVerbose(boolean verbose) throws RemoteException;
}

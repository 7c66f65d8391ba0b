package weblogic.rjvm;

import java.rmi.RemoteException;

import weblogic.common.WLObjectOutput;

/**
 * The body of a request to a remote JVM; sent to an object id one-way, with a reply awaited, or
 * with the reply handed to a listener.
 */
public interface RequestStream extends WLObjectOutput {
  public void setTxContext(Object txContext);

  public void sendOneWay(int oid) throws RemoteException;

  public void sendOneWay(int oid, byte trID) throws RemoteException;

  public Response sendRecv(int oid) throws RemoteException;

  public Response sendRecv(int oid, byte trID) throws RemoteException;

  public void sendAsync(int oid, ResponseListener l) throws RemoteException;

  public void sendAsync(int oid, ResponseListener l, byte trID) throws RemoteException;
}

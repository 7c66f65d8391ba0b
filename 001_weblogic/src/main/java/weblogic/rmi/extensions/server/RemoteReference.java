package weblogic.rmi.extensions.server;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.HostID;
import weblogic.rmi.spi.OutboundRequest;

/**
 * What a stub holds of its remote object: the object's id and host, and the means to send it a
 * call.
 */
public interface RemoteReference {
  public int getObjectID();

  public HostID getHostID();

  public OutboundRequest getOutboundRequest(Method m, int methodIndex) throws IOException;

  /**
   * Sends the call of method m (index methodIndex) with args and returns its result, or throws
   * what the remote method threw.
   */
  public Object invoke(Remote stub, Method m, Object[] args, int methodIndex) throws Throwable;

  public FaultHandler getFaultHandler();

  public RemoteReference referenceFromString(String s) throws RemoteException;

  public String referenceToString();
}

/*
 * Contract for handing an inbound request on for dispatch; it may fail with a RemoteException.
 */
package weblogic.rmi.internal;

import java.rmi.RemoteException;

import weblogic.rmi.spi.InboundRequest;

public abstract interface RequestDispatcher {
  public abstract void dispatch(InboundRequest request)
    throws RemoteException;
}

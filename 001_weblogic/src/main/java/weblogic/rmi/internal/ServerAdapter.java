/*
 * Server-side invocation hook in which invoke reports a failure by returning a Throwable, and
 * postInvoke takes a Throwable along with the request.
 */
package weblogic.rmi.internal;

import java.rmi.RemoteException;

import weblogic.rmi.spi.InboundRequest;

public abstract interface ServerAdapter {
  public abstract void preInvoke(int opnum, InboundRequest in)
    throws RemoteException;

  public abstract Throwable invoke(int opnum, InboundRequest in)
    throws RemoteException;

  public abstract void postInvoke(Throwable e, InboundRequest in);
}

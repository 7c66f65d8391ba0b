/*
 * Server-side remote reference for an exported object. It gives access to the implementation,
 * descriptor, stub and the local and remote references, and it can unexport the object. It also
 * offers lease renewal, reference counting and a sweep that takes a long cutoff.
 */
package weblogic.rmi.internal;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

public abstract interface ServerReference extends RemoteReference {
  public abstract boolean isExported();

  public abstract RemoteReference getLocalRef();

  public abstract RemoteReference getRemoteRef()
    throws RemoteException;

  public abstract void renewLease();

  public abstract boolean unexportObject(boolean immediate)
    throws NoSuchObjectException;

  public abstract Stub getStub()
    throws RemoteException;

  public abstract RuntimeDescriptor getDescriptor();

  public abstract Object getImplementation();

  public abstract void sweep(long cutoff);

  public abstract void incrementRefCount();

  public abstract void decrementRefCount();
}

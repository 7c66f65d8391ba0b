/*
 * Runtime view of a remote object's descriptor. It gives per-method settings looked up by the int
 * methodAbbrv: the dispatch policy index, whether the implementation replies itself, and whether
 * the method is transactional. It also gives the object's RemoteType and factories for its stub,
 * its skeleton and a remote reference for an int oid.
 */
package weblogic.rmi.internal;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.rmi.server.SkeletonNotFoundException;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

public abstract interface RuntimeDescriptor extends Descriptor {
  public abstract int getDispatchPolicyIndex(int methodAbbrv)
    throws RemoteException;

  public abstract boolean getImplRespondsToClient(int methodAbbrv)
    throws RemoteException;

  public abstract RemoteType getRemoteType();

  public abstract Stub getStub()
    throws StubNotFoundException;

  public abstract Skeleton getSkeleton()
    throws SkeletonNotFoundException;

  public abstract Class getSkeletonClass()
    throws SkeletonNotFoundException;

  public abstract RemoteReference getRemoteReference(int oid, Object delegate)
    throws RemoteException;

  public abstract boolean getMethodIsTransactional(int methodAbbrv)
    throws RemoteException;
}

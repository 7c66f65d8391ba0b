package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

/**
 * Base of the generated client stubs. A stub holds the remote reference its calls go through;
 * on the wire a stub is its class name plus that reference.
 */
public abstract class AbstractStub implements Stub, Externalizable {
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected RemoteReference ror;

  /**
   * Stubs from another generator version would marshal differently, so they are refused here as
   * Skeleton refuses skeletons.
   */
  protected AbstractStub() {
    if (get_weblogic_template_version() != WEBLOGIC_TEMPLATE_VERSION)
      throw new InstantiationError("Stub/Skeleton for remote object must be re-generated using rmic");
  }

  protected AbstractStub(RemoteReference ror) throws RemoteException {
    this();
    this.ror = ror;
  }

  protected int get_weblogic_template_version() {
    return 0;
  }

  public abstract Method[] wl_getMethods();

  public RemoteReference wl_getRemoteReference() {
    return ror;
  }

  public void wl_setRemoteReference(RemoteReference ref) {
    this.ror = ref;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeObject(ror);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    ror = (RemoteReference) in.readObject();
  }

  /**
   * Two stubs are equal when they reach the same remote object.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AbstractStub)) return false;
    RemoteReference oref = ((AbstractStub) other).ror;
    return ror == null ? oref == null : ror.equals(oref);
  }

  public int hashCode() {
    return ror == null ? 0 : ror.hashCode();
  }

  public String toString() {
    return getClass().getName() + "[" + ror + "]";
  }
}

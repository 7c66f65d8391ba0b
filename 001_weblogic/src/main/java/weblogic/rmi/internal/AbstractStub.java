package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;

/**
 * Base of the generated client stubs: it holds the remote reference the calls go through and
 * travels as that reference.
 */
public abstract class AbstractStub implements Stub, Externalizable {
  protected RemoteReference ror;

  public AbstractStub() {
  }

  public AbstractStub(RemoteReference ror) {
    this.ror = ror;
  }

  public RemoteReference getRemoteRef() {
    return ror;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeObject(ror);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    ror = (RemoteReference) in.readObject();
  }

  public String toString() {
    return getClass().getName() + "[" + ror + "]";
  }
}

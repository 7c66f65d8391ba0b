package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RequestStream;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.NotImplementedException;
import weblogic.rmi.extensions.server.FaultHandler;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Reference to a remote object by its object id and the JVM that hosts it. Calls through it go
 * over the connection to that JVM; in that JVM itself they go straight to the server reference.
 */
public class BasicRemoteRef implements RemoteReference, Externalizable {
  private static final long serialVersionUID = 1L;

  protected int oid;
  protected JVMID jvmid;
  /** The connection to the host JVM, once one was made. */
  protected transient RJVM hostJvm;

  public BasicRemoteRef() {
  }

  public BasicRemoteRef(int oid, JVMID jvmid) {
    this.oid = oid;
    this.jvmid = jvmid;
  }

  public int getObjectID() {
    return oid;
  }

  public HostID getHostID() {
    return jvmid;
  }

  public OutboundRequest getOutboundRequest(Method m, int methodIndex) throws IOException {
    if (hostJvm == null || hostJvm.isDead()) hostJvm = RJVMManager.getRJVMManager().findOrCreate(jvmid);
    RequestStream rs = hostJvm.getRequestStream();
    if (rs == null) {
      // This JVM: the call goes to the exported object directly.
      ServerReference sref = OIDManager.getOIDManager().getServerReference(oid);
      if (sref == null) throw new java.rmi.NoSuchObjectException("No object with id " + oid);
      return sref.getLocalRef().getOutboundRequest(m, methodIndex);
    }
    return new BasicOutboundRequest(this, methodIndex, rs);
  }

  /**
   * Writes each argument by its declared parameter type.
   */
  public void marshalArgs(OutboundRequest request, Method m, Object[] args) throws MarshalException {
    try {
      if (request instanceof ServerRequest) {
        ((ServerRequest) request).marshalArgs(m, args);
        return;
      }
      Class[] types = m.getParameterTypes();
      for (int i = 0; i < types.length; i++) {
        ObjectIO.writeObject(request.getMsgOutput(), args[i], types[i]);
      }
    } catch (IOException e) {
      throw new MarshalException("error marshalling arguments", e);
    }
  }

  public Object invoke(Remote stub, Method m, Object[] args, int methodIndex) throws Throwable {
    OutboundRequest request = getOutboundRequest(m, methodIndex);
    marshalArgs(request, m, args == null ? new Object[0] : args);
    InboundResponse response = request.sendReceive();
    try {
      Class rt = m.getReturnType();
      if (rt == Void.TYPE) return null;
      MsgInput in = response.getMsgInput();
      return ObjectIO.readObject(in, rt);
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling return", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling return", e);
    } finally {
      response.close();
    }
  }

  public FaultHandler getFaultHandler() {
    return null;
  }

  public RemoteReference referenceFromString(String s) throws RemoteException {
    throw new NotImplementedException();
  }

  public String referenceToString() {
    throw new NotImplementedException();
  }

  public boolean equals(Object other) {
    if (!(other instanceof BasicRemoteRef)) return false;
    BasicRemoteRef o = (BasicRemoteRef) other;
    return oid == o.oid && (jvmid == null ? o.jvmid == null : jvmid.equals(o.jvmid));
  }

  public int hashCode() {
    return oid ^ (jvmid == null ? 0 : jvmid.hashCode());
  }

  public String toString() {
    return oid + "@" + jvmid;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(oid);
    out.writeObject(jvmid);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    oid = in.readInt();
    jvmid = (JVMID) in.readObject();
  }
}

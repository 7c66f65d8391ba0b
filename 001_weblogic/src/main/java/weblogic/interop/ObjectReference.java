/*
 * Carries a remote object's identity across a connection as an object id, a host JVMID and a stub
 * descriptor, and turns it back into a stub when received. The constructor captures these three
 * from a local stub. readResolve uses the given StubLoader to load and instantiate the stub class,
 * then attaches a remote reference built by getROR.
 */
package weblogic.interop;

/**
 * Serializable reference to a remote object, resolved into a stub on the
 * receiving side.
 */
public class ObjectReference implements java.io.Serializable, Reference
{
  private static final long serialVersionUID = -5032524281366940804L;
  private int oid;
  private weblogic.rjvm.JVMID jvmid;
  private weblogic.rmi.extensions.ActivationIdentifier id;
  private StubDescriptor stubDescriptor;

  public ObjectReference (weblogic.rmi.extensions.server.Stub stub)
  {
    weblogic.rmi.extensions.server.RemoteReference ref = stub.wl_getRemoteReference ();
    this.oid = ref.getObjectID ();
    this.jvmid = (weblogic.rjvm.JVMID) ref.getHostID ();
    this.stubDescriptor = StubDescriptor.getStubDescriptor (stub.getClass ());
  }

  /**
   * A non-null activation identifier selects an activatable reference; otherwise a plain ROR is
   * built from oid and jvmid.
   */
  private weblogic.rmi.extensions.server.RemoteReference getROR ()
  {
    if (id == null)
      return new ROR (oid, jvmid);
    return new weblogic.rmi.internal.activation.ActivatableRemoteReference (id, jvmid);
  }

  public java.lang.Object readResolve (StubLoader l) throws java.io.ObjectStreamException
  {
    weblogic.rmi.extensions.server.Stub t;

    try
    {
      Class c = stubDescriptor.getStubClass (l);

      try
      {
        // The stub class needs an accessible no-argument constructor. An
        // IncompatibleClassChangeError is logged with the class name and rethrown as is, because
        // the outer catch takes only Exception, not Error.
        t = (weblogic.rmi.extensions.server.Stub) c.newInstance ();
      }
      catch (IncompatibleClassChangeError ex)
      {
        Kernel.getIt().error("Class=" + c.getName(), ex);
        throw ex;
      }
    }
    catch (Exception e)
    {
      Kernel.getIt ().error ("Stub instantiation problem", e);
      // Any load or instantiation failure becomes an InvalidObjectException, which fits the
      // ObjectStreamException in the signature.
      throw new java.io.InvalidObjectException (e.toString ());
    }

    t.wl_setRemoteReference (getROR ());

    return t;
  }

  /**
   * A plain remote reference made from an object id and a host JVMID; the second constructor
   * copies both from another reference.
   */
  static class ROR extends weblogic.rmi.internal.BasicRemoteRef
  {
    ROR (int oid, weblogic.rjvm.JVMID jvmid)
    {
      super (oid, jvmid);
    }

    ROR (weblogic.rmi.extensions.server.RemoteReference ref)
    {
      this (ref.getObjectID (), (weblogic.rjvm.JVMID) ref.getHostID ());
    }
  }
}

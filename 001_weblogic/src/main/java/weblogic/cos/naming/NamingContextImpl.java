package weblogic.cos.naming;

import java.io.ByteArrayOutputStream;
import java.rmi.Remote;
import java.util.Hashtable;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;

import com.sun.corba.se.internal.core.IOR;

import weblogic.iiop.SecurableIOR;
import weblogic.rjvm.JVMID;

/**
 * A context of the server's CosNaming service: objects and contexts bound by name components
 * (id and kind); a compound name is resolved context by context. The root context is the
 * server's naming service, which IIOP clients reach through the IOR that getIOR gives.
 */
public class NamingContextImpl implements NamingContext {
  public static final String TYPE_ID = "IDL:omg.org/CosNaming/NamingContext:1.0";
  private static final String OBJECT_KEY = "NameService";
  /** The protocol number of IIOP among the server's listen ports. */
  private static final int IIOP = 4;
  private static final int TAG_INTERNET_IOP = 0;
  private static NamingContextImpl root;

  private final Hashtable bindings = new Hashtable();

  public static synchronized NamingContextImpl getRootContext() {
    if (root == null) root = new NamingContextImpl();
    return root;
  }

  /**
   * The IOR of the naming service: an IIOP 1.0 profile with the server's listen address, its
   * IIOP port and the naming service's object key.
   */
  public static IOR getIOR() {
    JVMID id = JVMID.localID();
    HostIOR ior = new HostIOR();
    ior.set(TYPE_ID, TAG_INTERNET_IOP, profile(id.getHostAddress(), id.getPort(new Integer(IIOP)), OBJECT_KEY));
    return ior;
  }

  /**
   * The IOR that the server makes of its own naming service; it is written out, never read
   * from a connection, so it has no ORB.
   */
  private static final class HostIOR extends SecurableIOR {
    HostIOR() {
      super(null, false);
    }

    void set(String type, int tag, byte[] profile) {
      typeId = type;
      tags.add(new Integer(tag));
      profiles.add(profile);
    }
  }

  /**
   * The CDR encapsulation of an IIOP 1.0 profile body, in big-endian order.
   */
  private static byte[] profile(String host, int port, String key) {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write(0);
    b.write(1);
    b.write(0);
    byte[] h = host.getBytes();
    while (b.size() % 4 != 0) b.write(0);
    ulong(b, h.length + 1);
    b.write(h, 0, h.length);
    b.write(0);
    while (b.size() % 2 != 0) b.write(0);
    b.write((port >>> 8) & 0xff);
    b.write(port & 0xff);
    byte[] k = key.getBytes();
    while (b.size() % 4 != 0) b.write(0);
    ulong(b, k.length);
    b.write(k, 0, k.length);
    return b.toByteArray();
  }

  private static void ulong(ByteArrayOutputStream b, int v) {
    b.write(v >>> 24);
    b.write((v >>> 16) & 0xff);
    b.write((v >>> 8) & 0xff);
    b.write(v & 0xff);
  }

  // naming ///////////////////////////////////////////////////////////////

  private static String key(NameComponent c) {
    return String.valueOf(c.id).length() + ":" + c.id + "." + c.kind;
  }

  private static NameComponent[] rest(NameComponent[] n) {
    NameComponent[] r = new NameComponent[n.length - 1];
    System.arraycopy(n, 1, r, 0, r.length);
    return r;
  }

  /**
   * The context that holds the last component of n.
   */
  private NamingContextImpl parent(NameComponent[] n) throws NotFound, InvalidName {
    if (n == null || n.length == 0) throw new InvalidName();
    NamingContextImpl ctx = this;
    for (int i = 0; i < n.length - 1; i++) {
      Object o = ctx.bindings.get(key(n[i]));
      NameComponent[] left = new NameComponent[n.length - i];
      System.arraycopy(n, i, left, 0, left.length);
      if (o == null) throw new NotFound(NotFoundReason.missing_node, left);
      if (!(o instanceof NamingContextImpl)) throw new NotFound(NotFoundReason.not_context, left);
      ctx = (NamingContextImpl) o;
    }
    return ctx;
  }

  private synchronized void put(NameComponent c, Object obj, boolean rebind) throws AlreadyBound {
    if (!rebind && bindings.containsKey(key(c))) throw new AlreadyBound();
    bindings.put(key(c), obj);
  }

  public void bind(NameComponent[] n, Remote obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound {
    parent(n).put(n[n.length - 1], obj, false);
  }

  public void bind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound {
    parent(n).put(n[n.length - 1], nc, false);
  }

  public NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName {
    NamingContext nc = new_context();
    bind_context(n, nc);
    return nc;
  }

  public void rebind(NameComponent[] n, Remote obj) throws NotFound, CannotProceed, InvalidName {
    try {
      parent(n).put(n[n.length - 1], obj, true);
    } catch (AlreadyBound e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName {
    try {
      parent(n).put(n[n.length - 1], nc, true);
    } catch (AlreadyBound e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public Remote resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName {
    Object o = parent(n).bindings.get(key(n[n.length - 1]));
    if (o == null) throw new NotFound(NotFoundReason.missing_node, new NameComponent[] { n[n.length - 1] });
    return (Remote) o;
  }

  public void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName {
    NamingContextImpl p = parent(n);
    if (p.bindings.remove(key(n[n.length - 1])) == null) {
      throw new NotFound(NotFoundReason.missing_node, new NameComponent[] { n[n.length - 1] });
    }
  }

  public NamingContext new_context() {
    return new NamingContextImpl();
  }

  public synchronized void destroy() throws NotEmpty {
    if (!bindings.isEmpty()) throw new NotEmpty();
  }
}

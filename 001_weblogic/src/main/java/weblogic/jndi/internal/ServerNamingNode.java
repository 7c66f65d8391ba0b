package weblogic.jndi.internal;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.jndi.WLContext;
import weblogic.rmi.internal.OIDManager;

/**
 * A context of the server's naming tree, served to clients through its stub. Its bindings are
 * kept in a tree in memory; a subcontext goes to the caller as a context on its own node.
 */
public class ServerNamingNode implements NamingNode {
  private final EnvironmentContext tree;
  private final ServerNamingNode parent;
  private final Hashtable children = new Hashtable();

  ServerNamingNode(EnvironmentContext tree, ServerNamingNode parent) {
    this.tree = tree;
    this.parent = parent;
  }

  /**
   * The stub by which callers reach the node.
   */
  NamingNode stub() throws NamingException {
    try {
      return (NamingNode) OIDManager.getOIDManager().getServerReference(this).getStub();
    } catch (RemoteException e) {
      NamingException ne = new NamingException("cannot export naming node " + tree.getNameInNamespace());
      ne.setRootCause(e);
      throw ne;
    }
  }

  /**
   * What a lookup hands to the caller: a subcontext as a context on its node, anything else as
   * it is bound.
   */
  private Object export(Object o, Hashtable env) throws NamingException {
    if (o instanceof EnvironmentContext) {
      ServerNamingNode child;
      synchronized (children) {
        child = (ServerNamingNode) children.get(o);
        if (child == null) {
          child = new ServerNamingNode((EnvironmentContext) o, this);
          children.put(o, child);
        }
      }
      return new WLContext(env, child.stub());
    }
    return o;
  }

  public void bind(String name, Object obj, Hashtable env) throws NamingException {
    authenticate(env);
    tree.bind(name, obj);
  }

  public Context createSubcontext(String name, Hashtable env) throws NamingException {
    authenticate(env);
    return (Context) export(tree.createSubcontext(name), env);
  }

  public void destroySubcontext(String name, Hashtable env) throws NamingException {
    authenticate(env);
    tree.destroySubcontext(name);
  }

  public Context getContext(Hashtable env) {
    authenticate(env);
    try {
      return new WLContext(env, stub());
    } catch (NamingException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * In a server, a principal in the environment must be its system user or its management user,
   * with the management password.
   */
  private static void authenticate(Hashtable env) {
    Object user = env == null ? null : env.get(Context.SECURITY_PRINCIPAL);
    if (user == null || !weblogic.kernel.Kernel.isServer()) return;
    Object password = env.get(Context.SECURITY_CREDENTIALS);
    if ((user.equals(weblogic.server.Server.getSecurityConfig().getSystemUser()) || user.equals(weblogic.management.Admin.getTimestamp1()))
        && password != null && password.equals(weblogic.management.Admin.getTimestamp2())) return;
    throw new SecurityException("Authentication failed: " + user);
  }

  public String getNameInNamespace() {
    return tree.getNameInNamespace();
  }

  public String getNameInNamespace(String name) throws NamingException {
    return tree.composeName(name, tree.getNameInNamespace());
  }

  public NameParser getNameParser(String name, Hashtable env) throws NamingException {
    return tree.getNameParser(name);
  }

  public NamingNode getParent() {
    try {
      return parent == null ? null : parent.stub();
    } catch (NamingException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public NamingEnumeration list(String name, Hashtable env) throws NamingException {
    return tree.list(name);
  }

  public NamingEnumeration listBindings(String name, Hashtable env) throws NamingException {
    NamingEnumeration e = tree.listBindings(name);
    Vector v = new Vector();
    while (e.hasMore()) {
      Binding b = (Binding) e.next();
      v.addElement(new Binding(b.getName(), export(b.getObject(), env)));
    }
    return EnvironmentContext.enumeration(v);
  }

  public Object lookup(String name, Hashtable env) throws NamingException {
    return export(tree.lookup(name), env);
  }

  public Object lookupLink(String name, Hashtable env) throws NamingException {
    return export(tree.lookupLink(name), env);
  }

  public void rebind(String name, Object obj, Hashtable env) throws NamingException {
    authenticate(env);
    tree.rebind(name, obj);
  }

  public void rename(String oldName, String newName, Hashtable env) throws NamingException {
    authenticate(env);
    tree.rename(oldName, newName);
  }

  public void unbind(String name, Object obj, Hashtable env) throws NamingException {
    authenticate(env);
    tree.unbind(name);
  }
}

package weblogic.jndi;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.jndi.internal.NamingNode;

/**
 * A context of the server's naming tree as a client holds it: each operation goes to the tree's
 * node through its stub, with this context's environment.
 */
public class WLContext implements Context, Serializable {
  private final Hashtable env;
  private final NamingNode node;

  public WLContext(Hashtable env, NamingNode node) {
    this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
    this.node = node;
  }

  private static NamingException communication(RemoteException e) {
    CommunicationException ce = new CommunicationException(e.getMessage());
    ce.setRootCause(e);
    return ce;
  }

  public Object lookup(String name) throws NamingException {
    if (name.length() == 0) return new WLContext(env, node);
    try {
      return node.lookup(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public Object lookupLink(String name) throws NamingException {
    try {
      return node.lookupLink(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public void bind(String name, Object obj) throws NamingException {
    try {
      node.bind(name, obj, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public void rebind(String name, Object obj) throws NamingException {
    try {
      node.rebind(name, obj, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public void unbind(String name) throws NamingException {
    try {
      node.unbind(name, null, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public void rename(String oldName, String newName) throws NamingException {
    try {
      node.rename(oldName, newName, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public NamingEnumeration list(String name) throws NamingException {
    try {
      return node.list(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public NamingEnumeration listBindings(String name) throws NamingException {
    try {
      return node.listBindings(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public void destroySubcontext(String name) throws NamingException {
    try {
      node.destroySubcontext(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public Context createSubcontext(String name) throws NamingException {
    try {
      return node.createSubcontext(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public NameParser getNameParser(String name) throws NamingException {
    try {
      return node.getNameParser(name, env);
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public String getNameInNamespace() throws NamingException {
    try {
      return node.getNameInNamespace();
    } catch (RemoteException e) {
      throw communication(e);
    }
  }

  public String composeName(String name, String prefix) {
    return prefix.length() == 0 ? name : prefix + "/" + name;
  }

  public Name composeName(Name name, Name prefix) throws NamingException {
    return ((Name) prefix.clone()).addAll(name);
  }

  public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
  public Object lookupLink(Name name) throws NamingException { return lookupLink(name.toString()); }
  public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
  public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
  public void unbind(Name name) throws NamingException { unbind(name.toString()); }
  public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }
  public NamingEnumeration list(Name name) throws NamingException { return list(name.toString()); }
  public NamingEnumeration listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
  public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }
  public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
  public NameParser getNameParser(Name name) throws NamingException { return getNameParser(name.toString()); }

  public Object addToEnvironment(String propName, Object propVal) { return env.put(propName, propVal); }
  public Object removeFromEnvironment(String propName) { return env.remove(propName); }
  public Hashtable getEnvironment() { return (Hashtable) env.clone(); }
  public void close() { }
}

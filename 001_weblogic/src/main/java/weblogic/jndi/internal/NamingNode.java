package weblogic.jndi.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * A node of the server's naming tree; every operation takes the caller's environment.
 */
public interface NamingNode extends Remote {
  void bind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;
  Context createSubcontext(String name, Hashtable env) throws NamingException, RemoteException;
  void destroySubcontext(String name, Hashtable env) throws NamingException, RemoteException;
  Context getContext(Hashtable env);
  String getNameInNamespace() throws RemoteException;
  String getNameInNamespace(String name) throws NamingException, RemoteException;
  NameParser getNameParser(String name, Hashtable env) throws NamingException, RemoteException;
  NamingNode getParent();
  NamingEnumeration list(String name, Hashtable env) throws NamingException, RemoteException;
  NamingEnumeration listBindings(String name, Hashtable env) throws NamingException, RemoteException;
  Object lookup(String name, Hashtable env) throws NamingException, RemoteException;
  Object lookupLink(String name, Hashtable env) throws NamingException, RemoteException;
  void rebind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;
  void rename(String oldName, String newName, Hashtable env) throws NamingException, RemoteException;
  void unbind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;
}

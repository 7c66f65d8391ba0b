package weblogic.rmi;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.kernel.Kernel;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.Response;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Names of remote objects. Objects are bound by name in the naming tree of the JVM that exports
 * them, which then answers lookups from other JVMs (by this class or by JNDI); a name of the form
 * t3://host:port/name is looked up in the JVM at that address and gives a stub.
 */
public final class Naming implements InitialReferenceConstants {
  private static boolean serving = false;
  private static boolean named = false;

  private Naming() {
  }

  public static void bind(String name, java.rmi.Remote obj) throws AlreadyBoundException, RemoteException {
    try {
      context().bind(name, obj);
    } catch (NameAlreadyBoundException e) {
      throw new AlreadyBoundException(name);
    } catch (NamingException e) {
      throw new RemoteException("Binding of " + name + " failed", e);
    }
    serve();
  }

  public static void rebind(String name, java.rmi.Remote obj) throws RemoteException {
    try {
      context().rebind(name, obj);
    } catch (NamingException e) {
      throw new RemoteException("Binding of " + name + " failed", e);
    }
    serve();
  }

  public static void unbind(String name) throws NotBoundException {
    lookupLocal(name);
    try {
      context().unbind(name);
    } catch (NamingException e) {
      throw new NotBoundException(name);
    }
  }

  public static java.rmi.Remote lookup(String name) throws NotBoundException, RemoteException, MalformedURLException {
    int scheme = name.indexOf("://");
    if (scheme < 0) return lookupLocal(name);
    int slash = name.indexOf('/', scheme + 3);
    if (slash < 0) throw new MalformedURLException("No name in " + name);
    try {
      RJVM rjvm = new ServerURL(name.substring(0, slash)).findOrCreateRJVM();
      RequestStream rs = rjvm.getRequestStream();
      rs.writeString(name.substring(slash + 1));
      Response r = rs.sendRecv(BOOT_SERVICES_ID);
      Throwable t = r.getThrowable();
      if (t instanceof NotBoundException) throw (NotBoundException) t;
      if (t instanceof RemoteException) throw (RemoteException) t;
      if (t != null) throw new RemoteException("Lookup of " + name + " failed", t);
      return (java.rmi.Remote) r.getMsg().readObject();
    } catch (MalformedURLException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (IOException e) {
      throw new ConnectException("Lookup of " + name + " failed", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("Lookup of " + name + " failed", e);
    }
  }

  private static java.rmi.Remote lookupLocal(String name) throws NotBoundException {
    try {
      return (java.rmi.Remote) context().lookup(name);
    } catch (NamingException e) {
      throw new NotBoundException(name);
    }
  }

  /**
   * This JVM's naming tree: a JVM that is not a server makes it on first use, and serves it once
   * it answers lookups.
   */
  private static synchronized InitialContext context() throws NamingException {
    if (!named && !Kernel.isServer()) {
      try {
        new weblogic.jndi.internal.NamingService().initialize();
      } catch (weblogic.server.ServiceFailureException e) {
        NamingException ne = new NamingException("No naming tree");
        ne.setRootCause(e);
        throw ne;
      }
    }
    named = true;
    return new InitialContext();
  }

  /**
   * Makes this JVM answer lookups, once what it binds is bound: it listens for peers (unless it
   * does already, as a server does) and takes lookup requests at the boot services id.
   */
  private static synchronized void serve() throws RemoteException {
    if (serving) return;
    if (weblogic.interop.Kernel.getIt() == null && !Kernel.isServer()) {
      try {
        Class.forName("weblogic.rjvm.InteropServer").newInstance();
      } catch (Exception e) {
        throw new RemoteException("Cannot listen for lookups", e);
      }
    }
    RJVMManager.getLocalRJVM().getFinder().put(BOOT_SERVICES_ID, new RemoteInvokable() {
      public void invoke(RemoteRequest request) throws RemoteException {
        OutboundResponse out = ((InboundRequest) request).getOutboundResponse();
        try {
          java.rmi.Remote r = lookupLocal(request.readString());
          out.getMsgOutput().writeObject(r, java.rmi.Remote.class);
          out.send();
        } catch (Exception e) {
          out.sendThrowable(e);
        }
      }
    });
    serving = true;
  }
}

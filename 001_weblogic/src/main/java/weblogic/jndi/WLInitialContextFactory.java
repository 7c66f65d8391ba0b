package weblogic.jndi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.internal.NamingNode;
import weblogic.jndi.internal.RootNamingNode;
import weblogic.jndi.internal.RootNamingNode_WLStub;
import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;

/**
 * Initial contexts on the server's naming tree. Without a provider URL, or with one that names
 * this server (its address and one of its listen ports), the context is on this server's root;
 * otherwise it is on the root of the server that the URL names, reached through its stub.
 */
public class WLInitialContextFactory implements InitialContextFactory {
  private static final HashMap connections = new HashMap();

  public Context getInitialContext(Hashtable env) throws NamingException {
    String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
    if (url != null && !isLocal(url)) {
      NamingNode root;
      try {
        RJVM rjvm = connect(url);
        root = new RootNamingNode_WLStub(new BasicRemoteRef(InitialReferenceConstants.ROOT_NAMING_NODE_ID, rjvm.getID()));
      } catch (IOException e) {
        CommunicationException ce = new CommunicationException("no connection to the naming service at " + url);
        ce.setRootCause(e);
        throw ce;
      }
      try {
        return root.getContext(env);
      } catch (SecurityException e) {
        throw new AuthenticationException(e.getMessage());
      } catch (RemoteRuntimeException e) {
        CommunicationException ce = new CommunicationException("no connection to the naming service at " + url);
        ce.setRootCause(e);
        throw ce;
      }
    }
    // In the server itself, a context without a provider URL holds the root, not its stub.
    if (url == null && weblogic.kernel.Kernel.isServer()) return new WLContext(env, RootNamingNode.getRoot());
    return RootNamingNode.getRoot().getContext(env);
  }

  /**
   * The t3 connection to the server at the URL's address and listen port, opened when there is
   * none alive yet (one that the server opened to this JVM serves as well).
   */
  private static RJVM connect(String url) throws IOException {
    int s = url.indexOf("//");
    String hp = s == -1 ? url : url.substring(s + 2);
    int slash = hp.indexOf('/');
    if (slash != -1) hp = hp.substring(0, slash);
    synchronized (connections) {
      RJVM r = (RJVM) connections.get(hp);
      if (r == null || r.isDead()) {
        int colon = hp.lastIndexOf(':');
        InetAddress addr = InetAddress.getByName(hp.substring(0, colon));
        int port = Integer.parseInt(hp.substring(colon + 1));
        r = weblogic.rjvm.RJVMManager.getRJVMManager().find(addr, port);
        if (r == null) r = ConnectionManager.connect(addr, port);
        connections.put(hp, r);
      }
      return r;
    }
  }

  /**
   * Whether the URL (scheme://host:port) names this server.
   */
  static boolean isLocal(String url) throws NamingException {
    int s = url.indexOf("//");
    String hp = s == -1 ? url : url.substring(s + 2);
    int slash = hp.indexOf('/');
    if (slash != -1) hp = hp.substring(0, slash);
    int colon = hp.lastIndexOf(':');
    if (colon == -1) throw new ConfigurationException("no port in provider URL " + url);
    int port;
    try {
      port = Integer.parseInt(hp.substring(colon + 1));
    } catch (NumberFormatException e) {
      throw new ConfigurationException("bad port in provider URL " + url);
    }
    JVMID local = JVMID.localID();
    boolean listens = false;
    for (int p = 0; p < 7; p++) {
      if (local.getPort(new Integer(p)) == port) listens = true;
    }
    if (!listens) return false;
    try {
      InetAddress a = InetAddress.getByName(hp.substring(0, colon));
      return a.isLoopbackAddress() || a.equals(local.address()) || InetAddress.getLocalHost().equals(a);
    } catch (java.net.UnknownHostException e) {
      return false;
    }
  }
}

package weblogic.jndi;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.internal.RootNamingNode;
import weblogic.jndi.internal.RootNamingNode_WLStub;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ConnectionManager;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rjvm.JVMID;

/**
 * Initial contexts on the server's naming tree. Without a provider URL, or with one that names
 * this server (its address and one of its listen ports), the context is on this server's root.
 */
public class WLInitialContextFactory implements InitialContextFactory {
  public Context getInitialContext(Hashtable env) throws NamingException {
    String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
    if (url != null && !isLocal(url)) return remote(env, url);
    // In the server itself, a context without a provider URL holds the root, not its stub.
    if (url == null && weblogic.kernel.Kernel.isServer()) return new WLContext(env, RootNamingNode.getRoot());
    return RootNamingNode.getRoot().getContext(env);
  }

  /**
   * A context on the root of the naming tree of the server that the URL names, reached through
   * the root's stub at its well-known id over a t3 connection to that server's listen port.
   */
  private static Context remote(Hashtable env, String url) throws NamingException {
    int s = url.indexOf("//");
    String hp = s == -1 ? url : url.substring(s + 2);
    int slash = hp.indexOf('/');
    if (slash != -1) hp = hp.substring(0, slash);
    try {
      int colon = hp.lastIndexOf(':');
      RJVM rjvm = ConnectionManager.connect(InetAddress.getByName(hp.substring(0, colon)), Integer.parseInt(hp.substring(colon + 1)));
      return new WLContext(env, new RootNamingNode_WLStub(new BasicRemoteRef(InitialReferenceConstants.ROOT_NAMING_NODE_ID, rjvm.getID())));
    } catch (java.io.IOException e) {
      CommunicationException ce = new CommunicationException("no connection to the naming service at " + url);
      ce.setRootCause(e);
      throw ce;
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

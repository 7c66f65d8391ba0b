package weblogic.interop;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.LeasedRemoteRef;

/**
 * The interop protocol's part of the process: listens for peers (on the port named by
 * weblogic.interop.listenPort, 0 for any free one, at weblogic.interop.listenAddress, the loopback
 * address by default), connects to peers, and gives each connection an RJVMImpl. Stubs travel as
 * ObjectReferences, except those of leased references: they travel as themselves, so that the
 * receiver's reference enrolls with its DGC client.
 */
public abstract class KernelImpl extends Kernel {
  private static final HashMap connections = new HashMap();

  private final ServerSocket serverSocket;

  protected KernelImpl() {
    super();
    String host = getString("weblogic.interop.listenAddress", "127.0.0.1");
    try {
      serverSocket = new ServerSocket(getInteger("weblogic.interop.listenPort", 0), 50, InetAddress.getByName(host));
    } catch (IOException e) {
      throw new RuntimeException("Cannot listen at " + host + ": " + e, e);
    }
    int[] ports = new int[Protocol.NUM_PROTOCOLS];
    java.util.Arrays.fill(ports, -1);
    ports[Protocol.T3] = serverSocket.getLocalPort();
    JVMID.setLocalID(host, ports);
    Thread listener = new Thread("Interop listener on port " + serverSocket.getLocalPort()) {
      public void run() {
        accept();
      }
    };
    listener.start();
  }

  protected abstract RJVMImpl newRJVM();

  private void accept() {
    while (true) {
      final Socket s;
      try {
        s = serverSocket.accept();
      } catch (IOException e) {
        error("Listener stopped", e);
        return;
      }
      execute(new Runnable() {
        public void run() {
          try {
            start(s).run();
          } catch (IOException e) {
            error("Connection from " + s + " failed", e);
            try {
              s.close();
            } catch (IOException ignore) {
            }
          }
        }
      });
    }
  }

  /**
   * Exchanges the connect messages on a new socket; returns the reader of its messages.
   */
  private Runnable start(Socket s) throws IOException {
    s.setTcpNoDelay(true);
    RJVMImpl rjvm = newRJVM();
    rjvm.sendConnectMsg(s);
    Runnable reader = rjvm.consumeConnectMsg(s);
    RJVMManager.getRJVMManager().record(rjvm);
    return reader;
  }

  /**
   * The connection to the peer at addr:port, made when there is none yet. A JVM without a
   * kernel gets one first.
   */
  public static RJVMImpl connect(InetAddress addr, int port) throws IOException {
    String key = addr.getHostAddress() + ":" + port;
    synchronized (connections) {
      RJVMImpl r = (RJVMImpl) connections.get(key);
      if (r != null && !r.isDead()) return r;
      Kernel k = getIt();
      if (k == null) k = new weblogic.rjvm.InteropServer();
      KernelImpl kernel = (KernelImpl) k;
      Socket s = new Socket(addr, port);
      Runnable reader;
      try {
        reader = kernel.start(s);
      } catch (IOException e) {
        try {
          s.close();
        } catch (IOException ignore) {
        }
        throw e;
      }
      r = (RJVMImpl) reader;
      kernel.execute(reader);
      connections.put(key, r);
      return r;
    }
  }

  public Object replaceObject(Object o) throws IOException {
    if (o instanceof Stub && !(((Stub) o).wl_getRemoteReference() instanceof LeasedRemoteRef)) return new ObjectReference((Stub) o);
    return o;
  }

  public Object resolveObject(Object o) throws IOException {
    return o;
  }
}

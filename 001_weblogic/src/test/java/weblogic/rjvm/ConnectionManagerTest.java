package weblogic.rjvm;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.LocalServerRef;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.RMIFactoryImpl;
import weblogic.rmi.internal.RMIFactoryImpl_WLStub;
import weblogic.rmi.internal.RMIFactoryRemote;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SocketMuxer;

/**
 * A call through a generated stub over a t3 connection on loopback: the connection accepted as
 * the server's socket manager accepts it, identities exchanged, the request and its reply or
 * exception carried as abbreviated messages.
 */
public class ConnectionManagerTest {

  @Test
  public void callOverT3() throws Throwable {
    final ServerSocket ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    final Throwable[] failed = new Throwable[1];
    Thread acceptor = new Thread() {
      public void run() {
        try {
          ResettableSocket rs = new ResettableSocket(ss.accept());
          assertTrue(T3JVMConnection.claimSocket(rs));
          T3JVMConnection c = new T3JVMConnection();
          c.acceptConnect(rs);
          c.setDispatcher(ConnectionManager.create(null));
          SocketMuxer.getMuxer().register(c);
          SocketMuxer.getMuxer().read(c);
        } catch (Throwable e) {
          failed[0] = e;
        }
      }
    };
    acceptor.start();
    final ConnectionManager cm = ConnectionManager.connect(InetAddress.getByName("127.0.0.1"), ss.getLocalPort());
    acceptor.join(10000);
    assertNull(failed[0]);
    assertEquals(JVMID.localID(), cm.getID());

    int oid = OIDManager.getOIDManager().getServerReference(new RMIFactoryImpl()).getObjectID();
    RMIFactoryRemote factory = new RMIFactoryImpl_WLStub(new BasicRemoteRef(oid, cm.getID()) {
      {
        hostJvm = cm;
      }
    });

    Object made = factory.create(null, RMIFactoryImpl.class.getName(), false);
    assertTrue(made instanceof RMIFactoryImpl_WLStub);
    assertTrue(((Stub) made).wl_getRemoteReference() instanceof LocalServerRef);
    try {
      factory.create(null, "no.such.Factory", false);
      fail("expected the server's exception");
    } catch (ClassNotFoundException e) {
      assertTrue(e.getMessage().indexOf("no.such.Factory") >= 0);
    }

    // What the server tells of its connections: both ends of this one, with their traffic.
    weblogic.management.runtime.Connection[] cons = ConnectionRuntime.getConnections();
    int seen = 0;
    for (int i = 0; i < cons.length; i++) {
      if (cons[i].getRemoteJVMID().equals(JVMID.localID().toString()) && cons[i].getMessagesSentCount() >= 3
          && cons[i].getMessagesReceivedCount() >= 3 && cons[i].getBytesSentCount() > 0) {
        assertEquals("Protocol: 't3'", cons[i].getProtocol());
        seen++;
      }
    }
    assertEquals(2, seen);

    cm.disconnect();
    assertTrue(cm.isDead());
    ss.close();
  }

  /** A caller interrupted while it waits for a reply stops waiting and keeps its interrupt. */
  @Test(timeout = 10000)
  public void interruptedWaitForReplyEnds() {
    Thread.currentThread().interrupt();
    assertTrue(new T3Response(null).getThrowable() instanceof InterruptedException);
    assertTrue(Thread.interrupted());
  }
}

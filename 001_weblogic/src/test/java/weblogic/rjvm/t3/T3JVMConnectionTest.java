package weblogic.rjvm.t3;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;

import weblogic.rjvm.MessageDispatcher;
import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.OutgoingMessage;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.ChunkedDataInputStream;

/**
 * The t3 connection on loopback: the handshake, and length-framed messages in both directions,
 * one of them larger than a chunk.
 */
public class T3JVMConnectionTest {

  static final class Collector implements MessageDispatcher {
    final ArrayList messages = new ArrayList();

    public synchronized void dispatch(MsgAbbrevJVMConnection c, ChunkedDataInputStream in) {
      try {
        int n = in.readInt();
        byte[] b = new byte[n];
        in.readFully(b);
        messages.add(new String(b, "ISO-8859-1"));
      } catch (java.io.IOException e) {
        messages.add(e);
      }
      notifyAll();
    }

    public synchronized void gotExceptionReceiving(MsgAbbrevJVMConnection c, Throwable t) {
    }

    synchronized Object next() throws InterruptedException {
      long end = System.currentTimeMillis() + 10000;
      while (messages.isEmpty() && System.currentTimeMillis() < end) wait(100);
      return messages.isEmpty() ? null : messages.remove(0);
    }
  }

  private static OutgoingMessage message(String s) throws Exception {
    OutgoingMessage m = new OutgoingMessage();
    byte[] b = s.getBytes("ISO-8859-1");
    m.writeInt(b.length);
    m.write(b);
    return m;
  }

  @Test
  public void handshakeAndFramedMessages() throws Exception {
    final ServerSocket ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    final Collector atServer = new Collector();
    final T3JVMConnection[] accepted = new T3JVMConnection[1];
    final Exception[] failed = new Exception[1];
    Thread acceptor = new Thread() {
      public void run() {
        try {
          ResettableSocket rs = new ResettableSocket(ss.accept());
          assertTrue(T3JVMConnection.claimSocket(rs));
          assertFalse(T3SJVMConnection.claimSocket(rs));
          T3JVMConnection c = new T3JVMConnection();
          c.acceptConnect(rs);
          c.setDispatcher(atServer);
          SocketMuxer.getMuxer().read(c);
          accepted[0] = c;
        } catch (Exception e) {
          failed[0] = e;
        }
      }
    };
    acceptor.start();

    MsgAbbrevJVMConnection client = T3JVMConnection.createConnection(InetAddress.getByName("127.0.0.1"), ss.getLocalPort());
    Collector atClient = new Collector();
    client.setDispatcher(atClient);
    acceptor.join(10000);
    assertNull(failed[0]);

    StringBuffer big = new StringBuffer();
    for (int i = 0; i < 6000; i++) big.append((char) ('a' + i % 26));
    client.sendMsg(message("hello"));
    client.sendMsg(message(big.toString()));
    assertEquals("hello", atServer.next());
    assertEquals(big.toString(), atServer.next());

    accepted[0].sendMsg(message("reply"));
    assertEquals("reply", atClient.next());

    client.close();
    accepted[0].close();
    ss.close();
  }

  /** The handshake's read timeout is lifted once it succeeds, so an idle connection stays up. */
  @Test
  public void establishedConnectionHasNoReadTimeout() throws Exception {
    final ServerSocket ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    final T3JVMConnection accepted = new T3JVMConnection();
    Thread acceptor = new Thread() {
      public void run() {
        try {
          accepted.acceptConnect(new ResettableSocket(ss.accept()));
        } catch (Exception e) {
        }
      }
    };
    acceptor.start();
    T3JVMConnection client = (T3JVMConnection) T3JVMConnection.createConnection(InetAddress.getByName("127.0.0.1"), ss.getLocalPort());
    acceptor.join(10000);
    assertFalse(accepted.isClosed());
    assertEquals(0, accepted.getSocket().getSoTimeout());
    assertEquals(0, client.getSocket().getSoTimeout());
    client.close();
    accepted.close();
    ss.close();
  }

  /** A connection the server refuses lets go of its socket. */
  @Test
  public void refusedHandshakeClosesTheSocket() throws Exception {
    final ServerSocket ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    Thread refuser = new Thread() {
      public void run() {
        try {
          java.net.Socket s = ss.accept();
          new java.io.DataInputStream(s.getInputStream()).readLine();
          weblogic.socket.Login.connectReply(s, 6, "Incompatible versions");
          s.close();
        } catch (Exception e) {
        }
      }
    };
    refuser.start();
    T3JVMConnection client = new T3JVMConnection();
    try {
      client.connect(InetAddress.getByName("127.0.0.1"), ss.getLocalPort());
      fail("expected the refusal");
    } catch (java.io.IOException e) {
      assertTrue(e.getMessage().indexOf("Incompatible versions") >= 0);
    }
    assertTrue(client.getSocket().isClosed());
    refuser.join(10000);
    ss.close();
  }
}

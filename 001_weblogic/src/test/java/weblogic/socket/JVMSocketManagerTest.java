package weblogic.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import weblogic.security.net.ConnectionEvent;
import weblogic.security.net.ConnectionFilter;
import weblogic.security.net.ConnectionFilterImpl;
import weblogic.security.net.FilterException;

/**
 * An accepted socket goes to the protocol whose prefix it starts with; the connection filter sees
 * it first, with that protocol's name.
 */
public class JVMSocketManagerTest {
  private final List seen = new ArrayList();

  @After
  public void noFilter() {
    ConnectionFilterImpl.setFilter(null);
  }

  /** Accepts one loopback connection on which the client has written the bytes. */
  private static Socket accepted(byte[] first) throws IOException {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Socket client = new Socket(InetAddress.getLoopbackAddress(), ss.getLocalPort());
    OutputStream out = client.getOutputStream();
    out.write(first);
    out.flush();
    Socket s = ss.accept();
    ss.close();
    return s;
  }

  private void refuseAll() {
    ConnectionFilterImpl.setFilter(new ConnectionFilter() {
      public void accept(ConnectionEvent e) throws FilterException {
        seen.add(e.getProtocol());
        throw new FilterException("refused " + e.getProtocol() + " from " + e.getRemoteAddress());
      }
    });
  }

  @Test
  public void eachProtocolIsFilteredUnderItsName() throws Exception {
    refuseAll();
    String[] first = { "t3 6.1.0\n", "GIOP\u0001\u0000\u0000\u0000\u0000\u0000\u0000\u0000", "GET / HTTP/1.0\r\n\r\n" };
    for (int i = 0; i < first.length; i++) {
      Socket s = accepted(first[i].getBytes("ISO-8859-1"));
      try {
        JVMSocketManager.accept(s);
        fail("filtered: " + first[i]);
      } catch (FilterException e) {
        assertTrue(e.getMessage(), e.getMessage().startsWith("refused "));
      } finally {
        s.close();
      }
    }
    assertEquals("[t3, GIOP, HTTP]", seen.toString());
  }

  @Test
  public void anUnknownPrefixIsRefused() throws Exception {
    Socket s = accepted("XYZW hello".getBytes("ISO-8859-1"));
    try {
      JVMSocketManager.accept(s);
      fail();
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("has unknown protocol prefix"));
    } finally {
      s.close();
    }
  }
}

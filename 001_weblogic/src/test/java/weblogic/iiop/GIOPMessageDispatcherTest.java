package weblogic.iiop;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;

import com.sun.corba.se.internal.iiop.CDRInputStream;
import com.sun.corba.se.internal.iiop.CDROutputStream;

import weblogic.cos.naming.NamingContextImpl;
import weblogic.socket.JVMSocketManager;

/**
 * A GIOP client on loopback reaches the server's naming service through the socket manager: a
 * locate request finds it, resolving an unbound name comes back as NotFound, and resolving a
 * bound context comes back as its object reference.
 */
public class GIOPMessageDispatcherTest {

  private static byte[] message(int type, CDROutputStream body) {
    byte[] b = body.toByteArray();
    b[0] = 'G'; b[1] = 'I'; b[2] = 'O'; b[3] = 'P'; b[4] = 1; b[5] = 0; b[6] = 0; b[7] = (byte) type;
    int size = b.length - 12;
    b[8] = (byte) (size >>> 24); b[9] = (byte) (size >>> 16); b[10] = (byte) (size >>> 8); b[11] = (byte) size;
    return b;
  }

  private static CDROutputStream body() {
    CDROutputStream o = new CDROutputStream();
    o.write_octet_array(new byte[12], 0, 12);
    return o;
  }

  /** Reads one reply; returns its body, checking its type. */
  private static CDRInputStream reply(DataInputStream in, int type) throws Exception {
    byte[] h = new byte[12];
    in.readFully(h);
    assertEquals("GIOP", new String(h, 0, 4, "ISO-8859-1"));
    assertEquals(type, h[7]);
    int size = ((h[8] & 0xff) << 24) | ((h[9] & 0xff) << 16) | ((h[10] & 0xff) << 8) | (h[11] & 0xff);
    byte[] m = new byte[12 + size];
    System.arraycopy(h, 0, m, 0, 12);
    in.readFully(m, 12, size);
    return new CDRInputStream(m, 12, m.length, false);
  }

  /** A GIOP 1.0 request to resolve the name (id, "here"). */
  private static CDROutputStream resolve(int id, byte[] key, String name) {
    CDROutputStream request = body();
    request.write_long(0);
    request.write_long(id);
    request.write_boolean(true);
    request.write_long(key.length);
    request.write_octet_array(key, 0, key.length);
    request.write_string("resolve");
    request.write_long(0);
    request.write_long(1);
    request.write_string(name);
    request.write_string("here");
    return request;
  }

  @Test
  public void locateAndResolveOnTheNamingService() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Socket client = new Socket(InetAddress.getLoopbackAddress(), ss.getLocalPort());
    byte[] key = "NameService".getBytes("ISO-8859-1");
    try {
      CDROutputStream locate = body();
      locate.write_long(7);
      locate.write_long(key.length);
      locate.write_octet_array(key, 0, key.length);
      OutputStream out = client.getOutputStream();
      out.write(message(3, locate));
      out.flush();
      JVMSocketManager.accept(ss.accept());

      DataInputStream in = new DataInputStream(client.getInputStream());
      CDRInputStream r = reply(in, 4);
      assertEquals(7, r.read_long());
      assertEquals(1, r.read_long());

      out.write(message(0, resolve(8, key, "nothing")));
      out.flush();
      r = reply(in, 1);
      assertEquals(0, r.read_long());
      assertEquals(8, r.read_long());
      assertEquals(1, r.read_long());
      assertEquals("IDL:omg.org/CosNaming/NamingContext/NotFound:1.0", r.read_string());
      assertEquals(NotFoundReason._missing_node, r.read_long());
      assertEquals(1, r.read_long());
      assertEquals("nothing", r.read_string());
      assertEquals("here", r.read_string());

      NamingContextImpl root = NamingContextImpl.getRootContext();
      root.bind_context(new NameComponent[] { new NameComponent("self", "here") }, root);
      try {
        out.write(message(0, resolve(9, key, "self")));
        out.flush();
        r = reply(in, 1);
        assertEquals(0, r.read_long());
        assertEquals(9, r.read_long());
        assertEquals(0, r.read_long());
        assertEquals(NamingContextImpl.TYPE_ID, r.read_string());
      } finally {
        root.unbind(new NameComponent[] { new NameComponent("self", "here") });
      }
    } finally {
      client.close();
      ss.close();
    }
  }

  /** An unknown object key is answered OBJECT_NOT_EXIST; a GIOP version not spoken, MessageError. */
  @Test
  public void unknownKeyAndVersion() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Socket client = new Socket(InetAddress.getLoopbackAddress(), ss.getLocalPort());
    try {
      OutputStream out = client.getOutputStream();
      out.write(message(0, resolve(3, "Other".getBytes("ISO-8859-1"), "x")));
      out.flush();
      JVMSocketManager.accept(ss.accept());
      DataInputStream in = new DataInputStream(client.getInputStream());
      CDRInputStream r = reply(in, 1);
      assertEquals(0, r.read_long());
      assertEquals(3, r.read_long());
      assertEquals(2, r.read_long());
      assertEquals("IDL:omg.org/CORBA/OBJECT_NOT_EXIST:1.0", r.read_string());

      byte[] m = message(3, body());
      m[5] = 2;
      out.write(m);
      out.flush();
      reply(in, 6);
    } finally {
      client.close();
      ss.close();
    }
  }

  /** A single byte written to a reply body reads back as one byte, and what follows stays in place. */
  @Test
  public void singleByteTakesOneOctet() throws Exception {
    GIOPMessageDispatcher.Out body = new GIOPMessageDispatcher.Out(0);
    GIOPMessageDispatcher.MsgOut out = new GIOPMessageDispatcher.MsgOut(body);
    out.write(5);
    out.writeByte(6);
    out.writeInt(7);
    GIOPMessageDispatcher.MsgIn in = new GIOPMessageDispatcher.MsgIn(new GIOPMessageDispatcher.In(body.toByteArray(), false, false));
    assertEquals(5, in.readByte());
    assertEquals(6, in.readByte());
    assertEquals(7, in.readInt());
  }
}

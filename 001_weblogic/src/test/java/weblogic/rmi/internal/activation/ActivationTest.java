package weblogic.rmi.internal.activation;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.junit.After;
import org.junit.Test;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.ActivationIdentifier;
import weblogic.rmi.extensions.server.ActivationHelper;
import weblogic.rmi.internal.CBVInputStream;
import weblogic.rmi.internal.CBVOutputStream;
import weblogic.rmi.internal.RMIFactoryImpl;
import weblogic.rmi.internal.RMIFactoryImpl_WLStub;
import weblogic.rmi.internal.RMIFactoryRemote;
import weblogic.rmi.internal.ServerRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * An activatable reference held by a client in this JVM: its first call goes to the activation
 * dispatcher of a server JVM, which activates the object through its helper; the reference it
 * gets back is pinned and used for the next call.
 */
public class ActivationTest {
  private Process server;
  private File ser;

  /** Activation identifier: a name. */
  public static final class Name implements ActivationIdentifier {
    final String name;

    public Name(String name) {
      this.name = name;
    }

    public boolean equals(Object o) {
      return o instanceof Name && ((Name) o).name.equals(name);
    }

    public int hashCode() {
      return name.hashCode();
    }
  }

  /** Keeps one live factory per name; tells on stdout of each activation. */
  static final class Helper implements ActivationHelper {
    private final HashMap live = new HashMap();

    public synchronized Object activate(Object id) throws RemoteException {
      Object o = live.get(id);
      if (o == null) {
        live.put(id, o = new RMIFactoryImpl());
        System.out.println("ACTIVATED " + ((Name) id).name);
      }
      return o;
    }

    public synchronized Object getID(Object key) throws RemoteException {
      for (Iterator it = live.entrySet().iterator(); it.hasNext();) {
        java.util.Map.Entry e = (java.util.Map.Entry) it.next();
        if (e.getValue() == key) return e.getKey();
      }
      return new Name("unnamed");
    }
  }

  /** The server JVM: a listening kernel with the helper of Name registered. */
  public static void main(String[] args) throws Exception {
    ActivationHelperManager.storeActivationHelper(Name.class, new Helper());
    new weblogic.rjvm.InteropServer();
  }

  @After
  public void stopServer() {
    if (server != null) server.destroy();
    for (File f = ser; f != null && f.getName().length() > 0 && f.delete(); f = f.getParentFile()) {
      if (f.getName().startsWith("activation-")) break;
    }
  }

  /** The fault handler falls back to the host and port of the JVM the reference was made for. */
  @Test
  public void faultHandlerKnowsTheHost() throws Exception {
    ActivatableRemoteReference ref = new ActivatableRemoteReference(new Name("h"), JVMID.localID());
    assertTrue(ref.hostAndPort.startsWith("t3://"));
    assertEquals(ref.hostAndPort, ((DNSBasedActivationFaultHandler) ref.getFaultHandler()).hostAndPort);
  }

  /** What a call writes before its reference is known is replayed as written, each value at its width. */
  @Test
  public void bufferedWritesReplayAsWritten() throws Exception {
    OutboundRequest buffered = new ActivatableRemoteReference(new Name("w"), JVMID.localID()).getOutboundRequest(null, 0);
    MsgOutput out = buffered.getMsgOutput();
    out.writeByte(1);
    out.writeShort(2);
    out.writeChar('c');
    out.write(4);
    out.write(new byte[] { 5, 6, 7, 8 }, 1, 2);
    out.writeInt(9);
    ServerRequest replayed = new ServerRequest(null, 0);
    ((ActivatableRemoteReference.ActivatableAwareRequest) buffered).container.marshal(replayed);
    CBVOutputStream cbv = (CBVOutputStream) replayed.getMsgOutput();
    cbv.flush();
    CBVInputStream in = cbv.makeCBVInputStream();
    assertEquals(1, in.readByte());
    assertEquals(2, in.readShort());
    assertEquals('c', in.readChar());
    assertEquals(4, in.readByte());
    assertArrayEquals(new byte[] { 6, 7 }, (byte[]) in.readObject());
    assertEquals(9, in.readInt());
  }

  @Test
  public void firstCallActivates() throws Throwable {
    // The factory's descriptor, as a resource of the server: activatable, identified by Name.
    File dir = new File(System.getProperty("java.io.tmpdir"), "activation-" + System.nanoTime());
    ser = new File(dir, "weblogic/rmi/internal/RMIFactoryImplAD.ser");
    ser.getParentFile().mkdirs();
    ActivatableRuntimeDescriptor d = new ActivatableRuntimeDescriptor(RMIFactoryImpl.class);
    d.setActivationIdentifierClassName(Name.class.getName());
    d.setActivationHelperClassName(Helper.class.getName());
    ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(ser));
    oos.writeObject(d);
    oos.close();

    ServerSocket s = new ServerSocket(0);
    int port = s.getLocalPort();
    s.close();
    ArrayList cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    for (Iterator it = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); it.hasNext();) {
      String a = (String) it.next();
      if (a.startsWith("-Xbootclasspath")) cmd.add(a);
    }
    cmd.add("-cp");
    cmd.add(dir.getPath() + File.pathSeparator + System.getProperty("java.class.path"));
    cmd.add("-Dweblogic.interop.listenPort=" + port);
    cmd.add(ActivationTest.class.getName());
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.redirectErrorStream(true);
    server = pb.start();
    final StringBuffer out = new StringBuffer();
    final java.io.InputStream pin = server.getInputStream();
    new Thread() {
      public void run() {
        try {
          for (int c; (c = pin.read()) >= 0;) synchronized (out) { out.append((char) c); }
        } catch (java.io.IOException e) {
        }
      }
    }.start();
    long end = System.currentTimeMillis() + 20000;
    while (true) {
      try {
        new Socket("127.0.0.1", port).close();
        break;
      } catch (java.io.IOException e) {
        if (System.currentTimeMillis() > end || !server.isAlive()) throw e;
        Thread.sleep(100);
      }
    }

    JVMID serverId = new ServerURL("t3://127.0.0.1:" + port).findOrCreateRJVM().getID();
    ActivatableRemoteReference ref = new ActivatableRemoteReference(new Name("a"), serverId);
    RMIFactoryRemote factory = new RMIFactoryImpl_WLStub(ref);

    Object made = factory.create(null, RMIFactoryImpl.class.getName(), false);
    assertTrue(made instanceof RMIFactoryImpl_WLStub);
    Object pinned = ((DNSBasedActivationFaultHandler) ref.getFaultHandler()).pinnedRef;
    assertTrue(pinned instanceof ActivatableRemoteReference);
    assertEquals(ref, pinned);

    try {
      factory.create(null, "no.such.Second", false);
      fail("expected the server's exception");
    } catch (ClassNotFoundException e) {
      assertTrue(e.getMessage().indexOf("no.such.Second") >= 0);
    }
    Thread.sleep(200);
    String log;
    synchronized (out) {
      log = out.toString();
    }
    assertEquals(log, log.indexOf("ACTIVATED a"), log.lastIndexOf("ACTIVATED a"));
    assertTrue(log, log.indexOf("ACTIVATED a") >= 0);
  }
}

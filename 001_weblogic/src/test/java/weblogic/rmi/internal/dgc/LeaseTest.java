package weblogic.rmi.internal.dgc;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.NoSuchObjectException;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.After;
import org.junit.Test;

import weblogic.rjvm.JVMID;
import weblogic.rmi.Naming;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.LeasedRemoteRef;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.RMIFactoryImpl;
import weblogic.rmi.internal.RMIFactoryImpl_WLStub;
import weblogic.rmi.internal.RMIFactoryRemote;

/**
 * Leases across JVMs: this JVM holds leased references to objects that a server JVM exported; the
 * lease of the held one is renewed by this JVM's DGC client and keeps it, the one let go is
 * dropped by the server once its lease ran out, and so is the held one when its renewals stop. The
 * server sweeps when told, at a time ahead of now, so that no lease period has to pass.
 */
public class LeaseTest {
  private Process server;

  /** The server JVM: the factory server; each line read is a sweep that many milliseconds ahead. */
  public static void main(String[] args) throws Exception {
    RMIFactoryImpl.main(args);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;) {
      OIDManager.getOIDManager().sweep(System.currentTimeMillis() + Long.parseLong(line.trim()));
      System.out.println("SWEPT");
    }
    System.exit(0);
  }

  @After
  public void stopServer() {
    if (server != null) server.destroy();
  }

  private static boolean alive(RMIFactoryRemote f) throws Exception {
    try {
      f.create(null, "no.such.Class", false);
      throw new AssertionError("expected the server's exception");
    } catch (ClassNotFoundException e) {
      return true;
    } catch (NoSuchObjectException e) {
      return false;
    }
  }

  @Test
  public void renewedLeaseKeepsAndReleasedOneRunsOut() throws Exception {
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
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("-Dweblogic.interop.listenPort=" + port);
    cmd.add(LeaseTest.class.getName());
    server = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    PrintStream toServer = new PrintStream(server.getOutputStream(), true);
    BufferedReader fromServer = new BufferedReader(new InputStreamReader(server.getInputStream()));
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

    RMIFactoryRemote factory = (RMIFactoryRemote) Naming.lookup("t3://127.0.0.1:" + port + "/RMIFactory");
    RMIFactoryRemote kept = (RMIFactoryRemote) factory.create(null, RMIFactoryImpl.class.getName(), false);
    RMIFactoryRemote released = (RMIFactoryRemote) factory.create(null, RMIFactoryImpl.class.getName(), false);
    LeasedRemoteRef ref = (LeasedRemoteRef) ((Stub) released).wl_getRemoteReference();
    assertTrue(((Stub) kept).wl_getRemoteReference() instanceof LeasedRemoteRef);
    RMIFactoryRemote again = new RMIFactoryImpl_WLStub(new BasicRemoteRef(ref.getObjectID(), (JVMID) ref.getHostID()));

    // The DGC client renews the leases in a thread of its own.
    boolean renewing = false;
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();) {
      renewing |= ((Thread) it.next()).getName().equals("DGCClient");
    }
    assertTrue(renewing);

    // Let one reference go.
    WeakReference gone = new WeakReference(ref);
    ref = null;
    released = null;
    for (int i = 0; gone.get() != null && i < 50; i++) {
      System.gc();
      Thread.sleep(20);
    }
    System.runFinalization();
    assertNull(gone.get());

    // Three seconds later the client renews what it holds; the server sweeps a second and a half
    // before the new leases run out, after the first ones did.
    Thread.sleep(3000);
    DGCClientImpl.getDGCClient().renewLeases();
    Thread.sleep(500);
    sweep(toServer, fromServer, OIDManager.LEASE_PERIOD_MILLIS - 1500);
    assertTrue(alive(kept));
    assertFalse(alive(again));

    // A hold is no more than its renewals: without them (as when this JVM ends) the lease runs out.
    sweep(toServer, fromServer, 2 * OIDManager.LEASE_PERIOD_MILLIS);
    assertFalse(alive(kept));
  }

  private static void sweep(PrintStream toServer, BufferedReader fromServer, long ahead) throws Exception {
    toServer.println(ahead);
    for (String line; !"SWEPT".equals(line = fromServer.readLine());) assertNotNull(line);
  }
}

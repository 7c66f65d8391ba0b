package weblogic.rjvm;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import weblogic.rmi.Naming;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.BasicOutboundRequest;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.RMIFactoryRemote;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Calls from this JVM to a server JVM started by a command of the part, over a loopback socket.
 * Runs where the transport classes are in the build.
 */
public class RemoteJVMTest implements InitialReferenceConstants {
  private Process server;
  private int port;

  @Before
  public void transportPresent() throws Exception {
    boolean present;
    try {
      Class.forName("weblogic.interop.RJVMImpl");
      present = true;
    } catch (ClassNotFoundException e) {
      present = false;
    }
    Assume.assumeTrue(present);
    ServerSocket s = new ServerSocket(0);
    port = s.getLocalPort();
    s.close();
  }

  @After
  public void stopServer() {
    if (server != null) server.destroy();
  }

  private void startServer(String mainClass) throws Exception {
    ArrayList cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    for (Iterator it = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); it.hasNext();) {
      String a = (String) it.next();
      if (a.startsWith("-Xbootclasspath")) cmd.add(a);
    }
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("-Dweblogic.interop.listenPort=" + port);
    cmd.add(mainClass);
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.redirectErrorStream(true);
    pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
    server = pb.start();
    long end = System.currentTimeMillis() + 20000;
    while (true) {
      try {
        new Socket("127.0.0.1", port).close();
        return;
      } catch (java.io.IOException e) {
        if (System.currentTimeMillis() > end || !server.isAlive()) throw e;
        Thread.sleep(100);
      }
    }
  }

  @Test
  public void exportedObjectFoundAndCalledOverSocket() throws Exception {
    startServer("weblogic.rmi.internal.RMIFactoryImpl");
    String url = "t3://127.0.0.1:" + port + "/";

    RMIFactoryRemote factory = (RMIFactoryRemote) Naming.lookup(url + "RMIFactory");
    assertTrue(factory instanceof Stub);
    assertFalse(JVMID.localID().equals(((Stub) factory).wl_getRemoteReference().getHostID()));

    // The server makes a new exported object, binds it and returns its stub.
    RMIFactoryRemote made = (RMIFactoryRemote) factory.create("Made", "weblogic.rmi.internal.RMIFactoryImpl", false);
    assertTrue(made instanceof Stub);
    assertEquals(((Stub) made).wl_getRemoteReference(), ((Stub) Naming.lookup(url + "Made")).wl_getRemoteReference());
    // The names are in the server's naming tree, which JNDI reaches too.
    java.util.Hashtable env = new java.util.Hashtable();
    env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    env.put(javax.naming.Context.PROVIDER_URL, url);
    assertEquals(((Stub) made).wl_getRemoteReference(), ((Stub) new javax.naming.InitialContext(env).lookup("Made")).wl_getRemoteReference());

    // What the method throws in the server reaches the caller.
    try {
      made.create(null, "no.such.Factory", false);
      fail("expected the server's exception");
    } catch (ClassNotFoundException e) {
      assertTrue(e.getMessage().indexOf("no.such.Factory") >= 0);
    }
    try {
      Naming.lookup(url + "Unbound");
      fail("expected NotBoundException");
    } catch (java.rmi.NotBoundException e) {
    }
  }

  private static boolean isA(RJVM rjvm, String repositoryId) throws Throwable {
    OutboundRequest req = new BasicRemoteRef(DGC_SERVER_ID, rjvm.getID()).getOutboundRequest(null, -4);
    assertTrue(req instanceof BasicOutboundRequest);
    byte[] id = (repositoryId + "\0").getBytes("ISO-8859-1");
    req.getMsgOutput().writeInt(id.length);
    req.getMsgOutput().write(id);
    InboundResponse res = req.sendReceive();
    try {
      return res.getMsgInput().readBoolean();
    } finally {
      res.close();
    }
  }

  @Test
  public void interopServerAnswers() throws Throwable {
    startServer("weblogic.rjvm.InteropServer");
    RJVM rjvm = new ServerURL("t3://127.0.0.1:" + port).findOrCreateRJVM();
    assertEquals(port, rjvm.getID().getPort(new Integer(0))); // 0: the t3 protocol
    assertTrue(isA(rjvm, "IDL:weblogic/rmi/internal/dgc/DGCServer:1.0"));
    assertFalse(isA(rjvm, "IDL:java/lang/Runnable:1.0"));
  }
}

package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.security.Principal;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.security.acl.User;

/**
 * Locking, unlocking and shutdown requests of a server, checked by principal and by the ACL that
 * grants the system user. The server object is made as run() makes it; these requests reach a
 * server that is already up, so the licence check (in initialize) is not on their path.
 */
public class ServerAdministrationTest {
  private static T3Srvr srvr;
  private static final Principal SYSTEM = new User("system");
  private static final Principal OTHER = new User("someone");

  @BeforeClass
  public static void make() throws Exception {
    Constructor c = T3Srvr.class.getDeclaredConstructor(new Class[0]);
    c.setAccessible(true);
    srvr = (T3Srvr) c.newInstance(new Object[0]);
  }

  private static void refused(Runnable r, String text) {
    try {
      r.run();
      fail("refused: " + text);
    } catch (SecurityException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith(text));
    }
  }

  @Test
  public void nullAndNamelessPrincipalsAreRefused() {
    refused(new Runnable() { public void run() { srvr.lockServer(null, "m"); } },
      "Cannot disable server logins, the request was from a null Principal");
    refused(new Runnable() { public void run() { srvr.unlockServer(new User(" ")); } },
      "Cannot enable server logins, the request was from a nameless user (Principal)");
    refused(new Runnable() { public void run() { srvr.requestCancelShutdown(null); } },
      "Cannot cancel the server shutdown, the request was from a null user (Principal)");
    refused(new Runnable() { public void run() { srvr.requestShutdown(new User("")); } },
      "Cannot shutdown the server, the request was from a nameless user (Principal)");
  }

  @Test
  public void onlyTheSystemUserLocksAndTheLockKeepsOthersOut() {
    refused(new Runnable() { public void run() { srvr.lockServer(OTHER, "closed"); } },
      "User \"someone\" does not have Permission \"lockServer\"");
    assertEquals("Running", srvr.getState());
    String reply = srvr.lockServer(SYSTEM, "closed for maintenance");
    assertEquals("Server logins are disabled.", reply);
    assertEquals("Suspended", srvr.getState());
    srvr.checkServerLock(SYSTEM);
    refused(new Runnable() { public void run() { srvr.checkServerLock(OTHER); } }, "closed for maintenance");
    assertEquals("Server logins are enabled.", srvr.unlockServer(SYSTEM));
    assertEquals("Running", srvr.getState());
    srvr.checkServerLock(OTHER);
  }

  @Test
  public void cancelWithoutAPendingShutdownIsRefused() {
    refused(new Runnable() { public void run() { srvr.requestCancelShutdown(OTHER); } },
      "User \"someone\" does not have Permission \"shutdown\"");
    assertEquals("Cannot cancel the server shutdown, the server is not shutting down.",
      srvr.requestCancelShutdown(SYSTEM));
  }
}

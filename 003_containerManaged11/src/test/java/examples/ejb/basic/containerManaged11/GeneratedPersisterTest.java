package examples.ejb.basic.containerManaged11;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.ejb.ObjectNotFoundException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import weblogic.t3.srvr.StartedServer;

/**
 * The EJB compiler of a started server's deployer on Account jars that are not precompiled and
 * lack the bean's persister (the server's class path lacks the example's classes, which the jars
 * bring): the persister is generated from the RDBMS descriptor, compiled into the output folder,
 * and runs the bean on the pool for a client over t3; a finder query that does not parse fails
 * the deployment of its jar.
 */
public class GeneratedPersisterTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void persisterGeneratedFromTheDescriptorRunsTheBean() throws Exception {
      File dir = tmp.newFolder();
      String persister = "AccountBean_WebLogic_CMP_RDBMS";
      AccountServer.jar(dir, "account", "generated.AccountHome", "", false, persister + ".class", null);
      AccountServer.jar(dir, "broken", "broken.AccountHome", "", false, persister + ".class", "(> balance");
      String cp = System.getProperty("java.class.path");
      String classes = new File(Account.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
      int port = StartedServer.freePort();
      Process server;
      System.setProperty("java.class.path", cp.replace(classes + File.pathSeparator, ""));
      try {
         server = AccountServer.start(dir, port, new String[] {"account", "broken"}, new String[0]);
      } finally {
         System.setProperty("java.class.path", cp);
      }
      String p = AccountServer.PREFIX + "g";
      try {
         AccountHome home = AccountTest.home(port, "generated.AccountHome");
         Account a = home.create(p + "a", 100, "Savings");
         home.create(p + "b", AccountServer.UNIQUE, null);
         assertEquals(150.0, a.deposit(50), 0);
         assertEquals(150.0, home.findByPrimaryKey(p + "a").balance(), 0);
         assertEquals(p + "b", home.findAccount(AccountServer.UNIQUE).getPrimaryKey());
         assertEquals(Arrays.asList(new String[] {p + "a", p + "b"}), AccountTest.ids(home.findBigAccounts(100), p));
         assertEquals(Arrays.asList(new String[] {p + "b"}), AccountTest.ids(home.findNullAccounts(), p));
         a.remove();
         try {
            home.findByPrimaryKey(p + "a");
            fail();
         } catch (ObjectNotFoundException expected) {
         }
         home.remove(p + "b");
         // kept (KeepGenerated) beside its class in the output folder
         assertEquals(2, Files.walk(dir.toPath()).filter(f -> f.getFileName().toString().startsWith(persister + ".")).count());
         for (int i = 0; !AccountServer.err(dir).contains("in WLQL query '(> balance'"); i++) {
            assertTrue(i < 300);
            Thread.sleep(100);
         }
      } catch (Throwable t) {
         throw new AssertionError(AccountServer.err(dir), t);
      } finally {
         server.getOutputStream().close();
         server.waitFor();
      }
   }
}

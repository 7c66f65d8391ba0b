package examples.ejb.basic.containerManaged11;

import static org.junit.Assert.*;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.StartedServer;

/**
 * The Account example in a server started behind the licence check, on the pool demoPool of its
 * config.xml, used by a client of this JVM over t3.
 */
public class AccountTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   static List ids(Enumeration e, String prefix) throws RemoteException {
      List l = new ArrayList();
      while (e.hasMoreElements()) {
         String id = (String) ((Account) e.nextElement()).getPrimaryKey();
         if (id.startsWith(prefix)) l.add(id);
      }
      Collections.sort(l);
      return l;
   }

   /** The home bound in the server on port, looked up over t3 once the startup class bound it. */
   static AccountHome home(int port, String jndiName) throws Exception {
      Environment env = new Environment();
      env.setProviderUrl("t3://127.0.0.1:" + port);
      for (int i = 0;; i++) {
         try {
            return (AccountHome) env.getInitialContext().lookup(jndiName);
         } catch (javax.naming.NameNotFoundException e) {
            if (i == 600) throw e;
            Thread.sleep(100);
         }
      }
   }

   @Test
   public void accountsOfAStartedServerOverT3() throws Exception {
      File dir = tmp.newFolder();
      AccountServer.jar(dir, "account", "containerManaged.AccountHome", "", true, null, null);
      int port = StartedServer.freePort();
      Process server = AccountServer.start(dir, port, new String[] {"account"}, new String[0]);
      String p = AccountServer.PREFIX + "t";
      try {
         AccountHome home = home(port, "containerManaged.AccountHome");
         Account a = home.create(p + "a", 100, "Savings");
         Account b = home.create(p + "b", AccountServer.UNIQUE, "Checking");
         assertEquals(150.0, a.deposit(50), 0);
         assertEquals(150.0, home.findByPrimaryKey(p + "a").balance(), 0);
         assertEquals(p + "b", home.findAccount(AccountServer.UNIQUE).getPrimaryKey());
         assertEquals(java.util.Arrays.asList(new String[] {p + "a", p + "b"}), ids(home.findBigAccounts(100), p));
         try {
            home.create(p + "a", 1, "Savings");
            fail();
         } catch (DuplicateKeyException expected) {
         }
         b.remove();
         try {
            home.findByPrimaryKey(p + "b");
            fail();
         } catch (ObjectNotFoundException expected) {
         }
         home.remove(p + "a");
      } catch (Throwable t) {
         throw new AssertionError(AccountServer.err(dir), t);
      } finally {
         server.getOutputStream().close();
         server.waitFor();
      }
   }

   @Test
   public void methodPermissionsKeepOtherCallersOut() throws Exception {
      File dir = tmp.newFolder();
      File jar = AccountServer.jar(dir, "account", "containerManaged.AccountHome", "", true, null, null);
      java.nio.file.FileSystem fs = java.nio.file.FileSystems.newFileSystem(jar.toPath(), (ClassLoader) null);
      java.nio.file.Path ejbJar = fs.getPath("META-INF/ejb-jar.xml"), wlJar = fs.getPath("META-INF/weblogic-ejb-jar.xml");
      java.nio.file.Files.write(ejbJar, new String(java.nio.file.Files.readAllBytes(ejbJar), "UTF-8").replace("<assembly-descriptor>",
         "<assembly-descriptor>\n<security-role><role-name>teller</role-name></security-role>\n<method-permission><role-name>teller</role-name>"
         + "<method><ejb-name>containerManaged</ejb-name><method-name>balance</method-name></method></method-permission>").getBytes("UTF-8"));
      java.nio.file.Files.write(wlJar, new String(java.nio.file.Files.readAllBytes(wlJar), "UTF-8").replace("</weblogic-ejb-jar>",
         "<security-role-assignment><role-name>teller</role-name><principal-name>teller</principal-name></security-role-assignment>\n</weblogic-ejb-jar>").getBytes("UTF-8"));
      fs.close();
      int port = StartedServer.freePort();
      Process server = AccountServer.start(dir, port, new String[] {"account"}, new String[0]);
      String p = AccountServer.PREFIX + "m";
      try {
         Account a = home(port, "containerManaged.AccountHome").create(p + "a", 100, "Savings");
         assertEquals(150.0, a.deposit(50), 0);
         try {
            a.balance();
            fail("a guest read the balance that only a teller may");
         } catch (RemoteException expected) {
         }
         a.remove();
      } catch (Throwable t) {
         throw new AssertionError(AccountServer.err(dir), t);
      } finally {
         server.getOutputStream().close();
         server.waitFor();
      }
   }
}

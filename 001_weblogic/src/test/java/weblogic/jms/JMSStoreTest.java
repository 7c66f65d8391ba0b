package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jdbc.testutil.Pg;
import weblogic.t3.srvr.StartedServer;

/**
 * Persistent messages that a client of this virtual machine sent to a queue of a started server
 * are still there for it after the server was stopped and started again; a non-persistent one is
 * not. The JMS server keeps them in the store that config.xml gives it: files of a folder, or
 * tables of PostgreSQL through a connection pool (made beforehand, as the store has no DDL for
 * PostgreSQL).
 */
public class JMSStoreTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   private File dir;

   /** Starts the server of dir with the store ST, and a connection of a client to it. */
   private Object[] start(String store) throws Exception {
      int port = StartedServer.freePort();
      Process p = StartedServer.launch(this.dir,
         "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\"/>\n" + store
         + "<JMSQueue Name=\"Q\" JNDIName=\"jms.Q\"/>\n<JMSServer Name=\"S\" Targets=\"myserver\" Store=\"ST\" Destinations=\"Q\"/>\n"
         + "<JMSConnectionFactory Name=\"CF\" JNDIName=\"jms.CF\" Targets=\"myserver\"/>\n", new String[0]);
      Hashtable env = new Hashtable();
      env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
      env.put(Context.PROVIDER_URL, "t3://127.0.0.1:" + port);
      Context context = new InitialContext(env);
      Connection c = ((ConnectionFactory)context.lookup("jms.CF")).createConnection();
      return new Object[] { p, c, context.lookup("jms.Q") };
   }

   private static void stop(Object[] started) throws Exception {
      ((Connection)started[1]).close();
      Process p = (Process)started[0];
      p.getOutputStream().close();
      p.waitFor();
   }

   private void persistentMessagesSurviveARestart(String store) throws Exception {
      Object[] started = this.start(store);
      try {
         Session s = ((Connection)started[1]).createSession(false, Session.AUTO_ACKNOWLEDGE);
         MessageProducer p = s.createProducer((Queue)started[2]);
         p.send(s.createTextMessage("one"), DeliveryMode.PERSISTENT, 4, 0L);
         p.send(s.createTextMessage("lost"), DeliveryMode.NON_PERSISTENT, 4, 0L);
         p.send(s.createTextMessage("two"), DeliveryMode.PERSISTENT, 4, 0L);
      } finally {
         stop(started);
      }
      started = this.start(store);
      try {
         Connection c = (Connection)started[1];
         MessageConsumer r = c.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer((Queue)started[2]);
         c.start();
         assertEquals("one", ((TextMessage)r.receive(5000)).getText());
         assertEquals("two", ((TextMessage)r.receive(5000)).getText());
         assertNull(r.receive(500));
      } finally {
         stop(started);
      }
   }

   @Test
   public void fileStoreKeepsPersistentMessagesOverARestart() throws Exception {
      this.dir = this.tmp.newFolder();
      File store = this.tmp.newFolder("store");
      this.persistentMessagesSurviveARestart("<JMSFileStore Name=\"ST\" Directory=\"" + store.getPath() + "\"/>\n");
   }

   @Test
   public void jdbcStoreKeepsPersistentMessagesOverARestart() throws Exception {
      this.dir = this.tmp.newFolder();
      String prefix = "jms" + System.nanoTime() + "_";
      Pg.exec("CREATE TABLE " + prefix + "JMSStore (recordHandle BIGINT PRIMARY KEY, recordState INTEGER, record BYTEA)");
      Pg.exec("CREATE TABLE " + prefix + "JMSState (recordHandle BIGINT, recordState INTEGER, recordGeneration BIGINT)");
      try {
         this.persistentMessagesSurviveARestart("<JDBCConnectionPool Name=\"jmspool\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL
            + "\" Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" InitialCapacity=\"1\" MaxCapacity=\"2\"/>\n"
            + "<JMSJDBCStore Name=\"ST\" ConnectionPool=\"jmspool\" PrefixName=\"" + prefix + "\"/>\n");
      } finally {
         Pg.exec("DROP TABLE " + prefix + "JMSStore");
         Pg.exec("DROP TABLE " + prefix + "JMSState");
      }
   }
}

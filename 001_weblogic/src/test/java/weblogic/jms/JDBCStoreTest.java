package weblogic.jms;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.jms.DeliveryMode;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.Before;
import org.junit.Test;

import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jms.client.JMSConnectionFactory;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JMSJDBCStoreMBean;

/**
 * Job 6: persistent messages kept by the JDBC store on PostgreSQL survive a restart of the back
 * end.
 */
public class JDBCStoreTest {
   static final String URL = "jdbc:postgresql://" + System.getProperty("pg.host", "127.0.0.1") + ":" + System.getProperty("pg.port", "5432") + "/" + System.getProperty("pg.db", "weblogic");

   @Before
   public void setUp() throws Exception {
      Connection c = DriverManager.getConnection(URL, System.getProperty("pg.user", "weblogic"), System.getProperty("pg.password", "weblogic"));
      Statement s = c.createStatement();
      s.execute("DROP TABLE IF EXISTS jmstest_JMSStore");
      s.execute("DROP TABLE IF EXISTS jmstest_JMSState");
      s.execute("CREATE TABLE jmstest_JMSStore (recordHandle BIGINT PRIMARY KEY, recordState INTEGER, record BYTEA)");
      s.execute("CREATE TABLE jmstest_JMSState (recordHandle BIGINT, recordState INTEGER, recordGeneration BIGINT)");
      c.close();
      if (ConnectionPool.ws().fetch("jmspool") == null) {
         // The pool's allocator schedules its checks on the server's time service, so the
         // server object is made (its start is not run) as the pool tests do.
         if (weblogic.t3.srvr.T3Srvr.getT3Srvr() == null) {
            java.lang.reflect.Constructor server = weblogic.t3.srvr.T3Srvr.class.getDeclaredConstructor(new Class[0]);
            server.setAccessible(true);
            server.newInstance(new Object[0]);
         }
         String previous = System.getProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
         System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, JMSTestSupport.Names.class.getName());
         java.util.Properties p = new java.util.Properties();
         p.setProperty("user", System.getProperty("pg.user", "weblogic"));
         p.setProperty("password", System.getProperty("pg.password", "weblogic"));
         ConnectionPool.startup((JDBCConnectionPoolMBean)JMSTestSupport.bean(JDBCConnectionPoolMBean.class, JMSTestSupport.map(new Object[]{"Name", "jmspool", "DriverName", "org.postgresql.Driver", "URL", URL, "Properties", p, "MaxCapacity", new Integer(2), "InitialCapacity", new Integer(1), "CapacityIncrement", new Integer(1), "ShrinkPeriodMinutes", new Integer(15), "LoginDelaySeconds", new Integer(0), "RefreshMinutes", new Integer(0), "JDBCXADebugLevel", new Integer(0)})));
         JMSTestSupport.restore(previous);
      }
   }

   private Object[] store() {
      Object pool = JMSTestSupport.bean(JDBCConnectionPoolMBean.class, JMSTestSupport.map(new Object[]{"Name", "jmspool"}));
      Object store = JMSTestSupport.bean(JMSJDBCStoreMBean.class, JMSTestSupport.map(new Object[]{"Name", "JS", "ConnectionPool", pool, "PrefixName", "jmstest_"}));
      return new Object[]{"Store", store};
   }

   @Test
   public void persistentMessagesSurviveARestart() throws Exception {
      JMSService service = JMSTestSupport.start(null, this.store());
      javax.jms.Connection connection = new JMSConnectionFactory().createConnection();
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageProducer producer = session.createProducer(session.createQueue("Q"));
      producer.send(session.createTextMessage("row1"), DeliveryMode.PERSISTENT, 4, 0L);
      producer.send(session.createTextMessage("row2"), DeliveryMode.PERSISTENT, 4, 0L);
      connection.close();
      service.shutdown();

      service = JMSTestSupport.start(null, this.store());
      try {
         connection = new JMSConnectionFactory().createConnection();
         session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
         MessageConsumer consumer = session.createConsumer(session.createQueue("Q"));
         connection.start();
         assertEquals("row1", ((TextMessage)consumer.receive(1000L)).getText());
         assertEquals("row2", ((TextMessage)consumer.receive(1000L)).getText());
         connection.close();
      } finally {
         service.shutdown();
      }
   }
}

package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.jms.backend.BEConnectionFactory;
import weblogic.jms.backend.BackEnd;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSFileStoreMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.server.ServiceFailureException;

/**
 * Job 1: the JMS service starts a back end from its configuration, with its store, destinations
 * and factories.
 */
public class JMSServiceTest {
   @Test
   public void startsABackEndFromItsConfiguration() throws Exception {
      File dir = Files.createTempDirectory("jmsservice").toFile();
      JMSService service = JMSTestSupport.start(dir, new Object[0]);
      try {
         BackEnd backEnd = JMSTestSupport.backEnd(service);
         assertNotNull(backEnd.getStore());
         assertEquals(2, backEnd.getDestinationsCurrentCount());
         assertTrue(backEnd.findDestination("Q") != null && backEnd.findDestination("T") != null);
         assertEquals(backEnd.getId(), JMSTestSupport.names.get("weblogic.jms.backend.S"));
         assertTrue(JMSTestSupport.names.get(BEConnectionFactory.JNDI_PREFIX + "S") instanceof BEConnectionFactory);
         assertNotNull(JMSTestSupport.names.get(BackEnd.DEFAULT_SESSION_POOL_FACTORY_JNDI + "S"));
      } finally {
         service.shutdown();
         File[] files = dir.listFiles();
         for(int i = 0; i < files.length; ++i) {
            files[i].delete();
         }
         dir.delete();
      }
   }

   @Test
   public void aDestinationConfiguredTwiceStopsTheStart() throws Exception {
      Object queue = JMSTestSupport.bean(JMSQueueMBean.class, JMSTestSupport.map(new Object[]{"Name", "Q", "StoreEnabled", "default"}));
      try {
         JMSTestSupport.start(null, new Object[]{"Destinations", new JMSDestinationMBean[]{(JMSQueueMBean)queue, (JMSQueueMBean)queue}});
         fail();
      } catch (ServiceFailureException expected) {
         assertTrue(expected.getCause().getMessage().indexOf("Q") >= 0);
      }
   }

   @Test
   public void aFileStoreNeedsADirectory() throws Exception {
      Object store = JMSTestSupport.bean(JMSFileStoreMBean.class, JMSTestSupport.map(new Object[]{"Name", "FS"}));
      try {
         JMSTestSupport.start(null, new Object[]{"Store", store});
         fail();
      } catch (ServiceFailureException expected) {
         assertTrue(expected.getCause().getMessage().indexOf("Directory") >= 0);
      }
   }
}

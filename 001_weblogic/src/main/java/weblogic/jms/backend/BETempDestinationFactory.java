/*
 * Serializable remote entry point that creates temporary destinations by passing each request to a
 * factory obtained from the JMSService. The service reference is transient, so it is not carried
 * through serialization. Shutdown is checked before a factory is chosen.
 */
package weblogic.jms.backend;

import javax.jms.Destination;
import javax.jms.JMSException;

import weblogic.jms.JMSService;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSServerId;

public class BETempDestinationFactory implements BETempDestinationFactoryRemote, java.io.Serializable {
   private transient JMSService jmsService;

   public BETempDestinationFactory(JMSService jmsService) {
      this.jmsService = jmsService;
   }

   public Destination createTempDestination(JMSServerId serverId, JMSID destinationId, int type) throws JMSException {
      this.jmsService.checkShutdown();

      BackEndTempDestinationFactory factory;
      // Only the first nextFactory result is tested: a null throws at once, and any other value
      // skips the loop body and is used.
      for(factory = this.jmsService.nextFactory(); factory == null; factory = this.jmsService.nextFactory()) {
         throw new weblogic.jms.common.JMSException("No server supports Temporary Destination");
      }

      return factory.createTempDestination(serverId, destinationId, type);
   }
}

package weblogic.jms.backend;

import javax.jms.Destination;
import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSServerId;

/**
 * One back end's maker of temporary destinations, from its temporary template.
 */
public class BackEndTempDestinationFactory {
   private final BackEnd backEnd;

   BackEndTempDestinationFactory(BackEnd backEnd) {
      this.backEnd = backEnd;
   }

   public Destination createTempDestination(JMSServerId serverId, JMSID connectionId, int type) throws JMSException {
      BEDestination destination = this.backEnd.createTemporaryDestination(type == DestinationImpl.TYPE_TEMP_QUEUE ? "Queue" : (type == DestinationImpl.TYPE_TEMP_TOPIC ? "Topic" : ""));
      destination.setConnectionId(connectionId);
      if (serverId != null) {
         this.backEnd.addTempDestination(serverId, destination);
      }
      return destination.getDestinationImpl();
   }

   public BackEnd getBackEnd() {
      return this.backEnd;
   }
}

package weblogic.jms.backend;

import java.io.Serializable;

import weblogic.jms.common.JMSID;

/**
 * A connection consumer on the back end: the consumer, in a session of its own, whose messages
 * the front end hands to the server sessions of a pool.
 */
public class BEConnectionConsumer implements Serializable {
   static final long serialVersionUID = 1L;
   private final JMSID consumerId;
   private final JMSID sessionId;

   BEConnectionConsumer(JMSID consumerId, JMSID sessionId) {
      this.consumerId = consumerId;
      this.sessionId = sessionId;
   }

   public JMSID getConsumerId() {
      return this.consumerId;
   }

   public JMSID getSessionId() {
      return this.sessionId;
   }
}

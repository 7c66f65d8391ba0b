package weblogic.jms.backend;

import javax.jms.JMSException;

/**
 * A topic message held for a durable subscriber by a transaction found in the store at recovery:
 * delivered to the subscriber on commit and on rollback alike, since the send itself was
 * committed.
 */
public class BEXATranEntrySubscribe extends BEXATranEntry {
   private final BETopic topic;
   private final BEConsumer subscriber;
   private final BEMessageReference messageRef;

   public BEXATranEntrySubscribe(BETopic topic, BEConsumer subscriber, BEMessageReference messageRef) {
      this.topic = topic;
      this.subscriber = subscriber;
      this.messageRef = messageRef;
   }

   void commit() throws JMSException {
      this.subscriber.addBootMessage(this.messageRef);
   }

   void rollback() throws JMSException {
      this.subscriber.addBootMessage(this.messageRef);
   }
}

package weblogic.jms.extensions;

import javax.jms.MessageConsumer;

import weblogic.jms.common.JMSException;

/**
 * Told to a session's exception listener when the server closed one of its consumers.
 */
public class ConsumerClosedException extends JMSException {
   private transient MessageConsumer consumer;

   public ConsumerClosedException(MessageConsumer consumer, String reason, String errorCode) {
      super(reason, errorCode);
      this.consumer = consumer;
   }

   public MessageConsumer getConsumer() {
      return this.consumer;
   }
}

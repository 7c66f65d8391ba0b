package weblogic.jms.backend;

/**
 * A connection consumer on the back end: the consumer whose messages are handed to server
 * sessions of a pool.
 */
public class BEConnectionConsumer {
   private final BEConsumer consumer;

   BEConnectionConsumer(BEConsumer consumer) {
      this.consumer = consumer;
   }

   BEConsumer getConsumer() {
      return this.consumer;
   }
}

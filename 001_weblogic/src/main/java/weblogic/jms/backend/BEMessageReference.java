/*
 * Represents one delivery of a MessageImpl. It holds the message, the consumer the message is
 * assigned to, a JMSMessageId object of its own, the redelivered flag and the store request of a
 * pending acknowledge. Its prev/next links let references be chained in the queue's message list
 * and in the chains that BEQueue.removeMessages builds.
 */
package weblogic.jms.backend;

import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreRequest;

final class BEMessageReference {
   private MessageImpl         message;

   private BEConsumer          consumer;

   private JMSMessageId        messageId;

   private boolean             redelivered;

   private StoreRequest        acknowledgeStoreRequest;

   private BEMessageReference  prev;
   private BEMessageReference  next;

   /**
    * Copies every field except prev and next, so the new reference starts unlinked. The message
    * object is shared, while the id is a new JMSMessageId built from the source's id.
    */
   BEMessageReference(BEMessageReference messageReference) {
      this.message = messageReference.message;
      this.consumer = messageReference.consumer;

      this.messageId = new JMSMessageId(messageReference.messageId);

      this.redelivered = messageReference.redelivered;
      this.acknowledgeStoreRequest =
         messageReference.acknowledgeStoreRequest;
   }

   /**
    * Starts with no consumer and no links. The redelivered flag comes from the message's
    * JMSRedelivered header, and the id is a separate JMSMessageId object that
    * BEQueue.removeMessages later stamps with a consumer counter.
    */
   BEMessageReference(MessageImpl message) {
      this.message = message;

      this.messageId = new JMSMessageId(message.getId());

      this.redelivered = message.getJMSRedelivered();
   }

   StoreRequest getAcknowledgeStoreRequest() {
      return  acknowledgeStoreRequest;
   }

   BEConsumer getConsumer() {
      return  consumer;
   }

   MessageImpl getMessage() {
      return  message;
   }

   public JMSMessageId getMessageId() {
      return  messageId;
   }

   BEMessageReference getNext() {
      return  next;
   }

   BEMessageReference getPrev() {
      return  prev;
   }

   boolean getRedelivered() {
      return  redelivered;
   }

   void setAcknowledgeStoreRequest(StoreRequest acknowledgeStoreRequest) {
      this.acknowledgeStoreRequest = acknowledgeStoreRequest;
   }

   void setConsumer(BEConsumer consumer) {
      this.consumer = consumer;
   }

   void setMessage(MessageImpl message) {
      this.message = message;
   }

   void setNext(BEMessageReference next) {
      this.next = next;
   }

   void setPrev(BEMessageReference prev) {
      this.prev = prev;
   }

   void setRedelivered(boolean redelivered) {
      this.redelivered = redelivered;
   }

   /**
    * An unassigned consumer prints as "null" rather than being dereferenced.
    */
   public String toString() {
      return "(mRef id=" + messageId + " consumer=" +
             ((consumer == null) ? "null" : consumer.getId()) + ")";
   }
}

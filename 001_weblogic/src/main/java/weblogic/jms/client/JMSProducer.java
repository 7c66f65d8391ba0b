package weblogic.jms.client;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;

/**
 * A client's message producer (queue sender or topic publisher).
 */
public class JMSProducer implements QueueSender, TopicPublisher {
   private final JMSSession session;
   private final DestinationImpl destination;
   private int deliveryMode = DeliveryMode.PERSISTENT;
   private int priority = Message.DEFAULT_PRIORITY;
   private long timeToLive;
   private boolean disableMessageID;
   private boolean disableMessageTimestamp;
   private boolean closed;

   JMSProducer(JMSSession session, DestinationImpl destination) {
      this.session = session;
      this.destination = destination;
   }

   public void send(Message message) throws JMSException {
      this.send(this.destination, message, this.deliveryMode, this.priority, this.timeToLive);
   }

   public void send(Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
      this.send(this.destination, message, deliveryMode, priority, timeToLive);
   }

   public void send(Destination destination, Message message) throws JMSException {
      this.send(destination, message, this.deliveryMode, this.priority, this.timeToLive);
   }

   public void send(Queue queue, Message message) throws JMSException {
      this.send((Destination)queue, message);
   }

   public void send(Queue queue, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
      this.send((Destination)queue, message, deliveryMode, priority, timeToLive);
   }

   public void publish(Message message) throws JMSException {
      this.send(message);
   }

   public void publish(Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
      this.send(message, deliveryMode, priority, timeToLive);
   }

   public void publish(Topic topic, Message message) throws JMSException {
      this.send((Destination)topic, message);
   }

   public void publish(Topic topic, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
      this.send((Destination)topic, message, deliveryMode, priority, timeToLive);
   }

   /**
    * Sends a copy of the message (a message of another provider is converted first); the
    * caller's message gets the headers that the send set.
    */
   public void send(Destination destination, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
      if (this.closed) {
         throw new weblogic.jms.common.IllegalStateException("Producer closed");
      }
      if (!(destination instanceof DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign or no destination, " + destination);
      }
      if (!(message instanceof MessageImpl)) {
         throw new weblogic.jms.common.MessageFormatException("Foreign message");
      }
      MessageImpl original = (MessageImpl)message;
      original.setJMSDestination(destination);
      original.setJMSDeliveryMode(deliveryMode);
      original.setJMSPriority(priority);
      original.setJMSExpiration(timeToLive == 0L ? 0L : System.currentTimeMillis() + timeToLive);
      original.setId();
      MessageImpl sent = original.copy();
      sent.setSessionId(this.session.getTransacted() ? this.session.getId() : null);
      JMSMessageId id;
      try {
         id = this.session.fe().sendMessage(sent);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
      original.setId(id);
      original.setJMSTimestamp(sent.getJMSTimestamp());
   }

   public Destination getDestination() {
      return this.destination;
   }

   public Queue getQueue() {
      return this.destination;
   }

   public Topic getTopic() {
      return this.destination;
   }

   public int getDeliveryMode() { return this.deliveryMode; }
   public void setDeliveryMode(int deliveryMode) { this.deliveryMode = deliveryMode; }
   public int getPriority() { return this.priority; }
   public void setPriority(int priority) { this.priority = priority; }
   public long getTimeToLive() { return this.timeToLive; }
   public void setTimeToLive(long timeToLive) { this.timeToLive = timeToLive; }
   public boolean getDisableMessageID() { return this.disableMessageID; }
   public void setDisableMessageID(boolean value) { this.disableMessageID = value; }
   public boolean getDisableMessageTimestamp() { return this.disableMessageTimestamp; }
   public void setDisableMessageTimestamp(boolean value) { this.disableMessageTimestamp = value; }

   public void close() {
      this.closed = true;
   }
}

package weblogic.jms.client;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;

/**
 * A client's message consumer (queue receiver or topic subscriber). Its id is cleared when the
 * server closes it.
 */
public class JMSConsumer implements QueueReceiver, TopicSubscriber {
   private final JMSSession session;
   private JMSID id;
   private final DestinationImpl destination;
   private final String selector;
   private final boolean noLocal;
   private MessageListener messageListener;

   JMSConsumer(JMSSession session, JMSID id, DestinationImpl destination, String selector, boolean noLocal) {
      this.session = session;
      this.id = id;
      this.destination = destination;
      this.selector = selector;
      this.noLocal = noLocal;
   }

   public synchronized void setId(JMSID id) {
      this.id = id;
   }

   private synchronized JMSID checkId() throws JMSException {
      if (this.id == null) {
         throw new weblogic.jms.common.IllegalStateException("Consumer closed");
      }
      return this.id;
   }

   public String getMessageSelector() {
      return this.selector;
   }

   public synchronized MessageListener getMessageListener() {
      return this.messageListener;
   }

   /**
    * With a listener, the server pushes this consumer's messages to the session.
    */
   public void setMessageListener(MessageListener listener) throws JMSException {
      synchronized(this) {
         this.messageListener = listener;
      }
      this.checkId();
      this.session.setHasListener(listener != null);
   }

   /**
    * One more message can be pushed to this listener once it has taken one.
    */
   void windowUsed() throws JMSException {
      JMSID current;
      synchronized(this) {
         current = this.id;
      }
      if (current != null) {
         try {
            ((weblogic.jms.frontend.FEConnectionOneWay)this.session.fe()).consumerIncrementWindowCurrent(current, 0);
         } catch (java.rmi.RemoteException e) {
            throw new weblogic.jms.common.JMSException("Consumer window not changed", e);
         }
      }
   }

   public Message receive() throws JMSException {
      return this.receive(0L);
   }

   public Message receiveNoWait() throws JMSException {
      return this.receive(Long.MAX_VALUE - 1L, true);
   }

   /**
    * Waits up to timeout milliseconds (0 for ever); null when nothing came.
    */
   public Message receive(long timeout) throws JMSException {
      return this.receive(timeout, false);
   }

   private Message receive(long timeout, boolean noWait) throws JMSException {
      if (this.getMessageListener() != null) {
         throw new weblogic.jms.common.IllegalStateException("Consumer has a message listener");
      }
      MessageImpl message;
      try {
         message = this.session.fe().receiveMessage(this.checkId(), timeout);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
      if (message != null) {
         this.session.received(message);
         this.session.afterDelivery(message);
      }
      return message;
   }

   public Queue getQueue() {
      return this.destination;
   }

   public Topic getTopic() {
      return this.destination;
   }

   public boolean getNoLocal() {
      return this.noLocal;
   }

   public void close() throws JMSException {
      JMSID current;
      synchronized(this) {
         current = this.id;
         this.id = null;
      }
      if (current != null) {
         try {
            this.session.fe().consumerClose(this.session.getId(), current, (JMSMessageId)null);
         } catch (java.rmi.RemoteException e) {
            throw JMSConnection.lost(e);
         }
         this.session.consumerRemove(current);
      }
   }
}

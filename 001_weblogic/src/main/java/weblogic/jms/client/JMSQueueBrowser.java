package weblogic.jms.client;

import java.util.Enumeration;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueBrowser;

import weblogic.jms.common.DestinationImpl;

/**
 * Lists the messages of a queue (those matching the selector) without taking them.
 */
public class JMSQueueBrowser implements QueueBrowser {
   private final JMSSession session;
   private final Queue queue;
   private final String selector;

   JMSQueueBrowser(JMSSession session, Queue queue, String selector) throws JMSException {
      if (!(queue instanceof DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + queue);
      }
      this.session = session;
      this.queue = queue;
      this.selector = selector;
   }

   public Enumeration getEnumeration() throws JMSException {
      try {
         return this.session.fe().browseQueue((DestinationImpl)this.queue, this.selector).messages();
      } catch (java.rmi.RemoteException e) {
         throw new weblogic.jms.common.JMSException("Browse failed", e);
      }
   }

   public String getMessageSelector() {
      return this.selector;
   }

   public Queue getQueue() {
      return this.queue;
   }

   public void close() {
   }
}

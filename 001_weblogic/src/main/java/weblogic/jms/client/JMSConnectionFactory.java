package weblogic.jms.client;

import java.io.Serializable;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

import weblogic.jms.JMSService;
import weblogic.jms.frontend.FrontEndRemote;

/**
 * The connection factory that clients look up: each connection it makes is a connection to the
 * JMS front end of the server that bound it (its stub in a client), or of this server.
 */
public class JMSConnectionFactory implements QueueConnectionFactory, TopicConnectionFactory, Serializable {
   static final long serialVersionUID = 1L;
   private String clientId;
   private FrontEndRemote frontEnd;

   public JMSConnectionFactory() {
   }

   /**
    * Connections from this factory all get this client id (needed for durable subscriptions).
    */
   public JMSConnectionFactory(String clientId) {
      this.clientId = clientId;
   }

   public JMSConnectionFactory(String clientId, FrontEndRemote frontEnd) {
      this.clientId = clientId;
      this.frontEnd = frontEnd;
   }

   public Connection createConnection() throws JMSException {
      JMSService service = JMSService.getJMSService();
      FrontEndRemote frontEnd = this.frontEnd != null ? this.frontEnd : (service == null ? null : service.getFrontEnd());
      if (frontEnd == null) {
         throw new weblogic.jms.common.JMSException("JMS is not running on this server");
      }
      JMSConnection connection = new JMSConnection(frontEnd);
      if (this.clientId != null) {
         try {
            connection.setClientID(this.clientId);
         } catch (JMSException e) {
            try {
               connection.close();
            } catch (JMSException ignored) {
            }
            throw e;
         }
      }
      return connection;
   }

   public Connection createConnection(String userName, String password) throws JMSException {
      return this.createConnection();
   }

   public QueueConnection createQueueConnection() throws JMSException {
      return (QueueConnection)this.createConnection();
   }

   public QueueConnection createQueueConnection(String userName, String password) throws JMSException {
      return (QueueConnection)this.createConnection();
   }

   public TopicConnection createTopicConnection() throws JMSException {
      return (TopicConnection)this.createConnection();
   }

   public TopicConnection createTopicConnection(String userName, String password) throws JMSException {
      return (TopicConnection)this.createConnection();
   }
}

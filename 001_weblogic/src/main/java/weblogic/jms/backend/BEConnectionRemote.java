package weblogic.jms.backend;

import java.rmi.Remote;
import java.rmi.RemoteException;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import weblogic.jms.client.JMSConnectionFactory;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.jms.frontend.FEConnection;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;

/**
 * What a front end calls on a back end through its connection.
 */
public interface BEConnectionRemote extends Remote {
   MessageListRemote browseQueue(JMSID id, String selector) throws RemoteException, JMSException;

   void connectionConsumerClose(JMSID id) throws JMSException, RemoteException;

   BEConnectionConsumer connectionConsumerCreate(ServerSessionPool pool, FEConnection connection, JMSID id, boolean flag, String selector, int maxMessages) throws JMSException, RemoteException;

   void consumerClose(JMSID id, JMSMessageId messageId) throws JMSException, RemoteException;

   void consumerIncrementWindowCurrent(JMSID id, int increment) throws JMSException, RemoteException;

   void consumerSetHasListener(JMSID sessionId, JMSID consumerId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException, RemoteException;

   JMSID createConsumer(JMSID sessionId, String name, String selector, JMSID destinationId, String clientId, boolean noLocal, int windowSize, int mode) throws JMSException, RemoteException;

   void destroyTempDestination(JMSID connectionId, JMSID destinationId) throws JMSException, RemoteException;

   JMSServerId getBackEndId() throws RemoteException;

   boolean getConsumerIsActive(JMSID sessionId, JMSID consumerId) throws JMSException, RemoteException;

   JMSID getDestinationId(String name, int type) throws JMSException, RemoteException;

   String getDestinationName(DestinationImpl destination) throws JMSException, RemoteException;

   void receiveMessage(JMSID consumerId, long timeout, AsyncResult result) throws RemoteException;

   void receiveMessage(JMSID consumerId, long timeout, AsyncResult result, FutureResponse futureResponse) throws RemoteException;

   void removeSubscription(String clientId, String name) throws JMSException, RemoteException;

   void sendMessage(MessageImpl message, AsyncResult result) throws RemoteException;

   void sendMessage(MessageImpl message, AsyncResult result, FutureResponse futureResponse) throws RemoteException;

   BEServerSessionPool serverSessionPoolCreate(JMSConnectionFactory factory, int maxSessions, int acknowledgeMode, boolean transacted, String listenerName) throws JMSException, RemoteException;

   void sessionAcknowledge(JMSID sessionId, JMSMessageId messageId, AsyncResult result) throws RemoteException;

   void sessionClose(JMSID sessionId, JMSMessageId messageId) throws JMSException, RemoteException;

   void sessionCreate(JMSID connectionId, JMSID sessionId, boolean transacted, int acknowledgeMode, boolean xa, boolean flag) throws JMSException, RemoteException;

   BESession sessionFind(JMSID sessionId) throws JMSException, RemoteException;

   void sessionRecover(JMSID sessionId, long sequence, JMSMessageId messageId, AsyncResult result) throws RemoteException;

   void sessionSetHasListener(JMSID sessionId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException, RemoteException;

   void sessionStart(JMSID sessionId) throws JMSException, RemoteException;

   void sessionStop(JMSID sessionId) throws JMSException, RemoteException;

   void start(JMSID id) throws JMSException, RemoteException;

   void stop(JMSID id) throws JMSException, RemoteException;
}

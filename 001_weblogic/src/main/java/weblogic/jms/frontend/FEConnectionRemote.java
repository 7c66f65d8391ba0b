package weblogic.jms.frontend;

import java.rmi.Remote;
import java.rmi.RemoteException;
import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;

/**
 * What a client calls on its connection on the front end.
 */
public interface FEConnectionRemote extends Remote {
   MessageListRemote browseQueue(DestinationImpl p0, String p1) throws JMSException, RemoteException;

   void close() throws JMSException, RemoteException;

   void connectionConsumerClose(JMSID p0) throws JMSException, RemoteException;

   ConnectionConsumer connectionConsumerCreate(ServerSessionPool p0, DestinationImpl p1, boolean p2, String p3, int p4) throws JMSException, RemoteException;

   void consumerClose(JMSID p0, JMSID p1, JMSMessageId p2) throws JMSException, RemoteException;

   void consumerSetHasListener(JMSID p0, JMSID p1, boolean p2, long p3, JMSMessageId p4) throws JMSException, RemoteException;

   JMSID createConsumer(JMSID p0, String p1, String p2, DestinationImpl p3, String p4, boolean p5, int p6) throws JMSException, RemoteException;

   DestinationImpl createDestination(String p0, int p1) throws JMSException, RemoteException;

   JMSID createProducer(JMSID p0, DestinationImpl p1) throws JMSException, RemoteException;

   JMSID createSession(boolean p0, int p1) throws JMSException, RemoteException;

   DestinationImpl createTemporaryDestination(int p0) throws JMSException, RemoteException;

   void destroyTemporaryDestination(JMSServerId p0, JMSID p1) throws JMSException, RemoteException;

   String getDestinationName(DestinationImpl p0) throws RemoteException;

   void producerClose(JMSID p0, JMSID p1) throws JMSException, RemoteException;

   MessageImpl receiveMessage(JMSID p0, long p1) throws RemoteException, JMSException;

   void removeSubscriber(int p0) throws JMSException, RemoteException;

   void removeSubscription(String p0, String p1) throws JMSException, RemoteException;

   JMSMessageId sendMessage(MessageImpl p0) throws JMSException, RemoteException;

   ServerSessionPool serverSessionPoolCreate(JMSServerId p0, int p1, int p2, boolean p3, String p4) throws JMSException, RemoteException;

   void sessionAcknowledge(JMSID p0, JMSMessageId p1) throws JMSException, RemoteException;

   void sessionClose(JMSID p0, JMSMessageId p1) throws JMSException, RemoteException;

   void sessionCommit(JMSID p0, JMSMessageId p1) throws JMSException, RemoteException;

   void sessionRecover(JMSID p0, long p1, JMSMessageId p2) throws JMSException, RemoteException;

   void sessionRollback(JMSID p0, long p1, JMSMessageId p2) throws JMSException, RemoteException;

   void sessionSetHasListener(JMSID p0, boolean p1, long p2, JMSMessageId p3) throws JMSException, RemoteException;

   void setClientID(String p0) throws JMSException, RemoteException;

   void start() throws JMSException, RemoteException;

   void stop() throws JMSException, RemoteException;
}

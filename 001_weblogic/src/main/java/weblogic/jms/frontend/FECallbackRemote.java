package weblogic.jms.frontend;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;

/**
 * What a back end calls on a front end: messages pushed to its consumers, and errors.
 */
public interface FECallbackRemote extends Remote {
   void pushEnvelope(JMSEnvelope envelope) throws RemoteException;

   void pushException(JMSID sessionId, JMSID consumerId, JMSException exception) throws RemoteException;
}

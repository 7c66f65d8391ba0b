package weblogic.jms.client;

import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;
import weblogic.rmi.extensions.NonTransactionalRemote;
import weblogic.rmi.extensions.Oneway;

/**
 * The JMSCallbackRemote is a one-way Remote interface used to
 * "call back" to a client.
 */
public interface JMSCallbackRemote
  extends Oneway, NonTransactionalRemote
{
  /**
   * Pushes a single message envelope to the client.
   */
  void pushEnvelope(JMSEnvelope env)
    throws RemoteException;

  /**
   * Pushes a connection-level exception to the client.
   */
  void pushException(JMSException exception)
    throws RemoteException;

  /**
   * Pushes an exception for the given session and consumer to the client.
   */
  void pushException(JMSID sessionId,
                     JMSID consumerId,
                     JMSException exception)
    throws RemoteException;
}

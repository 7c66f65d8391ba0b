package weblogic.jms.backend;

import java.rmi.Remote;

import javax.jms.Destination;
import javax.jms.JMSException;

import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSServerId;

/**
 * Makes temporary destinations for clients (type 4 a queue, 8 a topic).
 */
public interface BETempDestinationFactoryRemote extends Remote {
   Destination createTempDestination(JMSServerId serverId, JMSID destinationId, int type) throws JMSException, java.rmi.RemoteException;
}

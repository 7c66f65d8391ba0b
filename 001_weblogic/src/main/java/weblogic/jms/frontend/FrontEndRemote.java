package weblogic.jms.frontend;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.client.JMSCallbackRemote;

/**
 * What a client's connection factory calls on the front end: a new connection, which pushes
 * messages to the client's callback.
 */
public interface FrontEndRemote extends Remote {
   FEConnectionRemote connectionCreate(JMSCallbackRemote callback) throws JMSException, RemoteException;
}

package weblogic.jms.common;

import java.rmi.Remote;
import java.util.Enumeration;

/**
 * The messages of a queue as a browser sees them, walked through an enumeration.
 */
public interface MessageListRemote extends Remote {
   Enumeration messages() throws javax.jms.JMSException, java.rmi.RemoteException;
}

package weblogic.jms.frontend;

import java.rmi.RemoteException;
import weblogic.jms.common.JMSID;
import weblogic.rmi.extensions.Oneway;

/**
 * The calls of a client connection that need no reply.
 */
public interface FEConnectionOneWay extends Oneway {
   void consumerIncrementWindowCurrent(JMSID p0, int p1) throws RemoteException;
}

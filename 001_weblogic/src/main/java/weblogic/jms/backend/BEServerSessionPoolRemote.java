package weblogic.jms.backend;

import java.rmi.Remote;
import java.rmi.RemoteException;
import javax.jms.JMSException;
import javax.jms.ServerSession;
import weblogic.rjvm.JVMID;

/**
 * A server session pool as remote callers see it.
 */
public interface BEServerSessionPoolRemote extends Remote {
   void close() throws JMSException, RemoteException;

   ServerSession getServerSession(JVMID jvmid) throws JMSException, RemoteException;
}

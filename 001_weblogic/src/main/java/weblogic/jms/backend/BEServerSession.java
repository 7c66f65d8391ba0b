/*
 * Wraps a JMS Session as a ServerSession that runs as a kernel execute request: start queues it
 * with Kernel.execute, and execute then calls session.run on the kernel thread. When execute ends,
 * it returns this object to its pool through serverSessionPut. getNext and setNext give the pool a
 * link field for chaining sessions.
 */
package weblogic.jms.backend;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.ServerSession;
import javax.jms.Session;

import weblogic.jms.common.JMSDebug;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

public final class BEServerSession implements ServerSession,ExecuteRequest  {
    private Connection          connection;
    private Session             session;
    private BEServerSessionPool serverSessionPool;
    private BEServerSession     next;

    BEServerSession(Connection connection, Session session,
		    BEServerSessionPool serverSessionPool) {
	this.connection        = connection;
	this.session           = session;
	this.serverSessionPool = serverSessionPool;
    }

    void close() throws JMSException {
	session.close();
    }

    /**
     * A failure to run is reported only when backend debugging is on, and the finally block hands
     * the session back to the pool whether or not run succeeded.
     */
    public synchronized void execute(ExecuteThread e) {
	try {
	    if (session != null)
		session.run();
	    else
		if (JMSDebug.debugJMSBackEnd)
		    JMSDebug.debug(JMSDebug.BE, "Error running session for connection consumer");
	} catch (Exception ex) {
	    if (JMSDebug.debugJMSBackEnd)
		JMSDebug.debug(JMSDebug.BE,"Error running session for connection consumer" + ex.toString());
	}
	finally {
	    serverSessionPool.serverSessionPut(this);
	}
    }

    public BEServerSession getNext() {
	return(next);
    }

    public Session getSession() throws JMSException {
	return(session);
    }

    public void setNext(BEServerSession next) {
	this.next = next;
    }

    public void start() {
	Kernel.execute(this);
    }
}

/*
 * Remote reference for a server object in the same JVM. The constructor copies the object ID and
 * host ID from the ServerReference and enrolls a DGCServerHelper at once, and finalization
 * unenrolls it.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.dgc.DGCServerHelper;
import weblogic.rmi.spi.OutboundRequest;

/**
 * LocalServerRef - used when writing a remote object from inside the
 * same JVM.
 *
 */
public class LocalServerRef extends BasicRemoteRef
{
    protected Enrollable enrollable;
    private ServerReference sor;

    static int counter = 0;

    public LocalServerRef(ServerReference sor)
    {
        super(sor.getObjectID(), (JVMID) sor.getHostID());
        this.sor = sor;

        enrollable = new DGCServerHelper(sor);
        enrollable.enroll();
    }

    protected void finalize() throws Throwable
    {
        if (enrollable != null)
            enrollable.unenroll();
    }

    public OutboundRequest getOutboundRequest(Method m, int operationID)
        throws IOException
    {
        // Requests go directly to sor, which must be a BasicRequestDispatcher or the cast throws
        // ClassCastException.
        return new ServerRequest((BasicRequestDispatcher)sor,
                                 operationID);
    }

    public ServerReference getServerReference()
    {
        return sor;
    }
}

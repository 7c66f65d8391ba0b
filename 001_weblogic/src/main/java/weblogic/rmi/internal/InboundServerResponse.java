/*
 * Reply side of a same-JVM call. It records the security user current when it is built, carries
 * the transaction context and the reply's MsgInput, and reports the failure stored in the parent
 * request's problem field.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.Security;

public class InboundServerResponse implements InboundResponse, OperationConstants
{
    ServerRequest parent;
    AuthenticatedUser user;
    Object txContext;
    MsgInput mi;

    public InboundServerResponse(ServerRequest parent, Object txContext, MsgInput mi)
    {
        this.parent=parent;
        this.user=Security.getCurrentUser();
        this.txContext=txContext;
        this.mi=mi;
    }

    /**
     * Only drops references; mi is left open.
     */
    public void close() throws IOException
    {
        this.user=null;
        this.txContext=null;
    }

    public MsgInput getMsgInput()
    {
        return mi;
    }

    public Throwable getThrowable()
    {
        return parent.problem;
    }

    public Object getTxContext()
    {
        return txContext;
    }
}

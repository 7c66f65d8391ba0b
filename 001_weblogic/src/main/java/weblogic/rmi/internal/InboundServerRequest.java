/*
 * Carries a call made within the same JVM: its operation ID, caller, transaction context and a
 * CBVInputStream holding the arguments. The reply is built as an OutboundServerResponse that
 * shares the parent ServerRequest and the transaction context.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;
import weblogic.security.acl.internal.AuthenticatedUser;

public class InboundServerRequest implements InboundRequest, OperationConstants
{
    ServerRequest parent;
    int operationID;
    AuthenticatedUser user;
    Object txContext;
    CBVInputStream sis; // has old style CBV processing

    public InboundServerRequest(ServerRequest parent, int operationID,
                                AuthenticatedUser user, Object txContext, CBVInputStream sis)
    {
        this.parent=parent;
        this.operationID=operationID;
        this.user=user;
        this.txContext=txContext;
        this.sis=sis;
    }

    /**
     * Clears the caller and transaction references and closes the argument stream, which also
     * returns its pooled object stream.
     */
    public void close()
        throws IOException
    {
        this.user=null;
        this.txContext=null;
        if (sis!=null)
            sis.close();
    }

    public MsgInput getMsgInput()
    {
        return sis;
    }

    public int getOperationID()
            throws IOException
    {
        return operationID;
    }

    public RJVM getOrigin()
    {
        // Always the local RJVM, in line with isCollocated returning true.
        return LocalRJVM.getLocalRJVM();
    }

    public OutboundResponse getOutboundResponse()
    {
        try {
            return new OutboundServerResponse(parent, txContext);
        }
        catch (IOException ioe)
        {
            // The IOException is rethrown as weblogic.utils.AssertionError, so callers handle no
            // checked exception.
            throw new weblogic.utils.AssertionError(ioe);
        }
    }

    public Object getTxContext()
    {
        return txContext;
    }

    public AuthenticatedUser getUser()
    {
        return user;
    }

    public boolean isCollocated()
    {
        return true;
    }

    public Object readObject()
        throws ClassNotFoundException,
               IOException
    {
        // Requires sis to be non-null; only close checks for null.
        return sis.readObject();
    }
}

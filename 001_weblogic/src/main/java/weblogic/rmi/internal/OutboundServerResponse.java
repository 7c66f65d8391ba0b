/*
 * Buffers a server-side response in a by-value output stream and hands it to the parent request as
 * a readable input stream. getMsgOutput creates the buffer on first use. send flushes the buffer
 * and passes on a readable copy, or null if nothing was written. sendThrowable writes the
 * exception, sends it, then records it on the parent.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public class OutboundServerResponse implements OutboundResponse {

    ServerRequest parent;
    CBVOutputStream sos;
    Throwable problem;
    private Object txContext;

    public OutboundServerResponse(ServerRequest parent,
                                  Object txContext)
        throws IOException
    {
        this.parent = parent;
	this.txContext = txContext;
    }

    public void close() throws IOException
    {
	txContext = null;
        if (sos != null)
            sos.close();
    }

    private void createCBVOutputStream() {
        sos = new CBVOutputStream();
    }

    public MsgOutput getMsgOutput() {
        if (sos == null) {
            createCBVOutputStream();
        }
        return sos;
    }

    public void send() throws RemoteException {
        if (sos!=null) {
            try {
                sos.flush();
            } catch (IOException e) {
                // A flush failure is rethrown as an UnmarshalException that keeps only the message
                // text of the cause.
                throw new UnmarshalException(e.toString());
            }
        }

        if (sos != null){
            parent.setResponseStream(sos.makeCBVInputStream());
        } else {
            parent.setResponseStream(null);
        }
    }

    public void sendThrowable(Throwable e) {
        try {
            // The exception is marshalled with a null type, unlike typed writes.
            getMsgOutput().writeObject(e, null);
            send();
        } catch (IOException ex) {
            throw new weblogic.utils.AssertionError("Unexpected IOException marshalling on server-side");
        }
        parent.setThrowable(e);
    }

    public void setTxContext(Object txContext) {
	this.txContext = txContext;
    }

    public void writeObject(java.lang.Object o)
        throws IOException
    {
        // Uses sos directly without creating it, so getMsgOutput must have run first or this
        // throws NullPointerException.
        sos.writeObject(o);
    }

}

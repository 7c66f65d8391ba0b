/*
 * Builds an outbound remote request whose message output starts with an operation number, written
 * as an int once the superclass has set up the stream; the two-argument constructor fixes that
 * number to DYNAMIC_REQUEST.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rjvm.RequestStream;
import weblogic.rmi.extensions.server.RemoteReference;

public class BasicOutboundRequest extends AbstractOutboundRequest implements OperationConstants {

    //////////// Constructor ////////////

    public BasicOutboundRequest(RemoteReference objectRef, int methodIndex, RequestStream requestStream) throws IOException {
        super(objectRef, methodIndex, requestStream);
        // Runs only after the superclass constructor, so the stream from getMsgOutput() exists and
        // the method index is the first value this class writes.
        init(methodIndex);
    }

    /**
     * Make a communication area for the fixed operation DYNAMIC_REQUEST
     */
    public BasicOutboundRequest(RemoteReference remoteRef, RequestStream requestStream) throws IOException {
        super(remoteRef, DYNAMIC_REQUEST, requestStream);
        init(DYNAMIC_REQUEST);
    }

    private void init(int method_id) throws IOException {
        getMsgOutput().writeInt(method_id);
    }


}

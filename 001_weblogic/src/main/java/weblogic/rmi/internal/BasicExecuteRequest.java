/*
 * Wraps a request handler and an inbound request so a kernel execute thread can run them later;
 * execute passes the stored request to the handler.
 */
package weblogic.rmi.internal;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.rmi.spi.InboundRequest;

public final class BasicExecuteRequest implements ExecuteRequest {
    private RequestHandler handler;
    private InboundRequest request;

    public BasicExecuteRequest (RequestHandler h, InboundRequest r) {
        handler = h;
        request = r;
    }

    public void execute(ExecuteThread et) throws Exception {
        handler.handleRequest(request);
    }
}

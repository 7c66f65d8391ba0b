/*
 * Receives inbound requests, reads their operation ID and passes any transaction context to the
 * transaction interceptor. A collocated request runs at once on the calling thread through
 * handleRequest. Any other request is wrapped in a BasicExecuteRequest and handed to
 * Kernel.execute under the dispatch policy the descriptor gives for that operation. Failures are
 * turned into a ReplyOnError that is also run through Kernel.execute. The constructors that take
 * an implementation register this dispatcher under its object ID in the local RJVM finder, and
 * with the OID manager, before any request can reach it.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.spi.InboundRequest;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;
import weblogic.utils.StackTraceUtils;

public class BasicRequestDispatcher
        extends BasicRequestHandler
        implements RequestDispatcher, RemoteInvokable {
    private static boolean debug         = false;
    protected static boolean logExceptions = false;
    /**
     * Used only when a java.lang.Error escapes dispatching.
     */
    protected static LogOutputStream log         = new LogOutputStream("AdapterDispatcher");

    /**
     * Skips initializeDispatcher, so an object built this way is not registered in the finder or
     * made sure to be exported.
     */
    protected BasicRequestDispatcher(int oid) {
        super(oid);
    }

    public BasicRequestDispatcher(int oid, Object impl) throws RemoteException {
        super(oid, impl);
        initializeDispatcher();
    }

    public BasicRequestDispatcher(Object impl) throws RemoteException {
        super(impl);
        initializeDispatcher();
    }

    public void dispatch(InboundRequest request) throws RemoteException {
        try{
            int method_id = 0;

            //  Extract method ID

            try {
                method_id = request.getOperationID();
            } catch (IOException e) {
                // The caller gets an UnmarshalException, and the request is neither passed to the
                // interceptor nor executed.
                trySendThrowable(request, new UnmarshalException("Could not marshal method ID", e));
                return;
            }

            TransactionManager tm = TxHelper.getTransactionManager();
            if (tm != null) {
                // Runs for every request while a transaction manager exists, even when the context
                // is null; handleRequest instead checks for null first.
                tm.getInterceptor().receiveRequest(request.getTxContext());
            }

            // Execute in different contexts depending on collocation
            // NOTE: this is one of the last places to catch exceptions
            // that should be sent back to the caller.

            if (request.isCollocated()) {
                /* The LRE shortcut does not use the dispatch system*/
                handleRequest(request);
            } else {
                // With BasicRuntimeDescriptor, a class-wide policy name overrides the per-method
                // value.
                int dispatchPolicy =
                    getDescriptor().getDispatchPolicyIndex(method_id);

                Kernel.execute(new BasicExecuteRequest(this, request), dispatchPolicy);
            }
        } catch (RuntimeException e) {
            trySendThrowable(request, e);
        } catch (RemoteException e) {
            trySendThrowable(request, e);
        } catch (java.lang.Error e) {
            // Logging and replying are guarded so a failure there does not hide the original
            // Error: both stack traces go to stderr. If even that printing throws, ThreadDeath or
            // OutOfMemoryError is rethrown first, and otherwise the printing failure is.
            try {
                try {
                    log.error("Error in Dispatcher", e);
                    trySendThrowable(request, e);
                } catch (java.lang.Throwable ee)  {
                    System.err.println("Original error in Dispatcher:"+
                                     StackTraceUtils.throwable2StackTrace(e));
                    System.err.println("Subsequent failure on logging/send:"+
                                     StackTraceUtils.throwable2StackTrace(ee));
                }
            } catch (java.lang.Throwable ee) {
                if (e instanceof ThreadDeath || e instanceof OutOfMemoryError) {
                    throw e;
                }
                throw ee;
            }

            // ThreadDeath and OutOfMemoryError are rethrown after the
            // error has been reported; other errors are swallowed here.
            if (e instanceof ThreadDeath || e instanceof OutOfMemoryError) {
                // Only these two errors leave dispatch; any other Error ends here once it has been
                // reported to the caller.
                throw e;
            }
        }
    }

    private void initializeDispatcher() {
        // Registers under the ID set up by the superclass constructor, so that ID must already be
        // assigned.
        RJVMManager.getRJVMManager().getLocalRJVM().getFinder().put(getObjectID(), this);
        OIDManager.getOIDManager().ensureExported(this);
    }

    public void invoke(RemoteRequest request) throws RemoteException {
        // The RemoteRequest must also be an InboundRequest, or the cast throws ClassCastException.
        dispatch((InboundRequest)request);
    }

    /*
     * Send the error back to the caller
     */

    protected void trySendThrowable(InboundRequest request, Throwable e) {
        // The error reply goes through Kernel.execute, not straight onto the request from this
        // thread.
        Kernel.execute(new ReplyOnError(request, e));
    }
}

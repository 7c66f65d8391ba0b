package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import weblogic.rmi.extensions.server.ServerHelper;
import weblogic.rmi.spi.InboundRequest;
import weblogic.security.acl.internal.Security;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

public abstract class BasicRequestHandler
        extends BasicServerAdapter
        implements RequestHandler {

    protected BasicRequestHandler(int oid) {
        super(oid);
    }

    BasicRequestHandler(int oid, Object impl) throws RemoteException {
        super(oid, impl);
    }

    BasicRequestHandler(Object impl) throws RemoteException {
        super(impl);
    }

    /**
     * Process a request sent from a client.
     */
    public final void handleRequest(InboundRequest request) {

        Throwable result = null;

        Thread current = null;
        ClassLoader saveClassLoader = null;
            ClassLoader appClassLoader = getApplicationClassLoader();
        boolean popNeeded = false;

        // check to see if the method represented by this object is
        // the result of something found in an application, if so, set
        // the classloader of the current thread appropriately
        if (appClassLoader != null) {
            // The context class loader is swapped only when an application class loader exists;
            // the finally block restores it.
            current = Thread.currentThread();
            saveClassLoader = current.getContextClassLoader();
            current.setContextClassLoader(appClassLoader);
        }

        try {
            //  Set the user into security services
            Security.pushUser(request.getUser());
            // Set only after pushUser returns, so a failed push is never matched by a pop.
            popNeeded = true;

            //  Set the client JVM
            ServerHelper.setClientRJVM(request.getOrigin());

            //  Notify transaction manager of beginning of method call

            Object txContext = request.getTxContext();

            if (txContext != null) {
                TransactionManager tm = TxHelper.getTransactionManager();
                if (tm != null) {
                    tm.getInterceptor().dispatchRequest(txContext);
                }
            }

            //  Invoke remote method, collect result

            int method_id;

            //  Extract method ID

            try {
                // The ID is read again here; a failure becomes the result instead of escaping, so
                // postInvoke still sees it.
                method_id = request.getOperationID();
            } catch (IOException e) {
                throw new UnmarshalException("Could not marshal method ID", e);
            }

            preInvoke(method_id, request);

            result = invoke(method_id, request);

        } catch (Throwable t) {
            result = t;
        } finally {
            // postInvoke runs while the user and class loader are still in place; both are undone
            // only after it.
            postInvoke(result, request);


            //  Leave secure context
            if (popNeeded) Security.popUser();

            //  Reset the thread classloader
            if (current != null) current.setContextClassLoader(saveClassLoader);
        }
    }
}

/*
 * Receives an inbound call for an activatable object, reads the activation ID from the front of
 * the message, has the helper registered for that ID's class activate the object, and hands the
 * same request to the activated object's dispatcher. Failures are sent back to the caller rather
 * than escaping, except ThreadDeath and OutOfMemoryError, which are rethrown. Stub creation and
 * export are refused for this dispatcher.
 */
package weblogic.rmi.internal.activation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rmi.extensions.server.ActivationHelper;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.BasicRequestDispatcher;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.RequestDispatcher;
import weblogic.rmi.internal.dgc.DGCPolicyConstants;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.utils.StackTraceUtils;

/**
 * This request dispatcher is used for activatable remote references.
 * It reads the activation identifier, activates the remote object and
 * forwards the request to that object's dispatcher.
 */

public class ActivationRequestDispatcher extends BasicRequestDispatcher 
implements RequestDispatcher, InitialReferenceConstants, DGCPolicyConstants, RemoteInvokable {

    private ActivationHelper activationHelper;
    
    public ActivationRequestDispatcher() throws RemoteException {
        super(RMI_DISPATCHER_ID);
        // Registers this instance in the local JVM's finder under the object ID set by the
        // superclass constructor, so it must come after the super call.
        RJVMManager.getRJVMManager().getLocalRJVM().getFinder().put(getObjectID(), this);
    }
	
    public void dispatch(InboundRequest in) throws RemoteException {
        
        try {
            Object activationId = null;
            // First get the activation identifier
            try {
                // The activation ID must be the first object in the message; the rest of the
                // stream is left unread for the target dispatcher.
                activationId = in.getMsgInput().readObject(Object.class);
            } catch (IOException io) {
                trySendThrowable(in, new UnmarshalException("Could not marshal activation ID", 
                                                            io));
                return;
            } catch (ClassNotFoundException cnf) {
                trySendThrowable(in, new UnmarshalException("Could not marshal activation ID", 
                                                            cnf));
                return;
            }                
            // The helper is chosen by the ID's runtime class; a null ID raises
            // NullPointerException here, which the RuntimeException handler below sends back to
            // the caller.
            ActivationHelper activationHelper = ActivationHelperManager.getActivationHelper(activationId.getClass());
                
            // Here we activate the remote object corresponding to this activation identifier.
            Object remoteObject  = activationHelper.activate(activationId);

            // Here we find the dispatcher for the activated object and forward the request to it.
            ActivatableRequestDispatcher dispatcher = 
                (ActivatableRequestDispatcher) OIDManager.getOIDManager().getRequestDispatcher(remoteObject,
                                                                                               activationHelper);            
            // Forwarding the same request lets the target dispatcher continue reading where the
            // activation ID ended.
            dispatcher.dispatch(in);
            
        } catch (RuntimeException e) {
            trySendThrowable(in, e);
        } catch (RemoteException e){
            trySendThrowable(in, e);
        } catch (Error e) {
            // An Error is logged and sent back; if that fails, both stack traces go to standard
            // error, and if even printing throws, a ThreadDeath or OutOfMemoryError is rethrown in
            // preference to the secondary failure.
            try {
                try {
                    log.error("Error in Dispatcher", e);
                    trySendThrowable(in,e);
                } catch (Throwable e2) {
                    System.err.println("Original error in Dispatcher:"+StackTraceUtils.throwable2StackTrace(e));
                    System.err.println("Subsequent failure on logging/send:"+StackTraceUtils.throwable2StackTrace(e2));
                }
            } catch (Throwable e2) {
                if (e instanceof ThreadDeath || e instanceof OutOfMemoryError) {
                    throw e;
                } else {
                    throw e2;
                }
            }
            // After the Error has been reported, only ThreadDeath and OutOfMemoryError propagate;
            // any other Error ends here with the reply already attempted.
            if (e instanceof ThreadDeath || e instanceof OutOfMemoryError){
                throw e;
            }
        }
    }

    private Object getActivatedRemoteReference(ActivatableRequestDispatcher rd) throws RemoteException{
        ActivatableRuntimeDescriptor descriptor = (ActivatableRuntimeDescriptor) rd.getDescriptor();
        // Five policies yield a reference from the descriptor for the dispatcher's object ID and
        // implementation; the one-call policy yields null, and any other value raises an
        // AssertionError naming it.
        switch (descriptor.getDGCPolicy()){
            case DEFAULT_DGC_POLICY:
            case LEASED_DGC_POLICY:
            case REFCOUNT_DGC_POLICY:
            case PERMANENT_DGC_POLICY:
            case CALL_LEASED_DGC_POLICY:
                return descriptor.getActivatedRemoteReference(rd.getObjectID(),rd.getImplementation());
            case ONE_CALL_DGC_POLICY:
                return null;
            default:
                throw new weblogic.utils.AssertionError("Unknown DGC Policy specified: "+descriptor.getDGCPolicy());
        }
    }

    /**
     * Always fails, so no stub can send an outbound request through this dispatcher.
     */
    public OutboundRequest getOutboundRequest(Method m, int i) throws IOException {
		throw new RemoteException("A stub can not hold a reference to the ActivationRequestDispatcher");
    }

    public Stub getStub() throws RemoteException {
		throw new RemoteException("Can not export the ActivationRequestDispatcher");
    }
	
}

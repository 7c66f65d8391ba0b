/*
 * Supplies the reference an activatable remote reference should call, and replaces it when a call
 * faults. Candidates are tried in order: the reference pinned from the last activation reply, a
 * dispatcher reference to the known host JVM, then a bootstrap reference built from the
 * host-and-port string. Each activation request writes the activation ID and method index first,
 * and the reply's leading reference becomes the new pinned one. Reads and writes of the shared
 * references are synchronized on the handler.
 */
package weblogic.rmi.internal.activation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.activation.ActivateFailedException;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.server.FaultHandler;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractOutboundRequest;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Handles faults of an activatable remote reference. Requests go to the activation
 * dispatcher of the host JVM, or, if none is known, to a bootstrap reference built
 * from the host and port. The reference returned by a successful activation request
 * is pinned and used until it faults.
 */
public class DNSBasedActivationFaultHandler implements FaultHandler, InitialReferenceConstants {

    /**
     * Reference to the remote activation dispatcher; null until a host ID is known or a bootstrap
     * reference is built.
     */
    BasicRemoteRef dispatcherRef;
    /**
     * Set from each activation reply; while non-null it takes precedence over dispatcherRef.
     */
    RemoteReference pinnedRef;
    String hostAndPort;
    Object aid;
    
    /**
     * Creates a new FaultHandler for an activatable remote reference
     */
    
    DNSBasedActivationFaultHandler(ActivatableRemoteReference ref, String hostAndPort, Object aid){
        // Without a host ID no dispatcher reference is built here; getReference creates a
        // bootstrap reference on first use instead.
        if (ref.getHostID() != null){
            dispatcherRef = new ActivationDispatcherReference(this, (JVMID) ref.getHostID(), aid);
        }
        this.hostAndPort = hostAndPort;
        this.aid = aid;
    }
    
    public synchronized RemoteReference getReference() throws RemoteException{
        if (pinnedRef != null){
            return pinnedRef;
        }
        if (dispatcherRef != null){
            return dispatcherRef;
        } else {
            dispatcherRef = new BootStrapRef(this, hostAndPort, aid);
            return dispatcherRef;
        }
    }

    /**
     * Every handled fault clears dispatcherRef, so the next reference is a fresh bootstrap one
     * even when only the pinned reference failed. A fault on the bootstrap reference itself is
     * final and raised as ActivateFailedException.
     */
    public synchronized RemoteReference handleFault(RemoteReference ref, Exception e) throws RemoteException {
        if (ref == pinnedRef){
            pinnedRef = null;
        }
        else if (ref == dispatcherRef && dispatcherRef instanceof BootStrapRef){
            throw new ActivateFailedException("Could not connect to server", e);
        }
        dispatcherRef = null;
        return getReference();
    }
    
    synchronized void setPinnedRef(RemoteReference ref){
        pinnedRef = ref;
    }

    class ActivationDispatcherReference extends BasicRemoteRef implements InitialReferenceConstants{
        Object aid;
        DNSBasedActivationFaultHandler handler;
        
        ActivationDispatcherReference(DNSBasedActivationFaultHandler handler, JVMID id, Object aid){
            super(RMI_DISPATCHER_ID, id);
            this.handler = handler;
            this.aid = aid;
        }
        
        public OutboundRequest getOutboundRequest(Method m, int i) throws IOException {
            // The host JVM is looked up again from jvmid when it is unresolved or marked dead.
            if (hostJvm == null || hostJvm.isDead()){
                hostJvm = RJVMManager.getRJVMManager().findOrCreate(jvmid);
            }
            return new ActivationDispatcherRequest(handler, this, aid, i, hostJvm.getRequestStream());
        }        
    }

    class BootStrapRef extends BasicRemoteRef implements InitialReferenceConstants{
        Object aid;
        DNSBasedActivationFaultHandler handler;
        
        BootStrapRef(DNSBasedActivationFaultHandler handler, String hostAndPort, Object aid) throws RemoteException{
            IOException exception = null;
            int i = 0;
            /* The first call to the cluster may fail if the server at that location 
             * is booting up, so the connection is retried.
             */
            while (i <= 3){
                try {
                    hostJvm = (new ServerURL(hostAndPort)).findOrCreateRJVM();
                    oid = RMI_DISPATCHER_ID;
                    jvmid = hostJvm.getID();
                    this.aid = aid;
                    this.handler = handler;
                    return;
                } catch (IOException e) {
                    exception = e;
                }
                i++;
            }
            throw new ActivateFailedException("Could not communicate with server", exception);
        }

        public OutboundRequest getOutboundRequest(Method m, int i) throws IOException {
            /* No check of liveness needed !!!*/
            return new ActivationDispatcherRequest(handler, this, aid, i, hostJvm.getRequestStream());
        }        
    }
    
    class ActivationDispatcherRequest extends AbstractOutboundRequest {
        DNSBasedActivationFaultHandler handler;
        
        ActivationDispatcherRequest(DNSBasedActivationFaultHandler handler, RemoteReference ref, 
                Object aid, int methodIndex, RequestStream response) throws IOException{
            super(ref, methodIndex, response);
            // The activation ID is written first because the dispatcher reads it before anything
            // else; the method index follows, ahead of the caller's arguments.
            this.handler = handler;
            // Write aid
            getMsgOutput().writeObject(aid, Object.class);
            // Write the method index
            getMsgOutput().writeInt(methodIndex);
            return;
        }

        public InboundResponse sendReceive() throws Throwable{
            InboundResponse response = super.sendReceive();
            // The reply must begin with a RemoteReference; it is read and pinned before the
            // response is returned, so later getReference calls go straight to it until it faults.
            handler.setPinnedRef((RemoteReference) response.getMsgInput().readObject(RemoteReference.class));
            return response;
        }
        
    }

}

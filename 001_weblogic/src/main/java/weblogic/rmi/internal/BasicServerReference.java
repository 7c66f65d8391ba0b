package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.Unreferenced;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.dgc.DGCPolicyConstants;
import weblogic.rmi.internal.dgc.DGCServerHelper;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.rmi.utils.Utilities;
import weblogic.utils.Debug;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * Reference to an object that can be remotely invoked.
 *
 * Subclassed by:
 *  BasicServerAdapter
 */
public class BasicServerReference extends BasicRemoteRef
    implements ServerReference, DGCPolicyConstants {

    private static final boolean ASSERT = false;

    private static OIDManager oidMngr = null;

    /** Reference to the wrapped implementation object */
    private Object implementation;

    /** ClassLoader for the implementation object */
    private ClassLoader classloader;

    private int identityHashCode;

    private Enrollable enrollable;

    /** RuntimeDescriptor for the remote implementation class. */
    private RuntimeDescriptor descriptor;

    /* The reference count for a given server reference */
    private long refCount = 0;

    /* The lease value for a given server reference */
    private long lease = 0;

    /**
	 * Creates a reference with the given object id and no implementation.
     */
    protected BasicServerReference(int oid) {
        super(oid, RJVMManager.getRJVMManager().getLocalRJVM().getID());
    }

    /**
	 * This constructor creates a BasicServerReference object for
	 * "target" with the given object id.
	 *
	 * The id gives the location of the object.
	 */
    BasicServerReference(int oid, Object target) throws RemoteException {
        super(oid, RJVMManager.getRJVMManager().getLocalRJVM().getID());

        this.implementation = target;
        this.classloader = this.implementation.getClass().getClassLoader();

        if (!(this.classloader instanceof GenericClassLoader)) {
            this.classloader = null;
        }
        this.identityHashCode = System.identityHashCode(this.implementation);

        // Get the RuntimeDescriptor (Stub/Skel) for the class of the implementation
        this.descriptor = DescriptorManager.getDescriptor(this.implementation);

        if (oidMngr == null) oidMngr = OIDManager.getOIDManager();

        switch (descriptor.getDGCPolicy()) {
            case DEFAULT_DGC_POLICY:
            case LEASED_DGC_POLICY:
            case REFCOUNT_DGC_POLICY:
            case CALL_LEASED_DGC_POLICY:
                // Get a new lease
                this.lease = oidMngr.getNewLease();
                break;

            case PERMANENT_DGC_POLICY:
                this.incrementRefCount();
                break;

            case ONE_CALL_DGC_POLICY:
                // Nothing to be done here
                break;

            default:
                throw new weblogic.utils.AssertionError(
                    "Unknown DGC Policy specified: " +
                    descriptor.getDGCPolicy());
        }

        this.enrollable = new DGCServerHelper(this);
    }

    /**
	 * Assigns a new object id from the OIDManager.
     */
    BasicServerReference(Object o) throws RemoteException {
        this(OIDManager.getOIDManager().getNextObjectID(), o);
    }

    public final synchronized void decrementRefCount() {
        this.refCount--;
    }

    private static void dispatchTheOtherUnreferenced(Object o) {
        Kernel.execute(new OtherUnreferencedEexecuteRequest(o));
    }

    /* Accessor methods for some private variables */

    public final ClassLoader getApplicationClassLoader() {
        return this.classloader;
    }

    public final RuntimeDescriptor getDescriptor() {
        return this.descriptor;
    }

    public final Object getImplementation() {
        return this.implementation;
    }

    public RemoteReference getLocalRef() {
        return new LocalServerRef(this);
    }

    public OutboundRequest getOutboundRequest(Method m, int txMode)
	throws IOException {
        Debug.assertion(jvmid.equals(JVMID.localID()), "object must be local");
        return new ServerRequest((BasicRequestDispatcher)this, txMode);
    }

    public final long getRefCount() {
        return this.refCount;
    }

    public RemoteReference getRemoteRef() throws RemoteException {
        return descriptor.getRemoteReference(getObjectID(), getImplementation());
    }

    public Stub getStub() throws RemoteException {
        Stub s = this.getDescriptor().getStub();
        s.wl_setRemoteReference(getLocalRef());
        return s;
    }

    public final synchronized void incrementRefCount() {
        this.refCount++;
    }

    public final boolean isExported() {
        return false;
    }

    public void marshalArgs(OutboundRequest requestToFillIn,
			    Method m, Object[] args)
	throws MarshalException {
        try {
            ((ServerRequest) requestToFillIn).marshalArgs(m, args);
        } catch (IOException ioe) {
            throw new MarshalException("failed to marshal arguments", ioe);
        }
    }

    public final void renewLease() {
        switch (this.descriptor.getDGCPolicy()) {
            case LEASED_DGC_POLICY:
            case CALL_LEASED_DGC_POLICY:
            case DEFAULT_DGC_POLICY:
                this.lease = oidMngr.getNewLease();
                break;

            case REFCOUNT_DGC_POLICY:
            case ONE_CALL_DGC_POLICY:
            case PERMANENT_DGC_POLICY:
                // Do Nothing
                break;

            default:
                throw new weblogic.utils.AssertionError(
                    "Unknown DGC Policy specified: " +
                        this.descriptor.getDGCPolicy());
        }
    }

    public final void sweep(long cutoff) {
        if (this.lease > cutoff) {
            // We've not yet expired
            return;
        }

        if (this.refCount > 0) {
            // We've not yet expired
            return;
        }

        oidMngr.removeServerReference(this);

        if (this.getImplementation() instanceof Unreferenced) {
            // call into kernel to unreferenced "safely"
            Kernel.execute(
            new UnreferencedExecuteRequest((Unreferenced)getImplementation()));
        }

        if (Utilities.isTheOtherUnreferenced(this.getImplementation())) {
            // call into kernel to unreferenced "safely"
            dispatchTheOtherUnreferenced(this.getImplementation());
        }
    }

    /**
     * Unexports the object referenced by this instance.
     *
     * With immediate set to true the reference is removed from the
     * OIDManager; otherwise its reference count is decremented.
     *
     * @param   immediate True if the reference should be removed at once.
     * @return  always false
     */
    public final boolean unexportObject(boolean immediate)
        throws NoSuchObjectException {
        if (immediate) {
            oidMngr.removeServerReference(this);
        } else {
            this.decrementRefCount();
        }

        return false;
    }

    static class UnreferencedExecuteRequest implements ExecuteRequest {
        Unreferenced unrefed;
        UnreferencedExecuteRequest(Unreferenced o) {
            this.unrefed = o;
        }
        public void execute(ExecuteThread th) throws Exception {
            unrefed.unreferenced();
        }
    }

    static class OtherUnreferencedEexecuteRequest implements ExecuteRequest {
        weblogic.rmi.server.Unreferenced unrefed;
        OtherUnreferencedEexecuteRequest(Object o) {
            this.unrefed = (weblogic.rmi.server.Unreferenced)o;
        }
        public void execute(ExecuteThread th) throws Exception {
            unrefed.unreferenced();
        }
    }
}

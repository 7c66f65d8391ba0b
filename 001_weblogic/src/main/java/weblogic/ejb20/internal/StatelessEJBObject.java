package weblogic.ejb20.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.Handle;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.utils.Debug;

public abstract class StatelessEJBObject extends BaseEJBObject implements Remote {

    public Handle getHandle() throws RemoteException {
        if (verbose) Debug.say("Getting handle in eo:"+this);
        // Each call returns a new handle wrapping this EJB object.
        return new HandleImpl(this);
    }

    /**
     * @throws RemoteException always, because
     * getPrimaryKey() is only legal to call on an entity bean.
     */
    public final Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("Illegal attempt to call " +
            "EJBObject.getPrimaryKey() on a session bean.");
    }

    /**
     * <code>remove</code> does nothing for stateless session beans.
     *
     * @param m a <code>MethodDescriptor</code> value
     */
    public void remove(MethodDescriptor m) {
    }

    protected InvocationWrapper preInvoke(MethodDescriptor m) throws RemoteException {
        if (verbose) Debug.say("[StatelessEJBObject] preInvoke with md: " +
			       m + " on: " + this);
        // The base preInvoke receives the call that createWrapWithTxs wraps around the
        // descriptor, with the caller's and the call's transactions.
        return super.preInvoke(EJBRuntimeUtils.createWrapWithTxs(m));
    }
}

package weblogic.rmi.internal.activation;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.server.ActivationHelper;
import weblogic.rmi.internal.BasicRequestDispatcher;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.RequestDispatcher;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Request dispatcher for activatable objects. Before dispatching a
 * request it marshals itself into the response.
 *
 * Activatable object creation is dependent upon an ActivationHelper
 */
public class ActivatableRequestDispatcher extends BasicRequestDispatcher
    implements RequestDispatcher, InitialReferenceConstants
{
    /**
     * Activation helper is responsible for creating and looking up
     * activated objects
     */
    ActivationHelper	helper;

    /**
     * Create the request dispatcher for the given object id
     * @param objectId int
     */
    protected ActivatableRequestDispatcher(int objectId) {
	super(objectId);
    }
    public ActivatableRequestDispatcher(int objectId, Object into)
	throws RemoteException {
	super(objectId, into);
    }
    public ActivatableRequestDispatcher(Object into)
	throws RemoteException {
	super(into);
    }
    /**
     * Only this constructor sets the helper; the others leave it null.
     */
    public ActivatableRequestDispatcher(Object into,
	ActivationHelper helper) throws RemoteException {
	super(into);
	this.helper = helper;
    }

    /**
     * Marshal this dispatcher into the response, then invoke the request.
     * @param methodCode int
     * @param request weblogic.rmi.spi.InboundRequest
     */
    public Throwable invoke(int methodCode, InboundRequest request)
	throws RemoteException {

	OutboundResponse response = request.getOutboundResponse();
	try {
	    // The dispatcher itself is written into the response before the method runs, so the caller
	    // receives it ahead of the result.
	    response.getMsgOutput().writeObject(this, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	} catch (IOException e) {
	    // A marshalling failure is returned rather than thrown, and the method is then not
	    // invoked.
	    return new MarshalException("Unable to marshal new remote ref", e);
	}
	return super.invoke(methodCode, request, response);
    }
    static Class objectClass;

    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}

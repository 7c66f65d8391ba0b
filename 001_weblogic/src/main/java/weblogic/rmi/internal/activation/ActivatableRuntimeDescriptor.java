/*
 * Describes how an activatable remote class is exported. It records three class names: one for the
 * activation identifier, one for the activation helper and one for the activated remote reference.
 * Each name falls back to a fixed default when unset. References are built by reflection, pairing
 * the local JVM's id with an identifier that comes either from the activation helper or from the
 * caller. getStub attaches such a reference to the stub from the base descriptor. The helper is
 * found by class in ActivationHelperManager's table and cached once found, and the copying
 * constructor refuses to finish without one.
 */
package weblogic.rmi.internal.activation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.rmi.activation.ActivateFailedException;
import java.rmi.server.ExportException;

import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.ActivationIdentifier;
import weblogic.rmi.extensions.server.ActivationHelper;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.BasicRuntimeDescriptor;
import weblogic.rmi.internal.Descriptor;
import weblogic.rmi.rmic.NonRemoteClassException;

/**
 * Runtime descriptor for activatable objects.
 *
 */

public class ActivatableRuntimeDescriptor extends BasicRuntimeDescriptor {
    
    String	activationIdentifierClassName = null;
    String	activationHelperClassName = null;
    String	activatedRemoteReferenceClassName = null;
    /**
     * Cache filled on the first call to getActivatedRemoteReferenceClass.
     */
    private transient Class	   activatedRemoteReferenceClass = null;

    /*
     * Cached activation helper
     */
    private ActivationHelper    activationHelper;

    /**
     * Leaves every name null, so the getters report the defaults.
     */
    public ActivatableRuntimeDescriptor() { }


    /**
     * Construct the descriptor for a class using the default stub from
     * rmic
     * @param remote java.lang.Class to export
     */
    public ActivatableRuntimeDescriptor(Class remote) 
	throws NonRemoteClassException, StubNotFoundException {
	super(remote);
    }

    /**
     * Construct the descriptor for a class using the default stub from
     * rmic
     * @param remote java.lang.Class to export
     * @param desc weblogic.rmi.internal.Descriptor
     * the description used to build the remote reference
     */
    public ActivatableRuntimeDescriptor(Class remote, Descriptor desc) 
	throws NonRemoteClassException, StubNotFoundException, ActivateFailedException {
	super(remote, desc);
	// desc must itself be an ActivatableRuntimeDescriptor, or the cast throws ClassCastException.
	// Reading through its getters means a name it left unset is copied as the default string, not
	// as null.
	ActivatableRuntimeDescriptor ard = (ActivatableRuntimeDescriptor) desc;
	    setActivatedRemoteReferenceClassName(ard.getActivatedRemoteReferenceClassName());
	    setActivationIdentifierClassName(ard.getActivationIdentifierClassName());
	    setActivationHelperClassName(ard.getActivationHelperClassName());
	// Export is refused when no helper is registered, because getActivationHelper returns null in
	// that case and does not throw.
	if (getActivationHelper() == null)
	    throw new ActivateFailedException("Can not export an activatable object when an activation helper [" + getActivationHelperClassName() + "] can not be found.");
    }

    /*
     * Construct the activated remote reference for the local JVM
     */
    public RemoteReference getActivatedRemoteReference(int oneway, 
	Object key) throws RemoteException {

	try {
	    // Looks up a public (int, JVMID) constructor; the JVMID Class is resolved once and cached
	    // in jvmidClass.
	    Constructor c =
		getActivatedRemoteReferenceClass().getConstructor(
		    new Class[] {Integer.TYPE, jvmidClass != null ? jvmidClass
			: (jvmidClass = classForName("weblogic.rjvm.JVMID"))});
	    // The oneway value is boxed for reflection and paired with the local JVM's id.
	    return (RemoteReference)
		c.newInstance(new Object[] {new Integer(oneway),					    RJVMManager.getRJVMManager().getLocalRJVM().getID()});
	} catch (NoSuchMethodException e) {
	    // Each reflection failure is reported as an ExportException that carries the original
	    // exception.
	    throw new ExportException("RemoteReference class missing constructor: " + getRemoteReferenceClassName(), e);
	} catch (IllegalAccessException e) {
	    throw new ExportException("RemoteReference class constructor not public: " + getRemoteReferenceClassName(), e);
	} catch (InstantiationException e) {
	    throw new ExportException("Failed to instantiate RemoteReference: " + getRemoteReferenceClassName(), e);
	} catch (InvocationTargetException e) {
	    // The constructor's own exception is passed on when it is an Exception. An Error cannot be
	    // the cause given to this ExportException constructor, so in that case the
	    // InvocationTargetException wrapper is passed instead.
	    Throwable t = e.getTargetException();
	    if (!(t instanceof Exception)) t = e;
	    throw new ExportException("Failed to invoke contructor for RemoteReference: " + getRemoteReferenceClassName(), (Exception)t);
	}
    }

    /**
     * Find the activated remote reference that does the work for
     * remote dispatching from the stub to the server.
     */
    public Class getActivatedRemoteReferenceClass() {
	// Loaded on the first call and reused after that. Any failure, including a missing class,
	// becomes an AssertionError instead of a checked exception.
	if (activatedRemoteReferenceClass == null) {
	    try{
		activatedRemoteReferenceClass = loadClass(
		    activatedRemoteReferenceClassName);
	    } catch (Exception e2) {
		throw new weblogic.utils.AssertionError("Remtoe reference class " + 
		    activatedRemoteReferenceClassName + " not found.");
	    }
	}
	return activatedRemoteReferenceClass;
    }
    /**
     * Find the activated remote reference that does the work for
     * remote dispatching from the stub to the server.
     */
    public String getActivatedRemoteReferenceClassName() {
	// The fallback calls super.getDefaultRemoteReferenceClassName(), the base class's default, not
	// the override in this class.
	return activatedRemoteReferenceClassName == null ? 
	    super.getDefaultRemoteReferenceClassName() :
	    activatedRemoteReferenceClassName;
    }

    /**
     * Find an activation helper for activating objects.
     * @return weblogic.rmi.extensions.server.ActivationHelper
     */
    public ActivationHelper getActivationHelper()
	throws ActivateFailedException {
	// A cached helper is returned at once. A null lookup result is not cached, so later calls
	// repeat the class load and the table lookup.
	if (activationHelper != null)
	    return activationHelper;

	Class helperClass;
	try { 
	    // The class loaded here is named by the activationIdentifierClassName field, read
	    // directly, and it becomes the key into ActivationHelperManager.
	    helperClass = Class.forName(activationIdentifierClassName);
	} catch (ClassNotFoundException cnfe) {
	    throw new ActivateFailedException("Helper not found: " + 
		activationIdentifierClassName);
	}
	activationHelper = ActivationHelperManager.getActivationHelper(helperClass);
	return activationHelper;
    }
    public String getActivationHelperClassName() {
	// A null name falls back to the default helper class name.
	return activationHelperClassName == null ? 
	    getDefaultActivationHelperClassName() :
	    activationHelperClassName;

    }
    public String getActivationIdentifierClassName() {
	return activationIdentifierClassName == null ?
	    getDefaultActivationIdentifierClassName() :
	    activationIdentifierClassName;
    }
    /**
     * Default activation helper class name.
     */
    protected String getDefaultActivationHelperClassName()  {
	return "weblogic.rmi.extensions.BasicActivationHelper";
    }

    /**
     * Default activation identifier class name.
     */
    protected String getDefaultActivationIdentifierClassName()     {
	return "weblogic.rmi.extensions.BasicActivationIdentifier";
    }
    /**
     * Can only be instances of ActivatableRemoteReference.
     */
    protected String getDefaultRemoteReferenceClassName() {
	// Overrides the base default with ActivatableRemoteReference.
	return "weblogic.rmi.internal.activation.ActivatableRemoteReference";
    }

    /**
     * Default request dispatcher class name for activatable objects.
     */
    protected String getDefaultRequestDispatcherClassName() {
	return "weblogic.rmi.internal.activation.ActivatableRequestDispatcher";
    }
    /*
     * Construct the remote reference for the activation identifier of
     * the given key on the local JVM
     */
    public RemoteReference getRemoteReference(int oneway, 
	Object key) throws RemoteException {
	getActivationHelper();
	// The helper maps the key to an identifier, which must be an ActivationIdentifier or the cast
	// fails. That identifier becomes the first argument of a public (ActivationIdentifier, int,
	// JVMID) constructor.
	ActivationIdentifier id = (ActivationIdentifier) getActivationHelper().getID(key);
	try {
	    Constructor c =
		getRemoteReferenceClass().getConstructor(
		new Class[] {activationIdentifierClass != null ? activationIdentifierClass : (activationIdentifierClass = classForName("weblogic.rmi.extensions.ActivationIdentifier")),
			     Integer.TYPE, jvmidClass != null ? jvmidClass
				: (jvmidClass = classForName("weblogic.rjvm.JVMID"))});
	    // The reference is tied to the local JVM's id, with oneway boxed as an Integer.
	    return (RemoteReference)
		c.newInstance(new Object[] {id, new Integer(oneway),
					    RJVMManager.getRJVMManager().getLocalRJVM().getID()});
	} catch (NoSuchMethodException e) {
	    throw new ExportException("RemoteReference class missing constructor: " + getRemoteReferenceClassName(), e);
	} catch (IllegalAccessException e) {
	    throw new ExportException("RemoteReference class constructor not public: " + getRemoteReferenceClassName(), e);
	} catch (InstantiationException e) {
	    throw new ExportException("Failed to instantiate RemoteReference: " + getRemoteReferenceClassName(), e);
	} catch (InvocationTargetException e) {
	    Throwable t = e.getTargetException();
	    if (!(t instanceof Exception)) t = e;
	    throw new ExportException("Failed to invoke constructor for RemoteReference: " + getRemoteReferenceClassName(), (Exception)t);
	}
    }

    public Stub getStub(ActivationIdentifier unique)
	throws RemoteException {
	// Starts from the base descriptor's stub and gives it a reference for the caller's identifier.
	// The reference is built through a two-argument (ActivationIdentifier, JVMID) constructor,
	// which in ActivatableRemoteReference uses -1 as oneway.
	Stub stub = super.getStub();
	RemoteReference ref;
	try {
	    Constructor c =
		getRemoteReferenceClass().getConstructor(
		    new Class[] {activationIdentifierClass != null ? activationIdentifierClass : (activationIdentifierClass = classForName("weblogic.rmi.extensions.ActivationIdentifier")),
				 jvmidClass != null ? jvmidClass
				    : (jvmidClass = classForName("weblogic.rjvm.JVMID"))});
	    ref = (RemoteReference)
		c.newInstance(new Object[] {unique,
					    RJVMManager.getRJVMManager().getLocalRJVM().getID()});
	} catch (NoSuchMethodException e) {
	    throw new ExportException("RemoteReference class missing constructor: " + getRemoteReferenceClassName(), e);
	} catch (IllegalAccessException e) {
	    throw new ExportException("RemoteReference class constructor not public: " + getRemoteReferenceClassName(), e);
	} catch (InstantiationException e) {
	    throw new ExportException("Failed to instantiate RemoteReference: " + getRemoteReferenceClassName(), e);
	} catch (InvocationTargetException e) {
	    Throwable t = e.getTargetException();
	    if (!(t instanceof Exception)) t = e;
	    throw new ExportException("Failed to invoke constructor for RemoteReference: " + getRemoteReferenceClassName(), (Exception)t);
	}
	// Reached only once the reference is built; a construction failure throws before anything is
	// attached to the stub.
	stub.wl_setRemoteReference(ref);
	return stub;
    }


    /**
     * Setting a name back to null makes its getter report the default again.
     */
    public void setActivatedRemoteReferenceClassName(String s) {
	activatedRemoteReferenceClassName = s;
    }
    public void setActivationHelperClassName(String s) {
	activationHelperClassName =  s;
    }
    public void setActivationIdentifierClassName(String s) {
	activationIdentifierClassName = s;
    }

    static Class classForName(String name)
    {
        try {
            // A failed load is rethrown as NoClassDefFoundError, so the callers building
            // constructor signatures need not handle ClassNotFoundException.
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    /**
     * Lazily resolved Class caches shared by every descriptor and used to build constructor
     * signatures.
     */
    static Class jvmidClass;
    static Class activationIdentifierClass;
}

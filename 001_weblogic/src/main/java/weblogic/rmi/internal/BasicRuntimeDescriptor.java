/*
 * Runtime side of a remote class descriptor: it loads stub and skeleton classes, builds remote
 * references by reflection, and answers per-method questions. At construction it builds cdArray,
 * with one control descriptor for each method of a fresh stub, in the order of wl_getMethods().
 * Dispatch-policy, reply and transaction queries index into that table. Negative method numbers,
 * or a missing table, fall back to one shared system default. Fields marked transient are not
 * serialized and are rebuilt lazily where a getter does so; cdArray is rebuilt only by the
 * constructors.
 */
package weblogic.rmi.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.rmi.server.ExportException;
import java.rmi.server.SkeletonNotFoundException;
import java.util.HashMap;

import weblogic.kernel.Kernel;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.rmic.NonRemoteClassException;
import weblogic.rmi.utils.Utilities;

public class BasicRuntimeDescriptor
        extends BasicDescriptor
        implements RuntimeDescriptor {
    private static final long serialVersionUID = -3200608590301684601L;
    /**
     * Shared by every instance; returned for negative method numbers, for any method with no
     * matching descriptor and no class default, and whenever cdArray is null.
     */
    private static WLControlDescriptor systemDefaultControlDescriptor =
            new WLControlDescriptor();
    private transient Class stubClass;
    private transient Class skeletonClass;
    private  transient RemoteType remoteType;
    /**
     * Static, so Kernel.ensureInitialized runs from the first descriptor built with a remote
     * class, not once per instance.
     */
    private static boolean initialized = false;
    private transient WLControlDescriptor defaultControlDescriptor;
    private transient WLControlDescriptor[] cdArray;
    /**
     * -1 means no class-wide policy has been resolved yet; once set, it is serialized with the
     * descriptor.
     */
    private int classPolicyIndex = -1;
    private transient Skeleton skelInstance;

    /**
     * Leaves cdArray null, so every per-method query gets the system default.
     */
    public BasicRuntimeDescriptor() {}

    public BasicRuntimeDescriptor(Class remoteClass) throws NonRemoteClassException, StubNotFoundException {
        super(remoteClass);
        initializeRuntimeDescriptor();
    }

    public BasicRuntimeDescriptor(Class remoteClass, Descriptor descriptor) throws NonRemoteClassException, StubNotFoundException {
        super(remoteClass, descriptor);
        initializeRuntimeDescriptor();
    }

    /**
     * A non-negative value indexes cdArray directly, so it must be below the stub's method count,
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    private WLControlDescriptor getControlDescriptor(int methodAbbrv) {
        if (cdArray == null || methodAbbrv < 0) {
            return systemDefaultControlDescriptor;
        } else {
            return cdArray[methodAbbrv];
        }
    }

    /**
     * Checks in order: cached class index, then a class-wide policy name resolved through Kernel
     * and cached, then the method's own descriptor. After caching, methodAbbrv is ignored: if the
     * name resolves to 3 once, every later call returns 3 for every method.
     */
    public int getDispatchPolicyIndex(int methodAbbrv) throws RemoteException {
        if (classPolicyIndex != -1) {
            return classPolicyIndex;
        }
        String policyName = getDispatchPolicyName();
        if (policyName != null) {
            classPolicyIndex = Kernel.getDispatchPolicyIndex(policyName);
            return classPolicyIndex;
        }
        return getControlDescriptor(methodAbbrv).getDispatchPolicyIndex();
    }

    public boolean getImplRespondsToClient(int methodAbbrv) throws RemoteException {
        return getControlDescriptor(methodAbbrv).getImplRespondsToClient();
    }

    public boolean getMethodIsTransactional(int methodAbbrv) throws RemoteException {
        return getControlDescriptor(methodAbbrv).getMethodIsTransactional();
    }

    /**
     * Lazily loaded by name and shared across instances; the unsynchronized fill can only store
     * the same class.
     */
    static Class jvmidClass;

    public RemoteReference getRemoteReference(int oid, Object delegate) throws RemoteException {
        try {
            // The reference class must have a public constructor taking (int, JVMID).
            Class[] constructorArgs = {
                    Integer.TYPE,
                    jvmidClass != null ? jvmidClass : 
                    	(jvmidClass = lookupClass("weblogic.rjvm.JVMID")),
            };
            Constructor refConstructor = getRemoteReferenceClass().getConstructor(constructorArgs);

            // The JVM ID of the local RJVM, so the reference names this JVM as the home of oid.
            Object[] args = {new Integer(oid), RJVMManager.getRJVMManager().getLocalRJVM().getID()};

            return (RemoteReference) refConstructor.newInstance(args);
        } catch (java.lang.NoSuchMethodException x) {
            throw new java.rmi.server.ExportException("RemoteReference class missing constructor: " +
                    getRemoteReferenceClassName(), x);
        } catch (IllegalAccessException x) {
            throw new java.rmi.server.ExportException("RemoteReference class constructor not public: " +
                    getRemoteReferenceClassName(), x);
        } catch (InstantiationException x) {
            throw new java.rmi.server.ExportException("Failed to instantiate RemoteReference: " +
                    getRemoteReferenceClassName(), x);
        } catch (InvocationTargetException x) {
            Throwable realCause = x.getTargetException();

            // ExportException takes an Exception, so a thrown Error is reported through the
            // InvocationTargetException wrapper.
            if (!(realCause instanceof Exception)) {
                realCause = x;
            }

            throw new java.rmi.server.ExportException("Failed to invoke contructor for RemoteReference: " +
                    getRemoteReferenceClassName(),
                    (Exception) realCause);
        }
    }

    public RemoteType getRemoteType() {
        if (remoteType == null) {
            remoteType = new RemoteType(initRemoteInterfaces());
        }
        return remoteType;
    }

    /**
     * One skeleton instance is cached and shared by all callers, unlike getStub.
     */
    public Skeleton getSkeleton() throws SkeletonNotFoundException {
        if (skelInstance != null) return skelInstance;
        try {
            skelInstance = (Skeleton) getSkeletonClass().newInstance();
        } catch (InstantiationException x) {
            throw new SkeletonNotFoundException("Could not create skeleton", x);
        } catch (IllegalAccessException x) {
            throw new SkeletonNotFoundException("Could not access skeleton", x);
        }

        return skelInstance;        
    }


    public Class getSkeletonClass() throws SkeletonNotFoundException {
        if (skeletonClass == null) {
            try {
                // Resolved relative to the remote class; the class is cached, a failure is not.
                skeletonClass = Utilities.classForName(getSkeletonClassName(), getRemoteClass());
            } catch (ClassNotFoundException x) {
                throw new SkeletonNotFoundException("Skeleton for " + getRemoteClassName() + " not found", x);
            }
        }
        return skeletonClass;
    }

    /**
     * Makes a new stub on every call.
     */
    public Stub getStub() throws StubNotFoundException {
    	Stub stub;
        try {
            stub = (Stub) getStubClass().newInstance();
        } catch (InstantiationException x) {
            throw new StubNotFoundException("Could not create stub", x);
        } catch (IllegalAccessException x) {
            throw new StubNotFoundException("Could not access stub", x);
        }
        return stub;
    }


    private void initControlDescriptors() throws StubNotFoundException {
        WLControlDescriptor[] descs = getControlDescriptors();

        if (descs == null) {
            return;
        }
        Stub stub = getStub();

        new HashMap();
        // The order of these methods fixes the meaning of every non-negative method number in
        // cdArray.
        Method[] methods = stub.wl_getMethods();

        cdArray = new WLControlDescriptor[methods.length];
        try {
            for (int index = 0; index < methods.length; ++index) {
                for (int cdIndex = 0; cdIndex < descs.length; ++cdIndex) {
                    if (descs[cdIndex] != null) {
                        if (descs[cdIndex].getMethod() == null) {
                            // A descriptor with no method is the class default; if several exist,
                            // the last in the array wins.
                            defaultControlDescriptor = descs[cdIndex];
                        } else if (Utilities.areEquivalent(descs[cdIndex].getMethod(),
                                methods[index])) {
                            cdArray[index] = descs[cdIndex];
                        }
                    }
                }
            }
        } catch (java.lang.NoSuchMethodException x) {
            throw new StubNotFoundException("Method control info mismatch", x);
        }

        for (int index = 0; index < methods.length; ++index) {
            if (cdArray[index] == null) {
                // Gaps take the class default when there is one, else the system default, so after
                // this no slot in cdArray is null.
                cdArray[index] = defaultControlDescriptor == null ? systemDefaultControlDescriptor : defaultControlDescriptor;
            }
        }
    }

    private void initializeRuntimeDescriptor() throws StubNotFoundException {
        if (!initialized) {
            initialized = true;
            Kernel.ensureInitialized();
        }
        initControlDescriptors();
    }

    /**
     * Maps a digest to -100 minus it, e.g. 7 becomes -107; any non-negative digest gives a value
     * at or below -100, which getControlDescriptor treats as the system default.
     */
    public static int recalculateMethodAbbrv(int methDigest) {
        return -100 - methDigest;
    }

    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            // Only the message is kept; the ClassNotFoundException is not attached as a cause.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}

package weblogic.rmi.internal;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.rmi.server.SkeletonNotFoundException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.rmi.extensions.NotImplementedException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.dgc.DGCPolicyConstants;
import weblogic.rmi.rmic.NonRemoteClassException;
import weblogic.rmi.utils.Utilities;
import weblogic.security.MessageDigest;
import weblogic.security.WLMessageDigest;

/**
 * The BasicDescriptor is a straight extra of the <code>Descriptor</code>
 * interface and provides WebLogic RMI a basic implementation of the Descriptor
 * state and access semantics.
 *
 * This class understands most of the difficulties in finding and loading
 * classes for the Remote Object, in particular, it has the ability to find
 * the Remote Interface, given the Remote Implementation.
 *
 * The BasicDescriptor class is also the base-class for any implementation
 * that needs full control of the descriptor parsing and loading mechanism.
 *
 * @see DescriptorManager
 * @see Descriptor
 */

public class BasicDescriptor implements Descriptor, DGCPolicyConstants,
                                        Serializable {

    /**
     * Fixed so descriptors serialized earlier still deserialize; changing it makes those streams
     * fail with InvalidClassException.
     */
    static final long serialVersionUID = -4736976086347112286L;
    private static final boolean debug=false;

    private String                  remoteClassName;
    private String                  callRouterClassName = null;
    private boolean                 enableFailOver = true;
    private boolean                 enableLoadBalancing = true;
    private boolean                 stickToFirstServer = false;
    private String                  jndiName = null;
    private String                  loadAlgorithm = null;
    private boolean                 methodsAreIdempotent = false;
    private String                  replicaHandlerClassName = null;
    /**
     * Seconds, as toString labels it: 3*60 = 180 seconds.
     */
    private int                     replicaListRefreshInterval = 3*60;
    private boolean                 isClusterable = false;

    private boolean                 propagateEnvironment = false;

    /**
     * Transient class data is rebuilt lazily by the getters after deserialization, from the names
     * kept in the serial form.
     */
    private transient RemoteType          remoteType;
    private transient Class               remoteClass;

    /**
     * Not serialized; after deserialization it is null and loadClass falls back to Class.forName.
     */
    protected transient
    ClassLoader           classLoader = null;

    private String                  skeletonClassName;
    private transient Class               skeletonClass;
    private String                  stubClassName;
    private transient Class               stubClass;
    private transient Skeleton            skelInstance;

    /**
     * -1 means no policy set; getDefaultRemoteReferenceClassName treats it like 0.
     */
    private int                     dgcPolicy = DEFAULT_DGC_POLICY;
    protected String                remoteObjectReferenceClassName;
    private transient Class               remoteObjectReferenceClass = null;
    protected String                requestDispatcherClassName;
    private transient Class               requestDispatcherClass = null;
    private boolean                 enableServerSideStubs = false;
    private WLControlDescriptor[]   controlDescriptors;
    private String                  dispatchPolicyName;


    /**
     * Constructs an empty BasicDescriptor.
     */
    public BasicDescriptor() {};

    /**
     * Constructs a descriptor for the given implementation object.
     *
     * @exception NonRemoteClassException
     * @exception StubNotFoundException
     */

    public BasicDescriptor(Class remoteClass)
        throws NonRemoteClassException, StubNotFoundException {

        // Initialize the remote class before any stub lookup or mangle() call.
        remoteClassName = remoteClass.getName();
        this.remoteClass = remoteClass;

        if (!hasRemoteInterfaces()) {
            throw new NonRemoteClassException(remoteClass+" doesn't implement any remote interfaces.");
        }

        String stubName=null;
        String skelName=null;
        try {
            // First attempt uses the default name, remoteClassName + "_WLStub", resolved relative
            // to the remote class.
            stubName = getStubClassName();
            Utilities.classForName(stubName, remoteClass);
            // Found under the default name, so mangle() never runs and the skeleton name also
            // stays the default.
            return;
        }
        catch (ClassNotFoundException e) {
            // Replaces both the stub and skeleton names with ones derived from the remote
            // interfaces.
            mangle();
        }

        try {
            skelName = getStubClassName();
            Utilities.classForName(skelName, remoteClass);
            return;
        }
        catch (ClassNotFoundException e) {
        }

        // Try the superclasses
        Class aClass = null;
        // If the class itself declares a remote interface, its stub had to be one of the names
        // above, so searching superclasses would not help.
        Class[] interfaces = remoteClass.getInterfaces();
        if (interfaces.length > 0) {
            for (int i=0; i<interfaces.length; i++) {
                if (Utilities.isARemote(interfaces[i])) {
                    throw new StubNotFoundException("Failed to find "+stubName+
                                                    " or "+skelName+
                                                    " for "+remoteClass);
                }
            }
        }

        aClass = remoteClass.getSuperclass();

        boolean found = false;
        // Each remote superclass is tried with its own _WLStub name until one loads or the chain
        // leaves the remote types.
        while(Utilities.isARemote(aClass)) {
            try {
                String packageName = aClass.getName();
                // Both names are overwritten on every attempt, so after a miss they hold the last
                // superclass tried.
                stubClassName = packageName+"_WLStub";
                skeletonClassName = packageName+"_WLSkel";
                Utilities.classForName(stubClassName, aClass);
                found = true;
                break;

            } catch (ClassNotFoundException e) {
                aClass = aClass.getSuperclass();
            }
        }
        if (!found) {
            throw new StubNotFoundException("Failed to find a remote interface for "
                                            + remoteClassName);
        }
    }

    /**
     * Constructs a concrete copy/clone of the given Descriptor.
     *
     * @exception NonRemoteClassException
     * @exception StubNotFoundException
     * @see mangle
     */

    public BasicDescriptor(Class remoteClass, Descriptor descriptor)
        throws NonRemoteClassException, StubNotFoundException {

        // All relevant data is transferred from the given descriptor.

        this(remoteClass);  // sets up major data and finds stubs and skels

        // Runs after this(remoteClass), so the stub and skeleton names found there are kept; only
        // configuration is copied.
        setControlDescriptors(descriptor.getControlDescriptors());
        // setCallRouterClassName, setLoadAlgorithm and setReplicaHandlerClassName validate their
        // input, so copying can throw IllegalArgumentException.
        setCallRouterClassName(descriptor.getCallRouterClassName());
        setStickToFirstServer(descriptor.getStickToFirstServer());
        setJNDIName(descriptor.getJNDIName());
        setLoadAlgorithm(descriptor.getLoadAlgorithm());
        setMethodsAreIdempotent(descriptor.getMethodsAreIdempotent());
        setReplicaHandlerClassName(descriptor.getReplicaHandlerClassName());
        setReplicaListRefreshInterval(descriptor.getReplicaListRefreshInterval());
        setClusterable( descriptor.isClusterable());
        setPropagateEnvironment(descriptor.getPropagateEnvironment());
        setEnableServerSideStubs(descriptor.getEnableServerSideStubs());
        setDGCPolicy(descriptor.getDGCPolicy());
        setRemoteReferenceClassName(descriptor.getRemoteReferenceClassName());
        setRequestDispatcherClassName(descriptor.getRequestDispatcherClassName());
        setDispatchPolicyName(descriptor.getDispatchPolicyName());
        setControlDescriptors(descriptor.getControlDescriptors());
    }


    /**
     * This constructor bypasses the lookup of stubs and skels; it only
     * checks that a non-interface class implements remote interfaces.
     */
    protected BasicDescriptor(Class remoteClass, boolean _check)
        throws NonRemoteClassException  {

        remoteClassName = remoteClass.getName();
        this.remoteClass = remoteClass;

        // Interfaces are accepted as they are; only implementation classes must carry a remote
        // interface.
        if (!this.remoteClass.isInterface()) {
            checkRemoteInterface(remoteClass);
        }
    }

    /**
     * Construct a basic descriptor by the given class name. The
     * Descriptor state will be flawed until most data is set.
     */
    protected BasicDescriptor(String remoteClassName)
        throws NonRemoteClassException, ClassNotFoundException  {

        this.remoteClassName = remoteClassName;

        remoteClass = Utilities.classForName(remoteClassName, null);

        if (!remoteClass.isInterface()) {
            checkRemoteInterface(remoteClass);
        }
    }

    private void checkRemoteInterface(Class c) throws NonRemoteClassException {

        if (!hasRemoteInterfaces()) {
            throw new NonRemoteClassException(remoteClass+
                                              " doesn't implement any remote interfaces.");
        }
    }

    /**
     * Returns the name of the call router class used for this Remote Object's calls.
     *
     */
    public String getCallRouterClassName() {
        return callRouterClassName;
    }

    /**
     * Returns the WLControlDescriptors for the remote object.
     *
     * @see WLControlDescriptor
     */
    public WLControlDescriptor[] getControlDescriptors() {
        return controlDescriptors;
    }

    /**
     * Returns the Distributed Garbage Collection policy for this Descriptor.
     */
    public int getDGCPolicy() {
        return dgcPolicy;
    }


    /**
     * Returns the name of the default Remote Object Reference class,
     * depending on the DGC policy.
     *
     * @see getRemoteReferenceClassName
     */

    protected String getDefaultRemoteReferenceClassName()
    {
        // -1 (unset) shares the lease-based reference with 0; policy 1 has no reference class and
        // throws NotImplementedException.
        switch (dgcPolicy) {
        case DEFAULT_DGC_POLICY:
            // fall-through
        case LEASED_DGC_POLICY:
            return "weblogic.rmi.internal.LeasedRemoteRef";
        case REFCOUNT_DGC_POLICY:
            throw new NotImplementedException();
        case PERMANENT_DGC_POLICY:
        case CALL_LEASED_DGC_POLICY:
        case ONE_CALL_DGC_POLICY:
            return "weblogic.rmi.internal.BasicRemoteRef";
        default:
            throw new weblogic.utils.AssertionError("Unknown DGC Policy specified: " + dgcPolicy);
        }
    }

    /**
     * Returns the name of the default Remote Request Dispatcher class,
     * depending on whether the object is clusterable.
     *
     * @see getRequestDispatcherClassName
     */
    protected String getDefaultRequestDispatcherClassName()
    {
        // getRequestDispatcherClass caches its result, so calling setClusterable after that class
        // was loaded does not change it.
        if( isClusterable() ) {

            return "weblogic.rmi.cluster.ClusterableServerRef";

        } else {

            return "weblogic.rmi.internal.BasicRequestDispatcher";
        }
    }

    public String getDispatchPolicyName() {
        return dispatchPolicyName;
    }

    public boolean getEnableServerSideStubs() {
        return enableServerSideStubs;
    }

    /**
     * The JNDI name for this object.
     */
    public String getJNDIName() {
        return jndiName;
    }

    /**
    * Returns the name of the load balancing algorithm that this
    * object uses.
    */
    public String getLoadAlgorithm() {
        // Null maps to "default", so the value still passes setLoadAlgorithm when copied; that
        // setter calls equals on its argument and throws on null.
        if (loadAlgorithm == null) {
            return "default";
        } else {
            return loadAlgorithm;
        }
    }

    public boolean getMethodsAreIdempotent() {
        return methodsAreIdempotent;
    }

    public boolean getPropagateEnvironment() {
        return propagateEnvironment;
    }

    public Class getRemoteClass() throws ClassNotFoundException {
        // Null after deserialization; reloaded by name, resolved relative to this descriptor's
        // class.
        if (remoteClass == null) {
            remoteClass = Utilities.classForName(getRemoteClassName(), getClass());
        }
        return remoteClass;
    }

    public String getRemoteClassName() {
        return remoteClassName;
    }

    /**
     * Returns the associated Remote Object and Remote Reference
     * serviceclass.
     */
    public Class getRemoteReferenceClass() {
        if (remoteObjectReferenceClass == null) {
            try {
                // Goes through loadClass, so the descriptor's class loader applies, unlike stub
                // and skeleton lookup, which resolve relative to the remote class. Any failure
                // becomes an unchecked AssertionError.
                remoteObjectReferenceClass = loadClass(getRemoteReferenceClassName());
            } catch (Exception e) {
                throw new weblogic.utils.AssertionError("Remtoe reference class "+
                                         getRemoteReferenceClassName()+" not found.");
            }
        }
        return remoteObjectReferenceClass;
    }

    /**
     * Returns the name of the class that is the RemoteReference class
     * for this object.
     */
    public String getRemoteReferenceClassName() {
        // An explicit name wins; otherwise the name is derived from the DGC policy on each call.
        return ((remoteObjectReferenceClassName == null) ?
                getDefaultRemoteReferenceClassName() : remoteObjectReferenceClassName);
    }

    public RemoteType getRemoteType() {
        if (remoteType== null) {
            // Built once from initRemoteInterfaces; later changes to remoteClass are not
            // reflected.
            remoteType = new RemoteType(initRemoteInterfaces());
        }
        return remoteType;
    }

    public String getReplicaHandlerClassName() {
        return replicaHandlerClassName;
    }

    public int getReplicaListRefreshInterval() {
        return replicaListRefreshInterval;
    }

    /**
     * Returns the class of the RemoteRequestDispatcher class that is
     * used for a Remote Object.
     */

    public Class getRequestDispatcherClass() {
        if (requestDispatcherClass == null) {
            try {
                requestDispatcherClass = loadClass(getRequestDispatcherClassName());
            } catch (Exception e) {
                throw new weblogic.utils.AssertionError("Remtoe reference class "+
                                         requestDispatcherClassName+" not found.");
            }
        }
        return requestDispatcherClass;
    }


    /**
     * Returns the class name of the RemoteRequestDispatcher class that is
     * used for a Remote Object.
     */

    public String getRequestDispatcherClassName() {
        return ((requestDispatcherClassName == null) ?
                getDefaultRequestDispatcherClassName() :
                requestDispatcherClassName);
    }

    public Skeleton getSkeleton()
        throws SkeletonNotFoundException {

        // One skeleton instance is shared per descriptor; getStub, by contrast, creates a new stub
        // on each call.
        if (skelInstance != null) {
            return skelInstance;
        }
        try {
            skelInstance = (Skeleton) getSkeletonClass().newInstance();
        } catch (InstantiationException e) {
            throw new SkeletonNotFoundException("Could not create skeleton", e);
        } catch (IllegalAccessException e) {
            throw new SkeletonNotFoundException("Could not access skeleton", e);
        }
        return skelInstance;
    }

    public Class getSkeletonClass() throws SkeletonNotFoundException {
        if (skeletonClass == null) {
            try {
                skeletonClass = Utilities.classForName( getSkeletonClassName(),
                                                        getRemoteClass() );
            } catch (ClassNotFoundException e) {
                throw new SkeletonNotFoundException("Skeleton for "+remoteClassName
                                                    +" not found", e);
            }
        }
        return skeletonClass;
    }

    public String getSkeletonClassName() {
        if (skeletonClassName == null) {
            // Default only; mangle() or the superclass search in the constructor may already have
            // set another name.
            skeletonClassName = remoteClassName+"_WLSkel";
        }
        return skeletonClassName;
    }

    public boolean getStickToFirstServer() {
        return stickToFirstServer;
    }

    public Stub getStub()
        throws StubNotFoundException {

        try {
            // A new stub instance on each call; the stub class needs an accessible no-arg
            // constructor.
            return (Stub) getStubClass().newInstance();

        } catch (InstantiationException e) {
            throw new StubNotFoundException("Could not create stub", e);

        } catch (IllegalAccessException e) {
            throw new StubNotFoundException("Could not access stub", e);
        }
    }

    public Class getStubClass() throws StubNotFoundException {
        if (stubClass == null) {
            try {
                stubClass = Utilities.classForName(getStubClassName(), getRemoteClass());
            } catch (ClassNotFoundException e) {
                throw new StubNotFoundException("Skeleton for "+remoteClassName
                                                +" not found", e);
            }
        }
        return stubClass;
    }

    public String getStubClassName() {
        if (stubClassName == null) {
            stubClassName = remoteClassName+"_WLStub";
        }
        return stubClassName;
    }

    private boolean hasRemoteInterfaces() {
        Class aClass = remoteClass;
        // Walks the class and its remote superclasses. An interface counts only if it extends a
        // remote type but is neither the base Remote interface nor the one matched by
        // equalsOtherRemote.
        while( Utilities.isARemote(aClass) ) {
            Class[] ifs = aClass.getInterfaces();
            for(int i=0; i<ifs.length; i++) {
                Class ifc=ifs[i];

                // valid interface:
                boolean isRemoteChild = Utilities.isARemote(ifc);
                boolean isNotRemote = !Utilities.equalsRemote(ifc);
                boolean isNotOtherRemote = !Utilities.equalsOtherRemote(ifc);
                if ( isRemoteChild && isNotRemote && isNotOtherRemote )
                    return true;
            }
            aClass = aClass.getSuperclass();
        }
        return false;
    }

    /**
     * Goes to the implementation class to find which interfaces
     * are available. These must be assured to be Remote Interfaces.
     */
    protected Class[] initRemoteInterfaces() {
        if( remoteClass == null ) {
            // no remote class given!
            return new Class[0];
        }

        Class[] rtif;

        // An interface stands for itself as the single remote interface.
        if( remoteClass.isInterface() ) {
            rtif = new Class[1];
            rtif[0] = remoteClass;
            return rtif;
        }

        Class[] ifs;
        int r=0, i;

        // Keyed by name, so an interface declared on several levels of the hierarchy appears once;
        // the result follows Hashtable order, not declaration order.
        Hashtable names = new Hashtable();
        Class aClass = remoteClass;
        while( Utilities.isARemote(aClass) ) {
            ifs = aClass.getInterfaces();
            for(i=0; i<ifs.length; i++) {
                // valid interface:
                boolean isRemoteChild = Utilities.isARemote(ifs[i]);
                boolean isNotBaseRemote = !Utilities.equalsRemote(ifs[i]);
                boolean isNotOtherRemote = !Utilities.equalsOtherRemote(ifs[i]);
                if ( isRemoteChild && isNotBaseRemote && isNotOtherRemote ) {
                    names.put(ifs[i].getName(), ifs[i]);
                }
            }
            aClass = aClass.getSuperclass();
        }

        rtif = new Class[names.size()];
        Enumeration enumr = names.elements();
        while( enumr.hasMoreElements() ) {
            rtif[r++] = (Class) enumr.nextElement();
        }
        return rtif;
    }

    public boolean isClusterable() {
        return isClusterable;
    }

    /**
     * This method is used to load classes.
     */
    protected Class loadClass(String name)
        throws ClassNotFoundException {

        // Without a loader, Class.forName uses the loader that defined this class.
        if (classLoader == null) {
            return Class.forName(name);
        }
        return classLoader.loadClass(name);
    }

    //
    // main entry point
    //

    public static void main(String args[]) {
        // Expects a class name as args[0]; without one this throws ArrayIndexOutOfBoundsException.
        try {
            RuntimeDescriptor rd =
                DescriptorManager.getDescriptor(Class.forName(args[0]));
            System.out.println(rd.toString());
        } catch (java.lang.ClassNotFoundException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converges a set of inherited remote interfaces so that by a rule the stub
     * and skeleton class names can be derived. With a single interface its
     * own name is used. Otherwise the interfaces are sorted by name, the MD5
     * digest is generated on them, the digest in base 36 is used as the object
     * name, and the first package name according to this sorting that is not
     * a java or javax package (or the last one) is assigned as the package name.
     */
    protected void mangle() {
        // Throws rather than derive names when no remote interface is found.
        Class[] rtifaces = initRemoteInterfaces();

        if (rtifaces.length == 0) {
            throw new weblogic.utils.AssertionError(remoteClassName+" is a remote class but "+
                                     "remote interfaces could not be found.");
        }

        String[] names = new String[rtifaces.length];
        for (int i=0;i<names.length;i++) {
            names[i] = rtifaces[i].getName();
        }
        String className = null;
        String packageName = null;

        boolean useHash = false;

        // With one interface a.b.Foo the names become a.b.Foo_WLStub and a.b.Foo_WLSkel; an
        // unpackaged Foo gives Foo_WLStub with no package.
        switch (names.length) {
        case 0:
            throw new weblogic.utils.AssertionError(remoteClassName+" interface name search failed.");
        case 1:
            String name = names[0];
            int dot = name.lastIndexOf('.');
            if (dot == -1) {
                className = name;
                packageName = null;
            } else {
                className = name.substring(dot+1);
                packageName = name.substring(0, dot);
            }
            useHash = true;

            break;
        default:
            // Sorting makes the digest and the package choice independent of the order
            // initRemoteInterfaces returns.
            Arrays.sort(names);
            // create message digest
            MessageDigest md = WLMessageDigest.getInstance("MD5");


            // size = 128 bit = hash.length
            for (int i=0; i<names.length; i++) {
                try {
                    // Names are digested back to back in sorted order, with no separator between
                    // them.
                    md.update(names[i].getBytes("UTF8"));

                } catch (UnsupportedEncodingException e) {
                    // should never occur?
                    System.out.println("getBytes(UTF8) throws encoding exception");
                }
            }

            byte[] hash = md.digest();
            StringBuffer sb = new StringBuffer( hash.length );
            // Each byte is masked to 0..255 and written in base 36 without padding, so 0xFF gives
            // "73" and 0x05 gives "5"; the name length varies with the digest.
            for (int i=0;i<hash.length;i++) {
                sb = sb.append(Integer.toString(hash[i] & 0xFF,
                                                Character.MAX_RADIX));
            }
            className = sb.toString();

            // now fetch the first valid package name, given we ARE
            // in a package.

            for (int i=0;i<names.length;i++) {
                // Takes the first sorted name outside java. and javax.; the last name is taken
                // regardless. An unpackaged name reached first leaves no package.
                String n = names[i];
                int lidot = n.lastIndexOf('.');
                if (lidot==-1) {
                    packageName = null;
                    break;
                }

                if (i!=names.length-1
                    && (n.startsWith("javax.") || n.startsWith("java."))) {
                    continue;
                }
                // n is now a valid package name
                packageName = n.substring(0, lidot);
                break;
            }
            break;
        }
        // With one interface the suffix form is used (Foo_WLStub); with several, the prefix form
        // is used ("WLStub" followed by the digest).
        skeletonClassName = (useHash ? className+"_WLSkel"
                             : "WLSkel"+className);
        stubClassName = (useHash ? className+"_WLStub"
                         : "WLStub"+className);

        // --- assemble the package name with the derived generated names.
        if( packageName != null ) {
            skeletonClassName = packageName+"."+skeletonClassName;
            stubClassName = packageName+"."+stubClassName;
        }
    }

    public void setCallRouterClassName(String s)
        throws IllegalArgumentException {
        // Check this class, by assuring that this class exists.
        if (s != null) {
            // Loaded with this class's own loader, not classLoader; the class must implement
            // CallRouter and have a public no-arg constructor, or IllegalArgumentException is
            // thrown. Null clears the setting without checks.
            try {
                // This class should be visible to the container.
                Class aClass = Class.forName(s);
                // The CallRouter interface is looked up once and cached in a static field shared
                // by all descriptors.
                Class interf = callRouterClass != null ? callRouterClass :
                    (callRouterClass = loadClassByName("weblogic.rmi.cluster.CallRouter"));


                if (!interf.isAssignableFrom(aClass)) {
                    throw new IllegalArgumentException("Call-router class "+s+
                                                       " does not implement "+interf.getName());
                }
                // check for default constr.
                aClass.getConstructor();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Can not find call-router class "+s);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Call-router class "+
                                                   s+
                                                   " does not implement "+
                                                   s+
                                                   "()");
            } catch (SecurityException e) {
                throw new IllegalArgumentException("Call-router class "+
                                                   s+
                                                   " does not have a public "+
                                                   "constructor");
            }
        }
        callRouterClassName = s;
    }

    static Class callRouterClass;

    /**
     * Sets the classloader used to load classes.
     */
    protected void setClassLoader(ClassLoader loader) {
        classLoader = loader;
    }

    public void setClusterable(boolean c) {
        isClusterable = c;
    }

    public void setControlDescriptors(WLControlDescriptor[] cds) {
        controlDescriptors = cds;
    }

    public void setDGCPolicy(int policy) {
        // DEVELOPER: Add new policy handling here.
        switch (policy) {
        // Only -1 to 4 are accepted; anything else throws AssertionError, so dgcPolicy stays
        // within what getDefaultRemoteReferenceClassName handles.
        case DEFAULT_DGC_POLICY:
        case LEASED_DGC_POLICY:
        case REFCOUNT_DGC_POLICY:
        case PERMANENT_DGC_POLICY:
        case CALL_LEASED_DGC_POLICY:
        case ONE_CALL_DGC_POLICY:
            // valid policy
            this.dgcPolicy = policy;
            return;
        default:
            // invalid DGC policy
            throw new weblogic.utils.AssertionError("Unknown DGC Policy specified: " + policy);
        }
    }

    public void setDispatchPolicyName(String name) {
        dispatchPolicyName = name;
    }

    public void setEnableServerSideStubs(boolean bool) {
        enableServerSideStubs = bool;
    }

    public void setJNDIName(String name) {
        jndiName = name;
    }

    public void setLoadAlgorithm(String algs)
        throws IllegalArgumentException {

        // Only these four names are accepted; null throws NullPointerException from equals.
        if( algs.equals("random") ||
            algs.equals("round-robin") ||
            algs.equals("weight-based") ||
            algs.equals("default") ) {
            loadAlgorithm = algs;
        } else {
            throw new IllegalArgumentException("'"+algs+"' is not a legal load algorithm");
        }
    }

    public void setMethodsAreIdempotent(boolean bool) {
        methodsAreIdempotent = bool;
    }

    public void setPropagateEnvironment(boolean propagate) {
        propagateEnvironment = propagate;
    }

    public void setRemoteReferenceClassName(String s) {
        remoteObjectReferenceClassName = s;
    }


    /**
     * Throws IllegalArgumentException
     *   when a class is specified, and that class does not implement
     *   ReplicaHandler.
     */

    public void setReplicaHandlerClassName(String name)
        throws IllegalArgumentException {

        // As with the call router, null clears the setting without checks, and the class is loaded
        // by this class's loader.
        if (name != null) {
            try {
                // This class should be visible to the container.

                Class aClass = Class.forName(name);

                // The ReplicaHandler interface is looked up once and cached in a static field
                // shared by all descriptors.
                Class interf = replicaHandlerClass != null?replicaHandlerClass :
                    (replicaHandlerClass = loadClassByName("weblogic.rmi.cluster.ReplicaHandler"));
                if (!interf.isAssignableFrom(aClass)) {
                    throw new IllegalArgumentException("Replica-handler class "+name+
                                                       " does not implement "+interf.getName());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Can not find replica-handler class "+name);
            }
        }
        replicaHandlerClassName = name;
    }

    static Class replicaHandlerClass;

    public void setReplicaListRefreshInterval(int interval) {
        replicaListRefreshInterval = interval;
    }

    public void setRequestDispatcherClassName(String s) {
        requestDispatcherClassName = s;
    }

    public void setStickToFirstServer(boolean b) {
        stickToFirstServer = b;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getName()).append("\n");
        sb.append("  RemoteClassName:            ").append(getRemoteClassName()).append('\n');
        // getSkeletonClassName fills in the default name if none is set, so printing can set that
        // field.
        sb.append("  SkeletonClassName:          ").append(getSkeletonClassName()).append('\n');
        sb.append("  DGCPolicy:                  ").append(getDGCPolicy()).append('\n');
        sb.append("  RemoteReferenceClassName:   ").append(getRemoteReferenceClassName()).append('\n');
        sb.append("  RequestDispatcherClassName: ").append(getRequestDispatcherClassName()).append('\n');
        sb.append("  EnableServerSideStubs:      ").append(getEnableServerSideStubs()).append('\n');
        sb.append("  Clusterable:                ").append(isClusterable()).append('\n');
        sb.append("  MethodsAreIdempotent:       ").append(getMethodsAreIdempotent()).append('\n');
        sb.append("  LoadAlgorithm:              ").append(getLoadAlgorithm()).append('\n');
        sb.append("  ReplicaHandler:             ").append(getReplicaHandlerClassName()).append('\n');
        sb.append("  CallRouter:                 ").append(getCallRouterClassName()).append('\n');
        sb.append("  PropagateEnvironment:       ").append(getPropagateEnvironment()).append('\n');
        sb.append("  ReplicaListRefreshInterval: ").append(getReplicaListRefreshInterval()).append(" seconds\n");

        return sb.toString();
    }

    /**
     * A missing platform interface surfaces as NoClassDefFoundError, an Error, not as the
     * IllegalArgumentException the setters throw.
     */
    static Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

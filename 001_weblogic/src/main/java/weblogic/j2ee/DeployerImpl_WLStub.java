/*
 * Client-side proxy that turns each Deployer call into a remote request: it opens an outbound
 * request for the method's descriptor index, writes the arguments, sends and waits for the reply,
 * and closes it. The reflective Method objects for the three calls are looked up once per class,
 * under a lock; both constructors trigger that step and wl_getMethods repeats the check. Failures
 * are narrowed to what each interface method declares, with other checked exceptions wrapped as
 * UnexpectedException. The index sent with each request must agree with the dispatcher on the
 * server.
 */
package weblogic.j2ee;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import weblogic.management.ManagementException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

public class DeployerImpl_WLStub  extends AbstractStub 
                       implements Deployer, 
                                  Remote,
                                  Externalizable,
                                  Stub
{

    private static Method deployEJBMethod;

    private static Method deployWARMethod;

    private static Method undeployMethod;

    /**
     * Built while the Method fields are still null, so its slots stay null until ensureInitialized
     * fills them in index order 0, 1, 2.
     */
    private static Method[] methods =
        { deployEJBMethod,
          deployWARMethod,
          undeployMethod};

    private final static Object lock;

    /**
     * Volatile so the unlocked fast check sees the Method fields written before the flag was set.
     */
    private volatile static boolean initialized;

    static {
        lock = new Object();
        initialized = false;
    }

    private final static boolean verbose_methods = false;

    // Return the version used to generate this class.
    private static final int WEBLOGIC_TEMPLATE_VERSION=4;




// Constructors:


    public DeployerImpl_WLStub() {
        super();
        ensureInitialized();
    }

    public DeployerImpl_WLStub(final RemoteReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    

    /**
     * Calls the remote method deployEJB.
     */

    public void deployEJB( File p0)

    throws 
    RemoteException, 
    ManagementException

 {

        Object result = null;

        MsgOutput out_ = null;

        OutboundRequest ob = null;

        InboundResponse ib = null;

        try {

            try {

                // Index 0 selects deployEJB in the server dispatcher; the Method object is passed
                // alongside it.
                ob = ror.getOutboundRequest(
                    deployEJBMethod,
                    
                    0); // Method Descriptor index.

                try {

                     out_ = ob.getMsgOutput();

                     out_.writeObject( p0, fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));


                } catch (RemoteException ex) {
                    throw ex;

                } catch (IOException ex) {
                    // Write failures other than remote ones become MarshalException, which is
                    // itself a RemoteException.
                    throw new MarshalException("error marshalling arguments", ex);
                }


            } catch (RemoteException ex) {
                // The outer handlers cover failures from opening the request itself, with the same
                // mapping as the write step.
                throw ex;

            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);

            }

            // No result is read back because the method returns nothing.
            ib = ob.sendReceive();

        } catch (Throwable t) {

            // Legal exceptions thrown by this method.
            if (t instanceof Error) throw (Error) t;
            // Only exceptions deployEJB may throw pass through as they are; any other checked
            // exception is wrapped so the caller still gets a RemoteException subtype.
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof RemoteException) throw (RemoteException)  t;
                if (t instanceof ManagementException) throw (ManagementException) t;


                    throw new UnexpectedException("Undeclared checked exception", (Exception) t);


        } finally {

            try {

                // Close failures are ignored so they cannot hide the outcome of the call.
                if (ib != null) { ib.close(); }

            } catch (IOException ex) {

            }

        }



    }

    /**
     * Calls the remote method deployWAR.
     */

    public void deployWAR( File p0,  String p1)

    throws 
    RemoteException, 
    ManagementException

 {

        Object result = null;

        MsgOutput out_ = null;

        OutboundRequest ob = null;

        InboundResponse ib = null;

        try {

            try {

                // Index 1 selects deployWAR in the server dispatcher.
                ob = ror.getOutboundRequest(
                    deployWARMethod,
                    
                    1); // Method Descriptor index.

                try {

                     out_ = ob.getMsgOutput();

                     // Arguments go out in parameter order, file then context path, which the
                     // dispatcher reads back in the same order.
                     out_.writeObject( p0, fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));

                     out_.writeObject( p1, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));


                } catch (RemoteException ex) {
                    throw ex;

                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }


            } catch (RemoteException ex) {
                throw ex;

            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);

            }

            ib = ob.sendReceive();

        } catch (Throwable t) {

            // Legal exceptions thrown by this method.
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof RemoteException) throw (RemoteException)  t;
                if (t instanceof ManagementException) throw (ManagementException) t;


                    throw new UnexpectedException("Undeclared checked exception", (Exception) t);


        } finally {

            try {

                if (ib != null) { ib.close(); }

            } catch (IOException ex) {

            }

        }



    }

    private static void ensureInitialized() {

        // Fast path without locking; the second check inside the lock stops two threads from both
        // doing the lookups.
        if (initialized) return;

        try {

            synchronized(lock) {
                if (initialized) return;

            // Each lookup reuses the cached Class objects, loading them on first use.
            deployEJBMethod = (deployerClass != null ? deployerClass : (deployerClass = classForName("weblogic.j2ee.Deployer"))).getMethod(
                "deployEJB",
                new Class[] {
                    fileClass != null ? fileClass : (fileClass = classForName("java.io.File"))});

            methods[0] = deployEJBMethod;

            deployWARMethod = (deployerClass != null ? deployerClass : (deployerClass = classForName("weblogic.j2ee.Deployer"))).getMethod(
                "deployWAR",
                new Class[] {
                    fileClass != null ? fileClass : (fileClass = classForName("java.io.File")),
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});

            methods[1] = deployWARMethod;

            undeployMethod = (deployerClass != null ? deployerClass : (deployerClass = classForName("weblogic.j2ee.Deployer"))).getMethod(
                "undeploy",
                new Class[] {
                    fileClass != null ? fileClass : (fileClass = classForName("java.io.File"))});

            methods[2] = undeployMethod;
                // Set last, after all three slots are filled, so a thread that sees true finds a
                // complete table.
                initialized = true;
            }



        } catch (NoSuchMethodException ex) {
            // A missing interface method is reported as an error, since a stub that cannot name
            // its methods cannot send requests.
            throw new NoSuchMethodError(ex.toString());
        }

    }
    // Return the version of the class from which the stub is generated.

    protected final int get_weblogic_template_version () {
        return 4;
    }


    /**
     * Calls the remote method undeploy.
     */

    public void undeploy( File p0)

    throws 
    RemoteException

 {

        Object result = null;

        MsgOutput out_ = null;

        OutboundRequest ob = null;

        InboundResponse ib = null;

        try {

            try {

                // Index 2 selects undeploy in the server dispatcher.
                ob = ror.getOutboundRequest(
                    undeployMethod,
                    
                    2); // Method Descriptor index.

                try {

                     out_ = ob.getMsgOutput();

                     out_.writeObject( p0, fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));


                } catch (RemoteException ex) {
                    throw ex;

                } catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }


            } catch (RemoteException ex) {
                throw ex;

            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);

            }

            ib = ob.sendReceive();

        } catch (Throwable t) {

            // Legal exceptions thrown by this method.
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            // undeploy declares only RemoteException, so unlike the deploy calls a
            // ManagementException is wrapped here.
            if (t instanceof RemoteException) throw (RemoteException)  t;


            throw new UnexpectedException("Undeclared checked exception", (Exception) t);


        } finally {

            try {

                if (ib != null) { ib.close(); }

            } catch (IOException ex) {

            }

        }



    }

    public Method[] wl_getMethods() {
        ensureInitialized();
        // Returns the shared static array itself, so every caller sees the same table all stubs
        // use.
        return methods;
    }


    static Class
    classForName(String name)
    {
        Class clazz;

        try {
            // Unknown classes become NoClassDefFoundError, keeping the caching expressions free of
            // checked exceptions.
            clazz = Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
        return clazz;
    }

    /**
     * Class caches for the interface and argument types, assigned on first use, including outside
     * the lock.
     */
    static Class deployerClass;
    static Class fileClass;
    static Class stringClass;

}

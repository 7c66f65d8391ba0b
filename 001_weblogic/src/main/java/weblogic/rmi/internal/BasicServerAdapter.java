package weblogic.rmi.internal;

import java.io.DataInput;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.ServerError;
import java.rmi.UnmarshalException;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.rmi.extensions.NotImplementedException;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.dgc.DGCPolicyConstants;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;
import weblogic.rmi.utils.Utilities;
import weblogic.transaction.TxHelper;

/**
 * Base class for server adapters. It dispatches inbound requests to the
 * wrapped server-side implementation object through its skeleton or by
 * reflection.
 *
 * @see weblogic.rmi.internal.ServerReference
 */
public abstract class BasicServerAdapter extends BasicServerReference
    implements ServerAdapter, OperationConstants, DGCPolicyConstants {

    private final static boolean debug = false;

    private static boolean adapterHasBeenInitialized = false;

    protected static LogOutputStream log = new LogOutputStream("Adapter");

    protected static boolean logExceptions = false;

    static Class futureResponseClass;
    static Class asyncResultClass;

    /**
     * Construct a new BasicServerAdapter. For use by subclasses only.
     */
    protected BasicServerAdapter(int oid) {
        super(oid);
    }

    /**
     * Construct a new BasicServerAdapter that wraps the specified
     * <code>wrappedObj</code>.
     *
     * @param wrappedObj the object wrapped by this adapter.
     * @param oid the demultiplexing identity for this sepecific object.
     */
    BasicServerAdapter(int oid, Object wrappedObj)
        throws RemoteException
    {
        super(oid, wrappedObj);
	initializeAdapter();
    }

    /**
     * Construct a new BasicServerAdapter that wraps the specified
     * <code>wrappedObj</code>.
     * Object identity will be assigned dynamically
     *
     * @param wrappedObj the object wrapped by this adapter.
     */
    BasicServerAdapter(Object wrappedObj)
        throws RemoteException
    {
        super(wrappedObj);
	initializeAdapter();
    }

    /**
     * Sets the transaction context of the response to the one the
     * transaction interceptor returns for the context of the request.
     */
    public static void associateTxContext(InboundRequest request,
        OutboundResponse response)
        throws RemoteException
    {
        response.setTxContext(TxHelper.getTransactionManager()
                            .getInterceptor().sendResponse(request.getTxContext()));
    }


    /**
     * Given a method's parameter type name, return the actual Class of that
     * parameter. Each of the method's classes parameters is represented
     * by a string in the form of the same string as passed to getName. The
     * Class.forName method will not be able to successfully resolve arrays in
     * this format so an alternative must be used.
     */
    Class getParameterType(String className)
        throws ClassNotFoundException
    {
        if (className.charAt(className.length() - 1) == ']') {
            int firstDelimiter = className.indexOf('[');
            int lastDelimiter = className.lastIndexOf('[');
            int dim = (lastDelimiter - firstDelimiter)/2 + 1;
            String base = className.substring(0, firstDelimiter);
            int[] dimensions = new int[dim];
            Object array = Array.newInstance(getParameterType(base),
                dimensions);
            return array.getClass();
        } else if (className.equals("boolean")) {
            return Boolean.TYPE;
        } else if (className.equals("int")) {
            return Integer.TYPE;
        } else if (className.equals("short")) {
            return Short.TYPE;
        } else if (className.equals("long")) {
            return Long.TYPE;
        } else if (className.equals("double")) {
            return Double.TYPE;
        } else if (className.equals("float")) {
            return Float.TYPE;
        } else if (className.equals("char")) {
            return Character.TYPE;
        } else if (className.equals("byte")) {
            return Byte.TYPE;
        } else {
            return Utilities.classForName(className,null);
        }
    }
    private void handleDynamicRequest(
        int opnum,
        InboundRequest  in,
        OutboundResponse out)
        throws Throwable
    {
        Stub st = getDescriptor().getStub();
        if (opnum < 0 || opnum >= st.wl_getMethods().length) {
            throw new UnmarshalException(
                "Method identifier ["+opnum+"] out of range");
        }
        Class[] retType = st.wl_getMethods()[opnum].getParameterTypes();
        Method m;
        Class c = null;
        Object exception = null;

        c = getImplementation().getClass();

        String mn = st.wl_getMethods()[opnum].getName();

        BasicFutureResponse fr = null;

        if (getDescriptor().getImplRespondsToClient(opnum)) {
            fr = new BasicFutureResponse(in, out);
            Class[] orig = st.wl_getMethods()[opnum].getParameterTypes();
            retType = new Class[orig.length+1];

            if(orig.length > 0) {
                for(int i=0; i<orig.length; i++)
                    retType[i] = orig[i];
            }

            retType[orig.length] = futureResponseClass != null ? futureResponseClass :
	    					(futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse"));
            m = c.getMethod(mn,retType);
        } else {
            m = c.getMethod(mn,retType);
        }

        Object[] args = new Object[retType.length];

        // Presume everything matched up
        int len = retType.length;

        if (fr != null) {
            len = retType.length - 1;
            args[len] = fr;
        }

        try {
            MsgInput mi = in.getMsgInput();

            for(int i=0; i< len; i++) {
                if((asyncResultClass != null ? asyncResultClass : (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult"))).isAssignableFrom(retType[i])) {
                    args[i] = new AsyncResultImpl(out);
                } else {
                    args[i] = ObjectIO.readObject(mi, retType[i]);
                }
            }
        } catch (IOException ioe) {
            throw new UnmarshalException(
                "error unmarshalling arguments", ioe);
        } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException(
                "error unmarshalling arguments", ioe);
        }

        Object result;
        try {
            m.setAccessible(true);
            result = m.invoke(getImplementation(), args);
        } catch (IllegalAccessException iae) {
            MarshalException me = new MarshalException(
                "Got IllegalAccessException for " +
                signatureAsString(m, args) +  " on " + "class " +
                getImplementation().getClass().getName(), iae);

            throw me;
        } catch (IllegalArgumentException iae) {
            throw new MarshalException("Got IllegalArgumentException for " +
                signatureAsString(m, args) + " on " + "class " +
                getImplementation().getClass().getName(),  iae);
        } catch (InvocationTargetException ite) {
            Throwable t = ite.getTargetException();

            if (t instanceof RemoteException) {
                throw wrapIfRequired("RemoteException occurred calling " +
                    getImplementation().getClass().getName() + "." + signatureAsString(m, args),
                    (RemoteException) t);
            } else {
                throw t;
            }
        }

        // Now Ensure that the futureResponse has been sent, or send the result
        if(fr != null) {
            if(in.isCollocated()) {
                fr.waitForSend();
            }
        } else {
            associateTxContext(in, out);
            if (m.getReturnType() != Void.TYPE)
                ObjectIO.writeObject(out.getMsgOutput(), result, m.getReturnType());
            out.send();
            in.close();
        }
    }

     static void handleThrowable(Throwable t,
			  OutboundResponse out) {
	if (t instanceof Error) {
	    if (t instanceof OutOfMemoryError) { // handle 1 specific case
		out.sendThrowable(t);
		log.error("OutOfMemoryError in Adapter", t);
		throw (OutOfMemoryError) t;
	    }
	    out.sendThrowable(new ServerError("A RemoteException occurred in the server method",(Error) t));
	    if (t instanceof ThreadDeath) {
		throw (ThreadDeath) t;
	    }
	} else out.sendThrowable(t);
    }



    private void initializeAdapter() {
	if (adapterHasBeenInitialized) {
	    return;
	}

	logExceptions = Kernel.getConfig().isLogRemoteExceptionsEnabled();
    }
    /**
     * <p>This entry point is called from the local RequestDispatcher to
     * invoke a BasicServerAdapter. Methods that have implemented an interface
     * for creating and working with InboundRequests use this interface to
     * invoke an adapter.</p>
     *
     * @throws RemoteException a "blocking" (short-circuit) exception that
     * prevents the method in the underlying implementation from running.
     */
    public Throwable invoke(int opnum, InboundRequest msg)
        throws RemoteException {

        return this.invoke(opnum, msg, msg.getOutboundResponse());
    }

    protected Throwable invoke(int opnum, InboundRequest in, OutboundResponse out) {

        Throwable exception = null;
        try {
            switch (opnum) {
            case CORBA_OBJECT_IS_A:
                // This is an IsA call: the request carries a byte count
                // followed by a repository ID string.
                    // We are going to cheat here -- just peep into embedded
                    // string, and assume it's a classname.
                {
                    DataInput in1 = in.getMsgInput();
                    int c = in1.readInt();

                    if (c==1) {
                        out.getMsgOutput().writeBoolean(true);
                        out.send();
                    } else if (c>0 && c<1024) {
                        byte[] bytes = new byte[c];
                        for (int i = 0; i < c; i++) {
                            bytes[i] = in1.readByte();
                        }
                        String str = new String(bytes, 0, 0, bytes.length - 1);
                        // repositoryId string will be in the format of IDL:classname:A.B
                        // need to strip off the classname from string.
                        int idx_1 = str.indexOf(':');
                        int idx_2 = str.indexOf(':', idx_1 + 1);
                        if (idx_1 > 0 && idx_2 > 0) {
                            str = str.substring(idx_1 + 1, idx_2).replace('/', '.');
                            try {
                                Class c1 = Utilities.classForName(str,getImplementation().getClass());

                                if (c1.isAssignableFrom(getImplementation().getClass())) {

                                        // Does this "instance of" cast match our class?
                                        // Is Class assignable from Method's Class?
                                    out.getMsgOutput().writeBoolean(true);
                                }
                                else if(str.equals("omg.org.CosNaming.NamingContext") &&
                                    getImplementation().getClass().getName().equals("weblogic.cos.naming.NamingContextImpl")){
                                    out.getMsgOutput().writeBoolean(true);
                                }
                                else {
                                    out.getMsgOutput().writeBoolean(false);
                                }
                            } catch (ClassNotFoundException ex) {
                                // Class passed doesn't exist in server so return false
                                out.getMsgOutput().writeBoolean(false);
                            }
                        }
                        else {
                            // Just return false on formatting error
                            out.getMsgOutput().writeBoolean(false);
                        }
                        out.send();
                    }
                    else {
                        // If the byte count is out of range, return false
                        out.getMsgOutput().writeBoolean(false);
                        out.send();
                    }

                    break;
                }

            case CORBA_OBJECT_NOT_EXIST:
                // Answer with false.
                out.getMsgOutput().writeBoolean(false);
                out.send();
                break;

            case CORBA_OBJECT_GET_INTERFACE:
                out.sendThrowable(new NotImplementedException());
                break;

            case DYNAMIC_REQUEST:
                handleDynamicRequest(in.getMsgInput().readInt(), in, out);
                break;

            default:
                if (opnum < 0) {
                    return (new UnmarshalException(
                        "Method identifier ["+opnum+"] out of range"));
                }

                if (getDescriptor().getImplRespondsToClient(opnum)) {
                    // The skeleton is called with the recalculated method number.
                    opnum = BasicRuntimeDescriptor.recalculateMethodAbbrv(opnum);

                   BasicFutureResponse futureResponse = new BasicFutureResponse(in,out);
                   Object exception1 = null;
                   Skeleton skel;

                   try {
                       skel = getDescriptor().getSkeleton();
                   } catch (RemoteException re) {
                       return new UnmarshalException("BasicAdapter failed to load skeleton", re);
                   }
                   try {
                       skel.invoke(this, opnum, in, futureResponse);
                   } catch (RemoteException re) {
                       throw wrapIfRequired("RemoteException occurred calling " +
                           getDescriptor().getRemoteClassName(), re);
                   }
               } else {
                   OutboundResponse skelResp = null;
                   Object exception1 = null;

                    Skeleton skel;
                    try {
                        skel = getDescriptor().getSkeleton();
                    } catch (RemoteException re) {
                       return new UnmarshalException("BasicAdapter failed to load skeleton", re);
                    }

                    try {
                        // Calling an skeleton.invoke() for a regular op
                        skelResp = skel.invoke(this, opnum, in, out);
                    } catch (RemoteException re) {
                        throw wrapIfRequired("RemoteException occurred calling " +
                            getDescriptor().getRemoteClassName(), re);
                    }

                    // The skeleton may return no response.
                    if (skelResp != null) {
                        skelResp.send();
                        in.close();
                    }
                }
            }
        }
        catch (Throwable t) {
            exception=t;
        }

        return exception;
    } // end of invoke method


    public void postInvoke(Throwable e, InboundRequest in) {
        StringBuffer sb=null;
        try{
            if (getDescriptor().getDGCPolicy() == ONE_CALL_DGC_POLICY) {
                this.unexportObject(true);
            }
        } catch (java.rmi.NoSuchObjectException ex) {
            log.error("Unexport failed for " + this);
        } catch (RemoteException re) {
            sb = new StringBuffer("No descriptor found for ");
            throw new weblogic.utils.AssertionError(sb.append(this).toString());
        }

        // Method returned w/o exception or push exception to client
        if (e == null) {
            // Call completed normally, return
            return;
        }

        // Handle the exception on the server-side
        String s=null;
        if (e instanceof RuntimeException) {

            s=new StringBuffer(
                "RuntimeException thrown by rmi server(").append(
                    getImplementation().getClass()).append(") [").append(
                    this).append("]: ").append(
                    getImplementation()).toString();

            log.warning(s, e);
        } else if (logExceptions) {
            s=new StringBuffer(
                "Exception thrown by rmi server(").append(
                    getImplementation().getClass()).append(") [").append(
                    this).append("]: ").append(
                    getImplementation()).toString();
            log.info(s, e);
        }

	OutboundResponse out = in.getOutboundResponse();

        try {
            associateTxContext(in, out);
        } catch (RemoteException re) {
            log.warning("Failed to associate the transaction context witht he response while marshalling an exception: " + re);
        }

        handleThrowable(e, out);

    }

    public void preInvoke(int opnum, InboundRequest in) throws RemoteException {
        if (getDescriptor().getDGCPolicy() == CALL_LEASED_DGC_POLICY) {
            renewLease();
        }
        return;
    }
    /**
     * @param sx the inbound request whose response carries the throwable
     * @param e The Exception or Error that should be sent back to
     *          the client
     */
    private void sendThrowable(Throwable e, InboundRequest sx)
    {
	OutboundResponse out = sx.getOutboundResponse();

        out.sendThrowable(e);
    }

    private String signatureAsString(Method m, Object[] args) {
        StringBuffer b = new StringBuffer();

        b.append(m.getName()).append("(");

        for (int j=0; j<args.length; j++) {
            b.append(args[j] == null ? "null" : args[j].getClass().getName());

            if (j<args.length-1)
                b.append(",");
        }
        b.append(")");

        return b.toString();
    }

    private Throwable wrapIfRequired(String message, Throwable t) {
        return t;
    }


    private final class BasicFutureResponse implements FutureResponse {

        private boolean txSet;
        private OutboundResponse response;
        private InboundRequest request;

        private boolean msgSent=false;

        public BasicFutureResponse(InboundRequest in, OutboundResponse rep) {
                this.response = rep;
                this.request = in;
        }

        public void close() throws IOException {}

        public MsgOutput getMsgOutput() throws RemoteException {
            if (!txSet) {
                associateTxContext(request, response);
                txSet = true;
            }
            return response.getMsgOutput();
        }

        private synchronized void notifyWaiters() {
            msgSent=true;
            this.notify();
        }

        public void send() throws RemoteException {
            if (!txSet) {
                associateTxContext(request, response);
                txSet = true;
            }
            response.send();
            try {
                request.close();
            } catch (java.io.IOException e) {
                throw new MarshalException("failed to close inbound request", e);
            }
            notifyWaiters();
        }

        public void sendThrowable(Throwable t) {
            handleThrowable(t,response);
            notifyWaiters();
        }

        public void setTxContext(Object obj) {
            if (!txSet) {
                response.setTxContext(obj);
                txSet = true;
            }
            else {
                throw new IllegalStateException("Attempt to set tx context twice");
            }
        }

        public synchronized void waitForSend() {
            boolean interrupted = false;
            while (!msgSent) {
                try {
                    wait();
                }
                catch (InterruptedException ex) { interrupted = true; }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}

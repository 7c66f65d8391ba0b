/*
 * Client-side proxy for the single remote call setBlockGetter. The call writes a BlockGetter, a
 * String and an int under slot 0, which is the case InputStreamProxy_WLSkel.invoke reads. The
 * Method and Class objects are static, shared and filled lazily. Every constructor and
 * wl_getMethods runs ensureInitialized first, so the Method is set before a call uses it.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

public class InputStreamProxy_WLStub
    extends AbstractStub
    implements RemoteInputStreamProxy, Remote, Externalizable, Stub
{
    static private Method setBlockGetterMethod;

    /**
     * Filled at class load, when setBlockGetterMethod is still null, so slot 0 starts null until
     * ensureInitialized writes it again.
     */
    static private Method[] methods =
    { setBlockGetterMethod, };

    static private volatile Object lock = new Object();
    /**
     * Set true only after slot 0 holds the Method; volatile so readers outside the lock see the
     * finished field once they see true.
     */
    static private volatile boolean initialized = false;

    private static final boolean verbose_methods = false;
    /**
     * Reported through get_weblogic_template_version.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    public InputStreamProxy_WLStub()
    {
        ensureInitialized();
    }

    public InputStreamProxy_WLStub(RemoteReference ref)
        throws RemoteException
    {
        super(ref);
        // Passes the remote reference to the base class, which supplies the ror used by
        // setBlockGetter.
        ensureInitialized();
    }

    /**
     * Double-checked start-up: the unlocked read is the fast path, and the read under the lock
     * stops a second thread from repeating the lookup. A missing interface method becomes
     * NoSuchMethodError from the constructor.
     */
    private static void ensureInitialized()
    {
        if (initialized)
            return;
        else
        {
            try
            {
                synchronized (lock)
                {
                    // A thread that waited on the lock leaves here once another thread has
                    // finished.
                    if (initialized) return;
                // inited the Method objects
                setBlockGetterMethod = 
                (remoteInputStreamProxyClass != null
                    ? remoteInputStreamProxyClass
                    : (remoteInputStreamProxyClass =
                        classForName("weblogic.jdbc.common.internal.RemoteInputStreamProxy")))
                .getMethod("setBlockGetter", new Class[]
                {
                    (blockGetterClass != null
                        ? blockGetterClass
                        : (blockGetterClass = 
                            classForName("weblogic.jdbc.common.internal.BlockGetter"))),
                    (stringClass != null
                        ? stringClass
                        : (stringClass = classForName("java.lang.String"))),
                    int.class
                });
                methods[0] = setBlockGetterMethod;
                // Set last so no thread can take the fast path while slot 0 is still null.
                initialized = true;
                }
                // end of Method objects init
            } catch(NoSuchMethodException nsme)
            {
                throw new NoSuchMethodError(nsme.toString());
            }
        } // -- initialzed
    } // -- Method init

    protected final int get_weblogic_template_version()
    {
        // Returns the constant 4.
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Sends three arguments as slot 0 and waits for the reply; nothing is read back.
     */
    public void setBlockGetter(BlockGetter param0, String param1, int param2)
    {
        Object result = null;

        InboundResponse _wl_ib_response = null;
        try
        {
            OutboundRequest request;
            try
            {
                // The catch order keeps a RemoteException as it is, while any other IOException
                // from opening or writing becomes MarshalException.
                request = ror.getOutboundRequest(setBlockGetterMethod, (short)0);
                try
                {
                    MsgOutput _wl_out = request.getMsgOutput();
                    _wl_out.writeObject(param0,
                        (blockGetterClass != null
                            ? blockGetterClass
                            : (blockGetterClass = 
                                classForName("weblogic.jdbc.common.internal.BlockGetter"))));
                    // Write order must match the skeleton's reads: BlockGetter object, then String
                    // object, then int.
                    _wl_out.writeObject(param1,
                        (stringClass != null
                            ? stringClass
                            : (stringClass = classForName("java.lang.String"))));
                    _wl_out.writeInt(param2);
                } catch(RemoteException remoteex)
                {
                    throw remoteex;
                } catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments",
                        ioe);
                }
            } catch(RemoteException remoteex)
            {
                throw remoteex;
            } catch(IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // Kept so the finally block can close the response.
            _wl_ib_response = request.sendReceive();
        } catch(Throwable _wl_th)
        {
            // setBlockGetter declares no checked exceptions, so Errors and RuntimeExceptions pass
            // through, and any checked Throwable, including a RemoteException, is wrapped in the
            // unchecked RemoteRuntimeException.
            if (_wl_th instanceof Error) throw (Error)_wl_th;
            if (_wl_th instanceof RuntimeException)
                throw (RuntimeException)_wl_th;
            throw new RemoteRuntimeException("Undeclared checked exception",
                _wl_th);
        } finally
        {
            try
            {
                // Runs on every path; the null test covers failures before sendReceive returned,
                // and an IOException from close is dropped.
                if (_wl_ib_response != null) _wl_ib_response.close();
            } catch(IOException e)
            {
            }
        }
    } // -- setBlockGetter


    public Method[] wl_getMethods()
    {
        // Runs the lookup first so slot 0 holds the Method even if no instance exists yet.
        ensureInitialized();
        return methods;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so it can be used inside inline
     * expressions.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Lazy cache for classForName, null until first use and reused after.
     */
    static Class remoteInputStreamProxyClass;
    static Class blockGetterClass;
    static Class stringClass;
}

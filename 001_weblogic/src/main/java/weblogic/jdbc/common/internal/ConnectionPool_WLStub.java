/*
 * Client-side proxy for a remote pool service with three calls: poolExists, getPool and
 * createPool. Each call follows the same path: take an outbound request for a cached Method with
 * its numeric slot, write the argument, send and wait, read any return value, then close the
 * response. The Method objects and Class objects are static and shared by every instance, and they
 * are filled lazily. Every constructor and wl_getMethods runs ensureInitialized first, so the
 * Method fields are set before any call uses them.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Properties;

import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class ConnectionPool_WLStub
    extends AbstractStub
    implements JdbcServices, Remote, Externalizable, Stub
{
    /**
     * Resolved once by ensureInitialized and passed to getOutboundRequest to identify the remote
     * call. Each one is null until that lookup has run.
     */
    static private Method poolExistsMethod;

    static private Method getPoolMethod;

    static private Method createPoolMethod;

    /**
     * Built when the class loads, while the three Method fields are still null, so it starts as
     * three null slots. ensureInitialized writes each slot again by index, and slot order matches
     * the short codes the calls send (0 poolExists, 1 getPool, 2 createPool).
     */
    static private Method[] methods =
    { poolExistsMethod, getPoolMethod, createPoolMethod, };

    /**
     * The lock makes sure only one caller runs the lookups. Later calls return early once the
     * flag has been read as true.
     */
    static private volatile Object lock = new Object();
    /**
     * Written true only as the last step inside the lock, after all three slots are filled;
     * volatile so an unlocked reader that sees true also sees the filled fields.
     */
    static private volatile boolean initialized = false;

    private static final boolean verbose_methods = false;
    /**
     * Reported through get_weblogic_template_version.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * No-arg form builds without a remote reference; the static Method lookup still runs here so
     * later calls find their Method set.
     */
    public ConnectionPool_WLStub()
    {
        ensureInitialized();
    }

    /**
     * Passes the remote reference to the base class, which is where the ror used by each call
     * comes from.
     */
    public ConnectionPool_WLStub(RemoteReference ref)
        throws RemoteException
    {
        super(ref);
        ensureInitialized();
    }

    /**
     * Sends a Properties object as slot 2 and reads nothing back; success is only that sendReceive
     * returned without throwing.
     */
    public void createPool(Properties param0)
        throws  Exception
    {
        Object result = null;

        InboundResponse _wl_ib_response = null;
        try
        {
            OutboundRequest request;
            try
            {
                // Both getOutboundRequest and the write sit in try blocks that catch
                // RemoteException before IOException. A RemoteException is an IOException, so
                // without that order it would be wrapped in MarshalException and lose its own
                // type.
                request = ror.getOutboundRequest(createPoolMethod, (short)2);
                try
                {
                    request.getMsgOutput().writeObject(
                        param0, (propertiesClass != null
                            ? propertiesClass
                            : (propertiesClass = 
                                classForName("java.util.Properties"))));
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
            // Blocks until the reply arrives; keeping the response in _wl_ib_response lets the
            // finally block close it.
            result = _wl_ib_response = request.sendReceive();
        } catch(Throwable _wl_th)
        {
            // Error and RuntimeException pass through unchanged, and any other Exception is
            // rethrown as is, which the throws Exception clause allows.
            if (_wl_th instanceof Error) throw (Error)_wl_th;
            if (_wl_th instanceof RuntimeException)
                throw (RuntimeException)_wl_th;
            if (_wl_th instanceof Exception) throw (Exception)_wl_th;
            throw new java.rmi.UnexpectedException(
                "Undeclared checked exception", (Exception)_wl_th);
        } finally
        {
            try
            {
                // Runs on success and on failure; the null test covers failures before sendReceive
                // returned, and an IOException from close is dropped so it cannot hide the call's
                // own outcome.
                if (_wl_ib_response != null) _wl_ib_response.close();
            } catch(IOException e)
            {
            }
        }
    } // -- createPool

    /**
     * Double-checked start-up: the unlocked read of initialized is the fast path, and the second
     * read under the lock stops a thread that waited from redoing the lookups. A missing interface
     * method turns into NoSuchMethodError, so it surfaces from the constructor rather than at call
     * time.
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
                    // A thread that blocked on the lock while another finished the lookups leaves
                    // here.
                    if (initialized) return;
                // inited the Method objects
                poolExistsMethod = 
                (jdbcServicesClass != null
                    ? jdbcServicesClass
                    : (jdbcServicesClass =
                        classForName("weblogic.jdbc.common.JdbcServices")))
                .getMethod("poolExists", new Class[]
                {
                    (stringClass != null
                        ? stringClass
                        : (stringClass = classForName("java.lang.String")))
                });
                // Each Method is copied into the array right after lookup, because the array was
                // filled with nulls at class load.
                methods[0] = poolExistsMethod;
                getPoolMethod = 
                (jdbcServicesClass != null
                    ? jdbcServicesClass
                    : (jdbcServicesClass =
                        classForName("weblogic.jdbc.common.JdbcServices")))
                .getMethod("getPool", new Class[]
                {
                    (stringClass != null
                        ? stringClass
                        : (stringClass = classForName("java.lang.String")))
                });
                methods[1] = getPoolMethod;
                createPoolMethod = 
                (jdbcServicesClass != null
                    ? jdbcServicesClass
                    : (jdbcServicesClass =
                        classForName("weblogic.jdbc.common.JdbcServices")))
                .getMethod("createPool", new Class[]
                {
                    (propertiesClass != null
                        ? propertiesClass
                        : (propertiesClass = 
                            classForName("java.util.Properties")))
                });
                methods[2] = createPoolMethod;
                // Set last, so no thread can take the fast path while a slot is still null.
                initialized = true;
                }
                // end of Method objects init
            } catch(NoSuchMethodException nsme)
            {
                // getMethod throws a checked exception; rethrowing it as an Error lets the
                // constructors declare nothing for it.
                throw new NoSuchMethodError(nsme.toString());
            }
        } // -- initialzed
    } // -- Method init

    /**
     * Sends a String as slot 1 and returns the Pool object read from the reply.
     */
    public Pool getPool(String param0)
        throws  Exception
    {
        Object result = null;

        InboundResponse _wl_ib_response = null;
        Pool _wl_return_value;
        try
        {
            OutboundRequest request;
            try
            {
                request = ror.getOutboundRequest(getPoolMethod, (short)1);
                try
                {
                    request.getMsgOutput().writeObject(
                        param0, (stringClass != null
                            ? stringClass
                            : (stringClass = 
                                classForName("java.lang.String"))));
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
            // The reply is read only after sendReceive returns; a failure reading it becomes
            // UnmarshalException, separate from the MarshalException used for writing.
            result = _wl_ib_response = request.sendReceive();
            try
            {
                // Reads the reply as a Pool. Both an IOException and an unknown class in the reply
                // are reported as UnmarshalException with the cause kept.
                _wl_return_value = (Pool)_wl_ib_response.getMsgInput().
                    readObject((poolClass != null
                        ? poolClass
                        : (poolClass = classForName("weblogic.jdbc.common.Pool"))));
            } catch(IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            } catch(ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
            return _wl_return_value;
        } catch(Throwable _wl_th)
        {
            if (_wl_th instanceof Error) throw (Error)_wl_th;
            if (_wl_th instanceof RuntimeException)
                throw (RuntimeException)_wl_th;
            if (_wl_th instanceof Exception) throw (Exception)_wl_th;
            throw new java.rmi.UnexpectedException(
                "Undeclared checked exception", (Exception)_wl_th);
        } finally
        {
            try
            {
                if (_wl_ib_response != null) _wl_ib_response.close();
            } catch(IOException e)
            {
            }
        }
    } // -- getPool

    /**
     * Returns the constant 4.
     */
    protected final int get_weblogic_template_version()
    {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Sends a String as slot 0 and reads a single boolean from the reply.
     */
    public boolean poolExists(String param0)
        throws  Exception
    {
        Object result = null;

        InboundResponse _wl_ib_response = null;
        boolean _wl_return_value;
        try
        {
            OutboundRequest request;
            try
            {
                request = ror.getOutboundRequest(poolExistsMethod, (short)0);
                try
                {
                    request.getMsgOutput().writeObject(
                        param0, (stringClass != null
                            ? stringClass
                            : (stringClass = 
                                classForName("java.lang.String"))));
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
            result = _wl_ib_response = request.sendReceive();
            try
            {
                // A primitive read needs no Class, so only IOException is handled here.
                _wl_return_value = _wl_ib_response.getMsgInput().readBoolean();
            } catch(IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            return _wl_return_value;
        } catch(Throwable _wl_th)
        {
            if (_wl_th instanceof Error) throw (Error)_wl_th;
            if (_wl_th instanceof RuntimeException)
                throw (RuntimeException)_wl_th;
            if (_wl_th instanceof Exception) throw (Exception)_wl_th;
            throw new java.rmi.UnexpectedException(
                "Undeclared checked exception", (Exception)_wl_th);
        } finally
        {
            try
            {
                if (_wl_ib_response != null) _wl_ib_response.close();
            } catch(IOException e)
            {
            }
        }
    } // -- poolExists


    /**
     * Runs the lookup first so the caller gets filled slots even if no instance has been built
     * yet.
     */
    public Method[] wl_getMethods()
    {
        ensureInitialized();
        return methods;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
     * field initialiser expressions.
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
     * Lazy cache for classForName: each field is null until first use, then reused, for example
     * propertiesClass is set by the first createPool or by ensureInitialized.
     */
    static Class propertiesClass;
    static Class jdbcServicesClass;
    static Class stringClass;
    static Class poolClass;
}

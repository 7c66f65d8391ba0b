package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub for the remote directory context. Every method follows the same sequence:
 * suspend the caller's transaction, write the arguments, send and wait for the reply, read the
 * result, map failures onto NamingException or an unchecked wrapper, and finally resume the
 * transaction.
 */
public class DirContextWrapper_WLStub
        extends AbstractStub
        implements RemoteDirContext, RemoteContext,
        Remote, Externalizable, Stub {

    // field for methods: removeFromEnvironment(String)
    private static Method $method_5;
    // field for methods: search(String, String, Object[], SearchControls)
    private static Method $method_18;
    // field for methods: search(String, String, SearchControls)
    private static Method $method_19;
    // field for methods: search(String, Attributes)
    private static Method $method_20;
    // field for methods: rename(String, String)
    private static Method $method_51;
    // field for methods: rename(Name, Name)
    private static Method $method_52;

    // lazily resolved classes used when marshalling arguments and results
    static Class class$java$lang$String;
    static Class class$java$lang$Object;
    static Class class$javax$naming$directory$Attributes;
    static Class class$javax$naming$Name;
    static Class array$Ljava$lang$Object;
    static Class class$javax$naming$directory$SearchControls;
    static Class class$javax$naming$NamingEnumeration;

    /**
     * Sends removeFromEnvironment as operation 5. The reply is read against Object, so any value
     * the remote side returns is passed back as is.
     */
    @Override
    public Object removeFromEnvironment(String arg_1)
            throws NamingException {
        Object ret = null;
        InboundResponse response = null;
        // Declared outside the outer try so the outer finally can see it. It is still null there
        // if forceSuspend itself throws.
        Transaction tx = null;
        try {
            // the remote call runs outside the caller's transaction
            tx = TxHelper.getTransactionManager().forceSuspend();
            try {
                // The number passed here pairs with the Method field, for example $method_5 with
                // 5. Every method keeps these two paired, so change them together.
                OutboundRequest request = ror.getOutboundRequest($method_5, 5);
                try {
                    MsgOutput msg = request.getMsgOutput();
                    // The class hint is the declared parameter type, not the runtime type. It is
                    // resolved on first use and cached in the static field for later calls.
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                // The response is kept in a variable so the finally block can close it even when
                // reading the result fails.
                response = request.sendReceive();
                try {
                    ret = response.getMsgInput()
                            .readObject((class$java$lang$Object != null ? class$java$lang$Object :
                                    (class$java$lang$Object = class$("java.lang.Object"))));
                } catch (IOException t) {
                    // Both read failures become UnmarshalException, and the original cause is
                    // kept.
                    throw new UnmarshalException("Unmarshalling return", t);
                } catch (ClassNotFoundException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                }


            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                // A failure to close is swallowed so that it neither replaces an exception already
                // in flight nor discards a result already read.
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            // Runs on every exit path, including send and read failures, so the caller's suspended
            // transaction is always handed back to forceResume.
            TxHelper.getTransactionManager().forceResume(tx);
        }

        return ret;

    }


    /**
     * Sends rename(String, String) as operation 51. The method is void, so no return value is
     * read.
     */
    @Override
    public void rename(String arg_1, String arg_2)
            throws NamingException {
        Transaction tx = null;
        try {
            tx = TxHelper.getTransactionManager().forceSuspend();
            InboundResponse response = null;
            try {
                OutboundRequest request = ror.getOutboundRequest($method_51, 51);
                try {
                    MsgOutput msg = request.getMsgOutput();

                    // Arguments are written in parameter order. The receiving side reads them from
                    // the same stream in the same sequence, so swapping these writes swaps the old
                    // and new names.
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    msg.writeObject(arg_2,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                request.sendReceive();
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            TxHelper.getTransactionManager().forceResume(tx);
        }
    }


    /**
     * Sends rename(Name, Name) as operation 52. Both names use javax.naming.Name as the hint.
     */
    @Override
    public void rename(Name arg_1, Name arg_2)
            throws NamingException {
        Transaction tx = null;
        try {
            tx = TxHelper.getTransactionManager().forceSuspend();
            InboundResponse response = null;
            try {
                OutboundRequest request = ror.getOutboundRequest($method_52, 52);
                try {
                    MsgOutput msg = request.getMsgOutput();

                    msg.writeObject(arg_1,
                            (class$javax$naming$Name != null ? class$javax$naming$Name :
                                    (class$javax$naming$Name = class$("javax.naming.Name"))));

                    msg.writeObject(arg_2,
                            (class$javax$naming$Name != null ? class$javax$naming$Name :
                                    (class$javax$naming$Name = class$("javax.naming.Name"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                request.sendReceive();
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            TxHelper.getTransactionManager().forceResume(tx);
        }
    }


    /**
     * Sends search with a filter string and SearchControls as operation 19.
     */
    @Override
    public NamingEnumeration search(String arg_1, String arg_2, SearchControls arg_3)
            throws NamingException {
        NamingEnumeration ret = null;
        InboundResponse response = null;
        Transaction tx = null;
        try {
            tx = TxHelper.getTransactionManager().forceSuspend();
            try {
                OutboundRequest request = ror.getOutboundRequest($method_19, 19);
                try {
                    MsgOutput msg = request.getMsgOutput();
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    msg.writeObject(arg_2,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    // SearchControls goes out last, after both strings, matching the parameter
                    // order.
                    msg.writeObject(arg_3,
                            (class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls :
                                    (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                response = request.sendReceive();
                try {
                    // The value is read against NamingEnumeration and then cast. A reply of
                    // another type raises ClassCastException, which as a RuntimeException passes
                    // through the handler below unchanged.
                    ret = ((javax.naming.NamingEnumeration) response.getMsgInput()
                            .readObject((class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration :
                                    (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")))));
                } catch (IOException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                } catch (ClassNotFoundException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                }


            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            TxHelper.getTransactionManager().forceResume(tx);
        }

        return ret;

    }


    /**
     * Sends search with a filter and its Object[] filter arguments as operation 18. This is
     * distinct from the three-argument overload's operation 19.
     */
    @Override
    public NamingEnumeration search(String arg_1, String arg_2, Object[] arg_3, SearchControls arg_4)
            throws NamingException {
        NamingEnumeration ret = null;
        InboundResponse response = null;
        Transaction tx = null;
        try {
            tx = TxHelper.getTransactionManager().forceSuspend();
            try {
                OutboundRequest request = ror.getOutboundRequest($method_18, 18);
                try {
                    MsgOutput msg = request.getMsgOutput();
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    msg.writeObject(arg_2,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    // The hint here is the binary name of Object[], the form used for array types.
                    // The array is sent as a single object, and a null array is passed to
                    // writeObject like any other argument.
                    msg.writeObject(arg_3,
                            (array$Ljava$lang$Object != null ? array$Ljava$lang$Object :
                                    (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));

                    msg.writeObject(arg_4,
                            (class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls :
                                    (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                response = request.sendReceive();
                try {
                    ret = ((javax.naming.NamingEnumeration) response.getMsgInput()
                            .readObject((class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration :
                                    (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")))));
                } catch (IOException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                } catch (ClassNotFoundException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                }


            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            TxHelper.getTransactionManager().forceResume(tx);
        }

        return ret;

    }


    /**
     * Sends search by matching Attributes as operation 20.
     */
    @Override
    public NamingEnumeration search(String arg_1, Attributes arg_2)
            throws NamingException {
        NamingEnumeration ret = null;
        InboundResponse response = null;
        Transaction tx = null;
        try {
            tx = TxHelper.getTransactionManager().forceSuspend();
            try {
                OutboundRequest request = ror.getOutboundRequest($method_20, 20);
                try {
                    MsgOutput msg = request.getMsgOutput();
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));

                    // The Attributes value uses its interface type as the hint, whatever its
                    // concrete class is.
                    msg.writeObject(arg_2,
                            (class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes :
                                    (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                response = request.sendReceive();
                try {
                    ret = ((javax.naming.NamingEnumeration) response.getMsgInput()
                            .readObject((class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration :
                                    (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")))));
                } catch (IOException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                } catch (ClassNotFoundException t) {
                    throw new UnmarshalException("Unmarshalling return", t);
                }


            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof NamingException)
                    throw (NamingException) t;
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            } finally {
                try {
                    if (response != null)
                        response.close();
                } catch (IOException t) {
                }
            }
        } finally {
            TxHelper.getTransactionManager().forceResume(tx);
        }

        return ret;

    }

}

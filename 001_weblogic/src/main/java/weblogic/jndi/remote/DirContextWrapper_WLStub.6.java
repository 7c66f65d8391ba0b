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
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub for a remote directory context. Every method follows the same pattern: suspend
 * the caller's transaction, send one request, read one typed result, then always close the
 * response and resume the transaction.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext,
        Remote, Externalizable, Stub {
    /**
     * Each field is the method handle sent with its request. Its suffix matches the number passed
     * beside it: 1 and 2 for lookup, 14 and 15 for list, 16 and 17 for listBindings. Keep each
     * pair together when editing.
     */
    private static Method $method_1;
    private static Method $method_2;
    private static Method $method_14;
    private static Method $method_15;
    private static Method $method_16;
    private static Method $method_17;
    /**
     * Class objects for marshalling types. Each stays null until first use, is resolved by name
     * through class$, and is cached here for later calls.
     */
    static Class class$java$lang$String;
    static Class class$java$lang$Object;
    static Class class$javax$naming$Name;
    static Class class$javax$naming$NamingEnumeration;

    /**
     * Stub implementation for <code>list(String)</code>.
     */
    public NamingEnumeration list(String name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // The caller's transaction is suspended so the remote call runs outside it. If
                // this throws, t stays null and forceResume is still called with null.
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // The number identifies the remote operation together with the method handle.
                    // A mismatch would invoke a different operation on the server.
                    OutboundRequest req = ror.getOutboundRequest($method_14, 14);

                    try {
                        // The declared type written here is what separates this overload (String)
                        // from the Name overload, which otherwise sends the same request shape.
                        req.getMsgOutput().writeObject(name, class$java$lang$String != null
                                ? class$java$lang$String
                                : (class$java$lang$String = class$("java.lang.String")));
                    } catch (RemoteException _ex) {
                        // RemoteException is a subclass of IOException. It must be caught first so
                        // it passes through instead of being wrapped as a marshalling error.
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    // Sends the request and blocks until the reply arrives. If it fails, resp
                    // stays null and nothing is closed below.
                    resp = req.sendReceive();

                    try {
                        // The result is read as a NamingEnumeration. A ClassNotFoundException
                        // means the returned class could not be loaded on this side, and both
                        // failure kinds become UnmarshalException.
                        retVal = resp.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null
                                ? class$javax$naming$NamingEnumeration
                                : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    // Only NamingException may cross the declared signature. Errors and unchecked
                    // exceptions pass through unchanged.
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        // Any other checked exception is wrapped. This includes MarshalException,
                        // UnmarshalException and other RemoteExceptions, so a failed marshal
                        // surfaces as RemoteRuntimeException.
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        // The response is closed on both success and failure. A failure while
                        // closing is dropped so it cannot replace the result or the original
                        // exception.
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                // Runs even when the call fails, so the caller's transaction is always handed back
                // to forceResume. This includes the case where t is null.
                TxHelper.getTransactionManager().forceResume(t);
            }
            // The cast runs only after the transaction has been resumed. A null result returns
            // null.
            return (NamingEnumeration) retVal;
        } catch (Throwable undeclared$) {
            // Anything thrown in the block, including from forceResume, goes through rethrow$, and
            // whatever rethrow$ returns is thrown.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stub implementation for <code>list(Name)</code>.
     */
    public NamingEnumeration list(Name name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // Same suspend/resume bracket as list(String). The finally below must stay paired
                // with this call.
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Operation number 15 pairs with $method_15 and must not be swapped with 14,
                    // which is the String form.
                    OutboundRequest req = ror.getOutboundRequest($method_15, 15);

                    try {
                        // The argument is declared as Name, which is what distinguishes this
                        // overload from list(String).
                        req.getMsgOutput().writeObject(name, class$javax$naming$Name != null
                                ? class$javax$naming$Name
                                : (class$javax$naming$Name = class$("javax.naming.Name")));
                    } catch (RemoteException _ex) {
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    resp = req.sendReceive();

                    try {
                        retVal = resp.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null
                                ? class$javax$naming$NamingEnumeration
                                : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                TxHelper.getTransactionManager().forceResume(t);
            }
            return (NamingEnumeration) retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stub implementation for <code>listBindings(String)</code>.
     */
    public NamingEnumeration listBindings(String name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // The transaction is suspended for the whole remote call and resumed in the
                // finally block below.
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Operation number 16 pairs with $method_16 for listBindings(String).
                    OutboundRequest req = ror.getOutboundRequest($method_16, 16);

                    try {
                        req.getMsgOutput().writeObject(name, class$java$lang$String != null
                                ? class$java$lang$String
                                : (class$java$lang$String = class$("java.lang.String")));
                    } catch (RemoteException _ex) {
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    resp = req.sendReceive();

                    try {
                        retVal = resp.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null
                                ? class$javax$naming$NamingEnumeration
                                : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                TxHelper.getTransactionManager().forceResume(t);
            }
            return (NamingEnumeration) retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stub implementation for <code>listBindings(Name)</code>.
     */
    public NamingEnumeration listBindings(Name name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // The transaction is suspended for the whole remote call and resumed in the
                // finally block below.
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Operation number 17 pairs with $method_17 for listBindings(Name).
                    OutboundRequest req = ror.getOutboundRequest($method_17, 17);

                    try {
                        // The argument is declared as Name, separating this overload from
                        // listBindings(String).
                        req.getMsgOutput().writeObject(name, class$javax$naming$Name != null
                                ? class$javax$naming$Name
                                : (class$javax$naming$Name = class$("javax.naming.Name")));
                    } catch (RemoteException _ex) {
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    resp = req.sendReceive();

                    try {
                        retVal = resp.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null
                                ? class$javax$naming$NamingEnumeration
                                : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                TxHelper.getTransactionManager().forceResume(t);
            }
            return (NamingEnumeration) retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stub implementation for <code>lookup(String)</code>.
     */
    public Object lookup(String name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // The transaction is suspended for the whole remote call and resumed in the
                // finally block below.
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Operation number 1 pairs with $method_1 for lookup(String).
                    OutboundRequest req = ror.getOutboundRequest($method_1, 1);

                    try {
                        req.getMsgOutput().writeObject(name, class$java$lang$String != null
                                ? class$java$lang$String
                                : (class$java$lang$String = class$("java.lang.String")));
                    } catch (RemoteException _ex) {
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    resp = req.sendReceive();

                    try {
                        // lookup declares Object as its result, so the reply is read as Object and
                        // returned without a cast.
                        retVal = resp.getMsgInput().readObject(class$java$lang$Object != null
                                ? class$java$lang$Object
                                : (class$java$lang$Object = class$("java.lang.Object")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                TxHelper.getTransactionManager().forceResume(t);
            }
            return retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stub implementation for <code>lookup(Name)</code>.
     */
    public Object lookup(Name name) throws NamingException {
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                // The transaction is suspended for the whole remote call and resumed in the
                // finally block below.
                t = TxHelper.getTransactionManager().forceSuspend();

                try {
                    // Operation number 2 pairs with $method_2 for lookup(Name).
                    OutboundRequest req = ror.getOutboundRequest($method_2, 2);

                    try {
                        req.getMsgOutput().writeObject(name, class$javax$naming$Name != null
                                ? class$javax$naming$Name
                                : (class$javax$naming$Name = class$("javax.naming.Name")));
                    } catch (RemoteException _ex) {
                        throw _ex;
                    } catch (IOException _ex) {
                        throw new MarshalException("error marshalling arguments", _ex);
                    }

                    resp = req.sendReceive();

                    try {
                        // The reply is read as Object, matching lookup's declared return type.
                        // Unlike list and listBindings, no cast follows.
                        retVal = resp.getMsgInput().readObject(class$java$lang$Object != null
                                ? class$java$lang$Object
                                : (class$java$lang$Object = class$("java.lang.Object")));
                    } catch (IOException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    } catch (ClassNotFoundException _ex) {
                        throw new UnmarshalException("Unmarshalling return", _ex);
                    }
                } catch (Throwable t1) {
                    if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof NamingException) {
                        throw (NamingException) t1;
                    } else {
                        throw new RemoteRuntimeException("Undeclared checked exception", t1);
                    }
                } finally {
                    try {
                        if (resp != null) {
                            resp.close();
                        }
                    } catch (IOException _ex) {
                    }
                }
            } finally {
                TxHelper.getTransactionManager().forceResume(t);
            }
            return retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}

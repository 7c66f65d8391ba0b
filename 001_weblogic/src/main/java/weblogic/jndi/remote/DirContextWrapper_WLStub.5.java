package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client stub forwarding directory context calls to the remote object.
 * This part holds the remote methods for name parsers and schema lookups.
 */
public class DirContextWrapper_WLStub extends AbstractStub
                                      implements RemoteDirContext,
                                                 RemoteContext,
                                                 Remote,
                                                 Externalizable,
                                                 Stub  {

    /**
     * Sends the name string under method index 12 and returns the NameParser read back. The
     * caller's transaction stays suspended for the whole exchange and is resumed on every exit
     * path.
     */
    public NameParser getNameParser(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        // The matching forceResume sits in this try's finally, so it runs whether the call returns
        // or throws. If forceSuspend itself throws, tx is still null when forceResume is reached.
        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // The Method and its index travel together. The number here must stay matched to the
            // $method_12 field, and the same holds in every other method.
            outputStub = ror.getOutboundRequest($method_12, 12);

            try {
                // The Class is resolved on first use and kept in a static field, so later calls
                // skip the lookup.
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    // RemoteException extends IOException, so this catch must stay ahead of the
                    // IOException one. Otherwise a remote failure would be rewrapped as a
                    // MarshalException.
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            // inputStub is assigned only here. A failure before this point leaves it null, so the
            // finally block below has nothing to close.
            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                NameParser jndiPrivateUseThisVarPlease =
                    (javax.naming.NameParser) inputStub.getMsgInput().
                        readObject(class$javax$naming$NameParser != null ? class$javax$naming$NameParser :
                            (class$javax$naming$NameParser = class$("javax.naming.NameParser")));
                // The return value is fully read before the finally block closes the response.
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                // UnmarshalException, like MarshalException, is a checked RemoteException that is
                // neither a RuntimeException nor a NamingException. The outer handler therefore
                // rethrows it as RemoteRuntimeException.
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                // Only NamingException is declared. Errors and RuntimeExceptions pass through
                // unchanged, and any other checked exception is wrapped so it can leave a method
                // that declares only NamingException.
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                // A failure while closing is ignored so it cannot replace the returned value or an
                // exception already in flight.
                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        // This runs after the inner finally has closed the response, so the transaction is resumed
        // only once the response is released.
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    /**
     * Same exchange as the String overload, sending a Name under index 13.
     */
    public NameParser getNameParser(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Index 13 pairs with $method_13.
            outputStub = ror.getOutboundRequest($method_13, 13);

            try {
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                NameParser jndiPrivateUseThisVarPlease =
                    (javax.naming.NameParser) inputStub.getMsgInput().
                        readObject(class$javax$naming$NameParser != null ? class$javax$naming$NameParser :
                            (class$javax$naming$NameParser = class$("javax.naming.NameParser")));
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    /**
     * Sends the name string under index 32 and returns the schema DirContext read back.
     * Transaction handling and exception mapping follow getNameParser.
     */
    public DirContext getSchema(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Index 32 pairs with $method_32.
            outputStub = ror.getOutboundRequest($method_32, 32);

            try {
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                DirContext jndiPrivateUseThisVarPlease =
                    (javax.naming.directory.DirContext) inputStub.getMsgInput().
                        readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext :
                            (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    /**
     * Name overload of getSchema, sent under index 33.
     */
    public DirContext getSchema(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Index 33 pairs with $method_33.
            outputStub = ror.getOutboundRequest($method_33, 33);

            try {
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                DirContext jndiPrivateUseThisVarPlease =
                    (javax.naming.directory.DirContext) inputStub.getMsgInput().
                        readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext :
                            (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    /**
     * Sends the name string under index 34 and returns the DirContext read back for the schema
     * class definition.
     */
    public DirContext getSchemaClassDefinition(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Index 34 pairs with $method_34.
            outputStub = ror.getOutboundRequest($method_34, 34);

            try {
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                DirContext jndiPrivateUseThisVarPlease =
                    (javax.naming.directory.DirContext) inputStub.getMsgInput().
                        readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext :
                            (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    /**
     * Name overload of getSchemaClassDefinition, sent under index 35.
     */
    public DirContext getSchemaClassDefinition(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Index 35 pairs with $method_35.
            outputStub = ror.getOutboundRequest($method_35, 35);

            try {
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = (InboundResponse)outputStub.sendReceive();

            try {
                DirContext jndiPrivateUseThisVarPlease =
                    (javax.naming.directory.DirContext) inputStub.getMsgInput().
                        readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext :
                            (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
                return jndiPrivateUseThisVarPlease;
            } catch (java.io.IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException  e) {
                    throw new UnmarshalException("Unmarshalling return", e);
            }


            } catch (Throwable ex) {
                if (ex instanceof Error) {
                    throw (Error) ex;
                } else if (ex instanceof RuntimeException) {
                        throw (RuntimeException) ex;
                } else if (ex instanceof NamingException) {
                        throw (NamingException) ex;
                } else {
                    throw new RemoteRuntimeException(
                                "Undeclared checked exception", ex);
                }
            } finally {

                try {
                    if (inputStub != null) {
                        inputStub.close();
                    }
                } catch (IOException e) {}

        }

    } finally {
        TxHelper.getTransactionManager().forceResume(tx);
    }


}

    // private member vars.
    private static Method $method_12;
    /**
     * Each $method_N field is passed to getOutboundRequest together with the number N. Renumbering
     * one without the other breaks that pairing.
     */
    private static Method $method_13;
    private static Method $method_32;
    private static Method $method_33;
    private static Method $method_34;
    private static Method $method_35;


    // classes of parameter and return types, looked up lazily
    static Class class$java$lang$String;
    /**
     * Each of these stays null until the first call that needs it. The check-then-assign is not
     * synchronized, so concurrent first calls may each call class$ before one value is stored.
     */
    static Class class$javax$naming$Name;
    static Class class$javax$naming$directory$DirContext;
    static Class class$javax$naming$NameParser;


    protected final int get_weblogic_template_version() { return 4; }

}

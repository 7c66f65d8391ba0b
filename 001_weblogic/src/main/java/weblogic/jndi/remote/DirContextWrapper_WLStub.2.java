package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client stub for a remote directory context. Every method follows the same sequence: suspend the
 * caller's transaction, marshal the arguments, send the request and wait, unmarshal a result of
 * the declared type, then resume the transaction in an outer finally so it is restored on every
 * exit path.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {

	/**
	 * Each method handle is passed together with its own number in getOutboundRequest, for example
	 * $method_11 with 11. The handle and the number must stay paired; overloads differ only in
	 * these values.
	 */
	private static Method $method_9;
	private static Method $method_10;
	private static Method $method_11;
	private static Method $method_30;
	private static Method $method_31;
	private static Method $method_41;
	private static Method $method_42;
	/**
	 * Class objects are loaded by name on first use and cached in these fields. Later calls skip
	 * the lookup because the field is no longer null.
	 */
	static Class class$java$lang$String;
	static Class class$javax$naming$directory$Attributes;
	static Class class$javax$naming$Name;
	static Class class$javax$naming$Context;
	static Class class$javax$naming$directory$DirContext;

	/**
	 * Sends both names in the order name, prefix and returns the Name read from the reply. The
	 * remote side must read the arguments in this same order.
	 */
	@Override
    public Name composeName(Name name, Name prefix) throws NamingException {
		Transaction associatedTransaction = null;
		OutboundRequest request = null;
		Object result = null;
		InboundResponse response = null;
		try {
			// the caller's transaction is suspended for the duration of the remote call
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			try {

				try {
					// This stage obtains the request and writes the arguments. Failures here are
					// reported as MarshalException; nothing has been sent yet.
					request = ror.getOutboundRequest($method_11, 11);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
						msgOutput.writeObject(prefix, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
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
				// Blocks until the reply arrives. Any failure after this point concerns the
				// response, not the arguments.
				response = request.sendReceive();
				try {

					result = response.getMsgInput().readObject(class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
				} catch (IOException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				}

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				// response stays null if the call failed before sendReceive returned, so there is
				// nothing to close.
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			// Runs even when forceSuspend itself threw. In that case associatedTransaction is
			// still null when it is passed here.
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		// The cast happens after the transaction has been resumed. A null reply returns null.
		return (Name) result;
	}

	/**
	 * Single-argument String overload; it uses index 9, while the Name overload uses 10.
	 */
	@Override
    public Context createSubcontext(String name) throws NamingException {
		Transaction associatedTransaction = null;
		OutboundRequest request = null;
		Object result = null;
		InboundResponse response = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			try {

				try {
					request = ror.getOutboundRequest($method_9, 9);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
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
				response = request.sendReceive();
				try {

					result = response.getMsgInput().readObject(class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = class$("javax.naming.Context")));
				} catch (IOException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				}

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (Context) result;
	}

	/**
	 * DirContext variant that also carries attributes. name is written before attrs, and the reply
	 * is read as a DirContext rather than a Context.
	 */
	@Override
    public DirContext createSubcontext(String name, Attributes attrs) throws NamingException {
		Transaction associatedTransaction = null;
		OutboundRequest request = null;
		Object result = null;
		InboundResponse response = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			try {

				try {
					request = ror.getOutboundRequest($method_30, 30);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
						msgOutput.writeObject(attrs, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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
				response = request.sendReceive();
				try {

					result = response.getMsgInput().readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
				} catch (IOException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				}

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (DirContext) result;
	}

	/**
	 * Name overload of the single-argument form; it uses index 10, while the String overload uses
	 * 9.
	 */
	@Override
    public Context createSubcontext(Name name) throws NamingException {
		Transaction associatedTransaction = null;
		OutboundRequest request = null;
		Object result = null;
		InboundResponse response = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			try {

				try {
					request = ror.getOutboundRequest($method_10, 10);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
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
				response = request.sendReceive();
				try {

					result = response.getMsgInput().readObject(class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = class$("javax.naming.Context")));
				} catch (IOException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				}

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (Context) result;
	}

	/**
	 * Name plus attributes, index 31. The argument order matches the String variant at index 30.
	 */
	@Override
    public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException {
		Transaction associatedTransaction = null;
		OutboundRequest request = null;
		Object result = null;
		InboundResponse response = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			try {

				try {
					request = ror.getOutboundRequest($method_31, 31);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
						msgOutput.writeObject(attrs, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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
				response = request.sendReceive();
				try {

					result = response.getMsgInput().readObject(class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = class$("javax.naming.directory.DirContext")));
				} catch (IOException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				} catch (ClassNotFoundException ex) {
					throw new UnmarshalException("Unmarshalling return", ex);
				}

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (DirContext) result;
	}

	/**
	 * Void call: nothing is read back. Success means that sendReceive returned without throwing.
	 */
	@Override
    public void destroySubcontext(String name) throws NamingException {
		Transaction associatedTransaction = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			// Unlike the value-returning methods, these are declared inside the outer try, after
			// the suspend has run.
			OutboundRequest request = null;
			InboundResponse response = null;
			try {

				try {
					request = ror.getOutboundRequest($method_41, 41);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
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
				// The return value of sendReceive is not kept.
				request.sendReceive();

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}
	}

	/**
	 * Name overload of destroySubcontext, using index 42; the String form uses 41.
	 */
	@Override
    public void destroySubcontext(Name name) throws NamingException {
		Transaction associatedTransaction = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			OutboundRequest request = null;
			InboundResponse response = null;
			try {

				try {
					request = ror.getOutboundRequest($method_42, 42);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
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
				request.sendReceive();

			} catch (Throwable ex) {
				if (ex instanceof Error) {
					throw (Error) ex;
				} else if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				} else if (ex instanceof NamingException) {
					throw (NamingException) ex;
				} else {
					throw new RemoteRuntimeException("Undeclared checked exception", ex);
				}
			} finally {
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}
	}
}

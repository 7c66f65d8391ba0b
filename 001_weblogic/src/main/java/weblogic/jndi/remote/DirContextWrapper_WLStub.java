package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {

   private static Method $method_0;
   private static Method $method_1;
   private static Method $method_2;
   private static Method $method_3;
   private static Method $method_4;
   private static Method $method_5;
   private static Method $method_6;
   private static Method $method_7;
   private static Method $method_8;
   private static Method $method_9;
   private static Method $method_10;
   private static Method $method_11;
   private static Method $method_12;
   private static Method $method_13;
   private static Method $method_14;
   private static Method $method_15;
   private static Method $method_16;
   private static Method $method_17;
   private static Method $method_18;
   private static Method $method_19;
   private static Method $method_20;
   private static Method $method_21;
   private static Method $method_22;
   private static Method $method_23;
   private static Method $method_24;
   private static Method $method_25;
   private static Method $method_26;
   private static Method $method_27;
   private static Method $method_28;
   private static Method $method_29;
   private static Method $method_30;
   private static Method $method_31;
   private static Method $method_32;
   private static Method $method_33;
   private static Method $method_34;
   private static Method $method_35;
   private static Method $method_36;
   private static Method $method_37;
   private static Method $method_38;
   private static Method $method_39;
   private static Method $method_40;
   private static Method $method_41;
   private static Method $method_42;
   private static Method $method_43;
   private static Method $method_44;
   private static Method $method_45;
   private static Method $method_46;
   private static Method $method_47;
   private static Method $method_48;
   private static Method $method_49;
   private static Method $method_50;
   private static Method $method_51;
   private static Method $method_52;
   private static Method $method_53;
   private static Method $method_54;
	/**
	 * The array initializer copies the values the $method_N fields hold at class initialization.
	 * Later assignments to those fields do not change the array.
	 */
	private static Method[] methods = {
      $method_0,
      $method_1,
      $method_2,
      $method_3,
      $method_4,
      $method_5,
      $method_6,
      $method_7,
      $method_8,
      $method_9,
      $method_10,
      $method_11,
      $method_12,
      $method_13,
      $method_14,
      $method_15,
      $method_16,
      $method_17,
      $method_18,
      $method_19,
      $method_20,
      $method_21,
      $method_22,
      $method_23,
      $method_24,
      $method_25,
      $method_26,
      $method_27,
      $method_28,
      $method_29,
      $method_30,
      $method_31,
      $method_32,
      $method_33,
      $method_34,
      $method_35,
      $method_36,
      $method_37,
      $method_38,
      $method_39,
      $method_40,
      $method_41,
      $method_42,
      $method_43,
      $method_44,
      $method_45,
      $method_46,
      $method_47,
      $method_48,
      $method_49,
      $method_50,
      $method_51,
      $method_52,
      $method_53,
      $method_54
	};
	/**
	 * Both fields are static and shared by every stub instance, so initialization state is per
	 * class, not per object.
	 */
	private static volatile Object lock = new Object();
	private static volatile boolean initialized = false;

   private static final boolean verbose_methods = false;

	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	// standard constructor
	public DirContextWrapper_WLStub() {
		// Both constructors call ensureInitialized, so it runs once for every stub created, not
		// just the first.
		ensureInitialized();
	}

	// constructor that takes an RemoteReference 
	public DirContextWrapper_WLStub(RemoteReference ror) throws RemoteException {
		super(ror);
		ensureInitialized();
	}

	/****** Method: public Object javax.naming.Context.addToEnvironment(String, Object) throws NamingException *********/

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		try {
			Object result = null;
			Transaction tx = null;

			try {
				// Suspending the caller's transaction keeps it from travelling with the remote
				// call. The object returned here is the one handed to forceResume below, so the
				// two calls must stay paired. If forceSuspend throws, tx is still null when the
				// finally block runs.
				tx = TxHelper.getTransactionManager().forceSuspend();
				InboundResponse inboundresponse = null;
				try {
					final OutboundRequest request;
					try {
						// The Method field and the index select the remote operation and must stay
						// matched. Every method here passes $method_N together with the number N.
						request = ror.getOutboundRequest($method_0, 0);
						MsgOutput out = request.getMsgOutput();
						// marshal the args
						out.writeObject(propName, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
						out.writeObject(propVal, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					} catch (RemoteException e) {
						// RemoteException is itself an IOException, so it must be caught first.
						// This keeps it from being rewrapped as a MarshalException; only plain
						// IOExceptions from writing the arguments get that wrapper.
						throw e;
					} catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}

					// The response is kept in a variable so the finally block can close it even
					// when reading the return value fails.
					inboundresponse = request.sendReceive();
					try {
						// unmarshal the return
						result = inboundresponse.getMsgInput().readObject(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					} catch (IOException e) {
						// Read failures and unknown classes in the reply both become
						// UnmarshalException. That is a checked exception, so the handler below
						// wraps it in RemoteRuntimeException.
						throw new UnmarshalException("Unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException("Unmarshalling return", e);
					}
				} catch (Throwable ex) {
					// Errors, runtime exceptions and the declared NamingException pass through
					// unchanged. Any other checked exception is wrapped in RemoteRuntimeException
					// because the interface method declares only NamingException. That includes
					// RemoteException and the Marshal and Unmarshal exceptions raised above.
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
					// An IOException while closing is ignored so that it cannot replace the result
					// or the exception already in flight.
					try {
						if (inboundresponse != null)
							inboundresponse.close();
					} catch (IOException e) {
						// Ignore
					}
				}
			} finally {
				// Resuming in finally restores the caller's transaction on every exit: a normal
				// return, a marshalling failure or a remote exception.
				TxHelper.getTransactionManager().forceResume(tx);
			}

			return result;
		} catch (Throwable undeclared) {
			// Methods that return a value route any Throwable from the body through rethrow$.
			// Writing throw before the call lets the method compile without a return after it.
			throw rethrow$(undeclared);
		}
	}

	/****** Method: public void javax.naming.Context.bind(String, Object) throws NamingException *********/
	public void bind(String name, Object obj) throws NamingException {
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					// Each bind overload has its own index (36 to 39). Calls with the same name
					// but different parameters therefore reach different remote operations.
					request = ror.getOutboundRequest($method_36, 36);
					MsgOutput out = request.getMsgOutput();
					// marshal the args
					out.writeObject(name, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
					out.writeObject(obj, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				// The void operations ignore what sendReceive returns and read no result.
				// inboundresponse stays null, so the close in finally is skipped.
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
				try {
					if (inboundresponse != null)
						inboundresponse.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.directory.DirContext.bind(String, Object, Attributes) throws NamingException *********/
	public void bind(String name, Object obj, Attributes attrs) throws NamingException {
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					request = ror.getOutboundRequest($method_37, 37);
					MsgOutput out = request.getMsgOutput();
					// marshal the args
					out.writeObject(name, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
					out.writeObject(obj, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					// The arguments are written in declaration order, and each carries its
					// declared parameter type rather than its runtime class.
					out.writeObject(attrs, class$javax$naming$directory$Attributes == null ? (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")) : class$javax$naming$directory$Attributes);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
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
				try {
					if (inboundresponse != null)
						inboundresponse.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.Context.bind(javax.naming.Name, Object) throws NamingException *********/
	public void bind(Name name, Object obj) throws NamingException {
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					request = ror.getOutboundRequest($method_38, 38);
					MsgOutput out = request.getMsgOutput();
					// marshal the args
					out.writeObject(name, class$javax$naming$Name == null ? (class$javax$naming$Name = class$("javax.naming.Name")) : class$javax$naming$Name);
					out.writeObject(obj, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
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
				try {
					if (inboundresponse != null)
						inboundresponse.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.directory.DirContext.bind(javax.naming.Name, Object, Attributes) throws NamingException *********/
	public void bind(Name name, Object obj, Attributes attrs) throws NamingException {
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					request = ror.getOutboundRequest($method_39, 39);
					MsgOutput out = request.getMsgOutput();
					// marshal the args
					out.writeObject(name, class$javax$naming$Name == null ? (class$javax$naming$Name = class$("javax.naming.Name")) : class$javax$naming$Name);
					out.writeObject(obj, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					out.writeObject(attrs, class$javax$naming$directory$Attributes == null ? (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")) : class$javax$naming$directory$Attributes);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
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
				try {
					if (inboundresponse != null)
						inboundresponse.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.Context.close() throws NamingException *********/
	public void close() throws NamingException {
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					// close sends no arguments and never fetches a MsgOutput. The IOException
					// catch still covers getOutboundRequest.
					request = ror.getOutboundRequest($method_40, 40);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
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
				try {
					if (inboundresponse != null)
						inboundresponse.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public String javax.naming.Context.composeName(String, String) throws NamingException *********/

	public String composeName(String name, String prefix) throws NamingException {
		try {
			String result = null;
			Transaction tx = null;

			try {
				tx = TxHelper.getTransactionManager().forceSuspend();
				InboundResponse inboundresponse = null;
				try {
					final OutboundRequest request;
					try {
						request = ror.getOutboundRequest($method_6, 6);
						MsgOutput out = request.getMsgOutput();
						// marshal the args
						out.writeObject(name, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
						out.writeObject(prefix, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
					} catch (RemoteException e) {
						throw e;
					} catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}

					inboundresponse = request.sendReceive();
					try {
						// unmarshal the return
						result = (String) inboundresponse.getMsgInput().readObject(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
					} catch (IOException e) {
						throw new UnmarshalException("Unmarshalling return", e);
					} catch (ClassNotFoundException e) {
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
						throw new RemoteRuntimeException("Undeclared checked exception", ex);
					}
				} finally {
					try {
						if (inboundresponse != null)
							inboundresponse.close();
					} catch (IOException e) {
						// Ignore
					}
				}
			} finally {
				TxHelper.getTransactionManager().forceResume(tx);
			}

			return result;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * These fields cache Class objects lazily. A null field means class$ has not yet been called
	 * for that type, and the first method that needs the type fills it in.
	 */
	static Class class$java$lang$String;
	static Class class$java$lang$Object;
	static Class class$javax$naming$directory$Attributes;
	static Class class$javax$naming$Name;
	static Class class$javax$naming$Context;
	static Class class$javax$naming$directory$DirContext;
	static Class array$Ljava$lang$Object;
	static Class class$javax$naming$directory$SearchControls;
	static Class array$Ljava$lang$String;
	static Class array$Ljavax$naming$directory$ModificationItem;
	static Class class$java$util$Hashtable;
	static Class class$javax$naming$NameParser;
	static Class class$javax$naming$NamingEnumeration;

}

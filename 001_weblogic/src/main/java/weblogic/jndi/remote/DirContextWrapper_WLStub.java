/*
 * Forwards every javax.naming Context and DirContext operation to a remote object through the
 * inherited ror reference, acting as the client-side RMI stub for a directory context. Each
 * operation takes the same path: detach the caller's transaction with TxHelper forceSuspend, get
 * an OutboundRequest for one reflected interface method and its table index, write the arguments
 * to its MsgOutput in parameter order, call sendReceive, read a typed return value from the reply
 * when there is one, close the reply, and forceResume the transaction. The reflected methods live
 * in a static 55-slot table that ensureInitialized fills once under a lock and that wl_getMethods
 * hands out. Static Class fields, filled on demand by class$, cache every parameter and return
 * type. Failures leave as an Error, a RuntimeException or a NamingException; any other checked
 * exception, marshalling failures included, is wrapped in RemoteRuntimeException.
 */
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
import javax.naming.Context;
import javax.naming.directory.DirContext;
import java.util.Hashtable;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * Each public operation below maps to exactly one slot of the reflection table, and the Method
 * from slot n is always sent together with the number n. The pairing of $method field and number
 * inside a method must therefore stay in step with the order ensureInitialized fills. No result is
 * cached, so two identical calls make two round trips. The methods are written in several code
 * shapes, but all share one order of steps and one exception mapping.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {

   /**
    * $method_0 through $method_54 hold one reflected interface method per remote operation. The
    * number in each name is both its slot in methods and the index passed next to it to
    * getOutboundRequest. All start null and are assigned only in ensureInitialized. Both
    * constructors run that fill, so the fields are set by the time a stub method can be called on
    * an instance.
    */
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
	 * This array initializer runs when the class is initialised, before any $method field has been
	 * assigned, so it copies 55 nulls rather than methods. That is why ensureInitialized assigns
	 * both the field and methods[n] for every slot; assigning only the field would leave this
	 * table full of nulls. The length, 55, has to cover the highest index used, 54 for
	 * unbind(Name).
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
	 * Shared static monitor for the one-time fill, so concurrent first constructions across all
	 * instances resolve the table only once. It is assigned only here.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Set to true only as the very last step of a complete fill. Because the field is volatile, a
	 * thread that reads true also sees every $method and methods[n] assignment made before that
	 * write, which is what allows the unsynchronised first check in ensureInitialized to return
	 * early.
	 */
	private static volatile boolean initialized = false;

   private static final boolean verbose_methods = false;

	/**
	 * Holds 4, the same number get_weblogic_template_version returns. That method returns the
	 * literal rather than this constant, so changing one does not change the other.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	// standard constructor
	public DirContextWrapper_WLStub() {
		// Externalizable requires a public no-argument constructor, so this one allows the stub to
		// be created before it is given any state. Filling the table here ensures the $method
		// fields are set before any stub method on the new instance reads them.
		ensureInitialized();
	}

	// constructor that takes an RemoteReference 
	public DirContextWrapper_WLStub(RemoteReference ror) throws RemoteException {
		// The super call has to come first in Java, so the reference is handed to AbstractStub
		// before the shared table is checked and, on the first construction, filled.
		super(ror);
		ensureInitialized();
	}

	/****** Method: public Object javax.naming.Context.addToEnvironment(String, Object) throws NamingException *********/

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		// The outer try exists only to hand any Throwable to rethrow$. The inner handler has
		// already narrowed failures to Error, RuntimeException or NamingException, so this layer
		// rethrows those unchanged instead of adding another wrapper.
		try {
			Object result = null;
			Transaction tx = null;

			try {
				// This is assigned inside the try whose finally calls forceResume, so the
				// Transaction returned by forceSuspend is handed back on every exit path. If
				// forceSuspend itself throws, tx is still null when forceResume runs.
				tx = TxHelper.getTransactionManager().forceSuspend();
				InboundResponse inboundresponse = null;
				try {
					final OutboundRequest request;
					try {
						// Slot 0 was resolved as Context.addToEnvironment(String, Object), and the
						// Method and the number 0 must name the same slot. An IOException while
						// the request is obtained or filled lands in the MarshalException branch
						// below.
						request = ror.getOutboundRequest($method_0, 0);
						MsgOutput out = request.getMsgOutput();
						// marshal the args
						out.writeObject(propName, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
						// propName goes first as a String, then propVal as an Object, following
						// the Java signature. The second argument is typed Object, so whatever
						// value the caller supplies is handed to MsgOutput as given.
						out.writeObject(propVal, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					} catch (RemoteException e) {
						throw e;
					} catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}

					// This is assigned only after sendReceive returns a reply. If the send fails,
					// inboundresponse stays null and the finally below has nothing to close.
					inboundresponse = request.sendReceive();
					try {
						// unmarshal the return
						result = inboundresponse.getMsgInput().readObject(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
					} catch (IOException e) {
						// A stream failure and an unknown class in the reply both become
						// UnmarshalException. That is a checked RemoteException rather than a
						// NamingException, so the handler just below wraps it. A reply naming a
						// class the client cannot load therefore reaches the caller as a
						// RemoteRuntimeException whose cause is the UnmarshalException.
						throw new UnmarshalException("Unmarshalling return", e);
					} catch (ClassNotFoundException e) {
						throw new UnmarshalException("Unmarshalling return", e);
					}
				} catch (Throwable ex) {
					// The tests run in this order so that unchecked failures keep their identity.
					// An Error or RuntimeException is rethrown as it is, then a NamingException,
					// the one checked exception the interface method declares. Because this clause
					// catches Throwable, it also receives the MarshalException and
					// UnmarshalException thrown just above.
					if (ex instanceof Error) {
						throw (Error) ex;
					} else if (ex instanceof RuntimeException) {
						throw (RuntimeException) ex;
					} else if (ex instanceof NamingException) {
						throw (NamingException) ex;
					} else {
						// Any other checked exception ends here, for example the marshalling and
						// unmarshalling exceptions raised above. The original is kept as the
						// cause, so the underlying failure can still be inspected by the caller.
						throw new RemoteRuntimeException("Undeclared checked exception", ex);
					}
				} finally {
					try {
						// Closing in a finally releases the reply whether unmarshalling succeeded
						// or threw. An IOException from close is dropped, so it cannot replace an
						// exception already in flight or discard a value already read into result.
						if (inboundresponse != null)
							inboundresponse.close();
					} catch (IOException e) {
						// Ignore
					}
				}
			} finally {
				// This outer finally runs after the inner one has closed the reply. The caller's
				// transaction is therefore resumed only once the remote exchange is entirely
				// finished, on both normal and exceptional exits.
				TxHelper.getTransactionManager().forceResume(tx);
			}

			// Reached only when no exception escaped, so result holds the value unmarshalled from
			// the reply.
			return result;
		} catch (Throwable undeclared) {
			// rethrow$ never returns normally. The throw in front of the call tells Java that this
			// path ends, so the method needs no return statement after it.
			throw rethrow$(undeclared);
		}
	}

	/****** Method: public void javax.naming.Context.bind(String, Object) throws NamingException *********/
	public void bind(String name, Object obj) throws NamingException {
		// This is the same exchange as the value-returning stubs, minus the read of a return value
		// and minus the rethrow$ layer: the exceptions mapped below leave the method directly. It
		// goes through slot 36, Context.bind(String, Object).
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					// Slot 36 is the two-argument bind declared on Context. Slot 37 is the
					// DirContext form with attributes, used by the overload that follows.
					request = ror.getOutboundRequest($method_36, 36);
					MsgOutput out = request.getMsgOutput();
					// marshal the args
					out.writeObject(name, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
					// obj is written as java.lang.Object, so whether it can travel is decided by
					// MsgOutput. If writing it fails with an IOException, that becomes
					// MarshalException here and then, through the handler below,
					// RemoteRuntimeException for the caller.
					out.writeObject(obj, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					// This try covers both getOutboundRequest and the writes, so an IOException
					// from either is reported with the marshalling message. A RemoteException from
					// either is rethrown as it is by the branch before this one.
					throw new MarshalException("error marshalling arguments", e);
				}

				// The void operations read no result; the reply is kept so the finally closes it.
				inboundresponse = request.sendReceive();
			} catch (Throwable ex) {
				// Same mapping as in every stub: Error, then RuntimeException, then
				// NamingException pass through, and everything else is wrapped with the cause
				// kept.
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
			// The caller's transaction is resumed after the reply is closed. For a void call that
			// is the only step left before returning.
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.directory.DirContext.bind(String, Object, Attributes) throws NamingException *********/
	public void bind(String name, Object obj, Attributes attrs) throws NamingException {
		// DirContext bind with attributes, slot 37. The name, the object and the Attributes are
		// written in that order, and nothing is read back from the reply.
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
					// attrs is written as Attributes after obj, following the DirContext
					// signature. Moving this write would change the order in which the values
					// appear in the request.
					out.writeObject(attrs, class$javax$naming$directory$Attributes == null ? (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")) : class$javax$naming$directory$Attributes);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				inboundresponse = request.sendReceive();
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
			// This runs even when sendReceive or one of the writes throws, so forceResume is
			// called whether or not the bind succeeded.
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.Context.bind(javax.naming.Name, Object) throws NamingException *********/
	public void bind(Name name, Object obj) throws NamingException {
		// Name-based counterpart of bind(String, Object), slot 38, resolved from Context with a
		// javax.naming.Name parameter. The Name is written typed as Name, not turned into a string
		// first.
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
					// An IOException while preparing the request becomes MarshalException. Because
					// bind declares only NamingException, the handler below later wraps it in
					// RemoteRuntimeException.
					throw new MarshalException("error marshalling arguments", e);
				}

				inboundresponse = request.sendReceive();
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
		// DirContext bind by Name with attributes, slot 39. It writes three values and, like every
		// void stub here, reads nothing from the reply before closing it.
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
					// The Attributes go last, after the Name and the object, in the order of the
					// DirContext signature.
					out.writeObject(attrs, class$javax$naming$directory$Attributes == null ? (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")) : class$javax$naming$directory$Attributes);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				inboundresponse = request.sendReceive();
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
			// forceResume receives exactly the object forceSuspend returned, and it is called
			// whether or not the bind succeeded.
			TxHelper.getTransactionManager().forceResume(tx);
		}

		return;
	}

	/****** Method: public void javax.naming.Context.close() throws NamingException *********/
	public void close() throws NamingException {
		// Remote close with no arguments, through slot 40, which was resolved with an empty
		// parameter list. The class declares no instance fields, so the only effect here is the
		// request itself; nothing local is released.
		Transaction tx = null;

		try {
			tx = TxHelper.getTransactionManager().forceSuspend();
			InboundResponse inboundresponse = null;
			try {
				final OutboundRequest request;
				try {
					// getMsgOutput is never called, because there is nothing to write for close.
					request = ror.getOutboundRequest($method_40, 40);
				} catch (RemoteException e) {
					throw e;
				} catch (IOException e) {
					// No writes happen in this try, so an IOException here can only come from
					// getOutboundRequest. It is still reported with the marshalling message.
					throw new MarshalException("error marshalling arguments", e);
				}

				inboundresponse = request.sendReceive();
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
		// Like addToEnvironment, this stub wraps the whole exchange in a try that hands failures
		// to rethrow$. Slot 6 is Context.composeName(String, String).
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
						// Both strings use the same cached String class. name must be written
						// before prefix, as in the Java signature.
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

			// A null reply is returned as null, since the cast above accepts it.
			return result;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Type cache shared by every stub method and by ensureInitialized. Each field starts null and
	 * is filled on first use through the idiom x == null ? (x = class$(name)) : x, so each name is
	 * normally looked up once. A name that cannot be resolved surfaces as NoClassDefFoundError
	 * from class$.
	 */
	static Class class$java$lang$String;
	static Class class$java$lang$Object;
	static Class class$javax$naming$directory$Attributes;
	static Class class$javax$naming$Name;
	static Class class$javax$naming$Context;
	static Class class$javax$naming$directory$DirContext;
	/**
	 * The array fields take JVM descriptor names, such as "[Ljava.lang.Object;" for Object[]. That
	 * is the form Class.forName accepts for array types.
	 */
	static Class array$Ljava$lang$Object;
	static Class class$javax$naming$directory$SearchControls;
	static Class array$Ljava$lang$String;
	static Class array$Ljavax$naming$directory$ModificationItem;
	/**
	 * Hashtable, NameParser and NamingEnumeration are used only as expected types when reading
	 * replies, never as parameter types.
	 */
	static Class class$java$util$Hashtable;
	static Class class$javax$naming$NameParser;
	static Class class$javax$naming$NamingEnumeration;



	/**
	 * Name form of composeName, slot 11. This shape declares request, result and response up front
	 * and keeps result as Object until the final return, so the cast to Name runs after the
	 * transaction has been resumed.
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
					// Slot 11 is Context.composeName(Name, Name) and slot 6 is the String
					// overload, so the two overloads are not next to each other in the table.
					request = ror.getOutboundRequest($method_11, 11);
					// The inner try covers the argument writes and the enclosing one also covers
					// getOutboundRequest. Both turn an IOException into MarshalException and let a
					// RemoteException through, so a failure to obtain the request looks the same
					// to the caller as a failure to write.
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
				response = request.sendReceive();
				try {

					// The reply is read with Name as the expected type but stored as Object.
					// Nothing checks its type until the cast at the end.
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
				// response is still null when the failure came before sendReceive returned, so
				// only a reply that was actually received is closed. The empty catch keeps a close
				// error from masking the outcome.
				if (response != null)
					try {

						response.close();
					} catch (IOException $e) {
					}
			}
		} finally {
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		// The cast sits outside the exception mapping, so a reply of the wrong type throws
		// ClassCastException directly from here, after the transaction has already been resumed.
		return (Name) result;
	}



	/**
	 * Forwards Context.createSubcontext(String) through slot 9 and returns the reply cast to
	 * Context. It has the same shape as composeName(Name, Name).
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

					// The reply is read with javax.naming.Context as the expected type, the
					// declared return type of this overload. The cast to Context happens only at
					// the return.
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
			// The transaction is resumed before the cast below, so even a ClassCastException
			// leaves the caller's transaction restored.
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (Context) result;
	}



	/**
	 * DirContext form with attributes, slot 30. It returns DirContext where the one-argument
	 * overload returns Context, matching the two interface signatures.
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
						// The Attributes argument follows the name. A null attrs is passed to
						// writeObject unchanged.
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

					// The reply is read with the DirContext class as the expected type, consistent
					// with the DirContext return type of this overload.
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
	 * slot 10, the Name counterpart of the String overload at slot 9. The request and the reply
	 * handling are identical apart from the Name-typed argument.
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
						// The Name is written with javax.naming.Name as its declared type, taken
						// from the shared cache.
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
			// This forceResume pairs with the forceSuspend at the top of this method. Keeping both
			// in the same try/finally is what guarantees it runs on every exit.
			TxHelper.getTransactionManager().forceResume(associatedTransaction);
		}

		return (Context) result;
	}



	/**
	 * slot 31, DirContext createSubcontext by Name with attributes. This is the last of the four
	 * createSubcontext stubs, whose slots are 9, 10, 30 and 31.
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
						// The attributes are written second, after the Name, matching the
						// DirContext parameter order.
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

		// A null reply is returned as null, since the cast accepts it.
		return (DirContext) result;
	}



	/**
	 * Forwards Context.destroySubcontext(String), slot 41. There is no return value, so the
	 * request and reply locals are declared inside the suspended region and nothing is read from
	 * the reply.
	 */
	@Override
    public void destroySubcontext(String name) throws NamingException {
		Transaction associatedTransaction = null;
		try {
			associatedTransaction = TxHelper.getTransactionManager().forceSuspend();
			OutboundRequest request = null;
			InboundResponse response = null;
			try {

				try {
					request = ror.getOutboundRequest($method_41, 41);
					try {

						MsgOutput msgOutput = request.getMsgOutput();
						// The single String argument is the only value written for this call.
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
				// The reply is closed only if sendReceive returned one. A close failure is
				// swallowed so that it cannot replace an exception from the call itself.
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
	 * Name counterpart of destroySubcontext(String), slot 42, with the same void shape.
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
						// The Name is written typed as Name, so its own serialized form is sent
						// rather than a string rendering.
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



   // Resolves the reflected Context/DirContext methods once and stores them in the methods table.
   private static void ensureInitialized() {
      // Fast path: once a fill has completed, callers return here without taking the lock, which
      // keeps the check in every constructor cheap.
      if(initialized) {
         return;
      }
      try {
         // The second check under the lock covers a thread that lost the race. It waited while
         // another thread filled the table and must not redo the work.
         synchronized(lock) {
            if(initialized) {
               return;
            }
         // Each slot resolves its declaring interface through the class cache, then calls
         // getMethod with the exact parameter types. Slot 0 is Context.addToEnvironment(String,
         // Object). If the interface on the classpath lacks a signature, getMethod throws
         // NoSuchMethodException and the fill stops at that slot.
         $method_0 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("addToEnvironment", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[0] = $method_0;
         $method_1 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookup", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[1] = $method_1;
         $method_2 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookup", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[2] = $method_2;
         $method_3 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookupLink", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[3] = $method_3;
         $method_4 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("lookupLink", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[4] = $method_4;
         $method_5 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("removeFromEnvironment", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[5] = $method_5;
         $method_6 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("composeName", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[6] = $method_6;
         // Methods with no parameters are looked up with new Class[0]. getNameInNamespace and
         // getEnvironment take slots 7 and 8 this way, and close takes slot 40 later.
         $method_7 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameInNamespace", new Class[0]);
         methods[7] = $method_7;
         $method_8 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getEnvironment", new Class[0]);
         methods[8] = $method_8;
         $method_9 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("createSubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[9] = $method_9;
         $method_10 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("createSubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[10] = $method_10;
         $method_11 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("composeName", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[11] = $method_11;
         $method_12 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameParser", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[12] = $method_12;
         $method_13 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("getNameParser", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[13] = $method_13;
         $method_14 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("list", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[14] = $method_14;
         $method_15 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("list", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[15] = $method_15;
         $method_16 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("listBindings", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[16] = $method_16;
         $method_17 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("listBindings", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[17] = $method_17;
         // Slots 18 to 35 are all resolved from DirContext. Slot 18, search(String, String,
         // Object[], SearchControls), needs the Object[] class, which is taken from
         // array$Ljava$lang$Object by its descriptor name.
         $method_18 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.Object;")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[18] = $method_18;
         $method_19 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[19] = $method_19;
         $method_20 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[20] = $method_20;
         // Lookups with a String[] of attribute ids use array$Ljava$lang$String. Slots 21, 25, 27
         // and 29 share that array type.
         $method_21 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[21] = $method_21;
         $method_22 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.Object;")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[22] = $method_22;
         $method_23 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.SearchControls"))});
         methods[23] = $method_23;
         $method_24 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[24] = $method_24;
         $method_25 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("search", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[25] = $method_25;
         $method_26 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[26] = $method_26;
         $method_27 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[27] = $method_27;
         $method_28 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[28] = $method_28;
         $method_29 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljava.lang.String;"))});
         methods[29] = $method_29;
         // createSubcontext with attributes is resolved from DirContext at slots 30 and 31, while
         // the forms without attributes at slots 9 and 10 are looked up on Context.
         $method_30 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("createSubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[30] = $method_30;
         $method_31 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("createSubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[31] = $method_31;
         $method_32 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchema", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[32] = $method_32;
         $method_33 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchema", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[33] = $method_33;
         $method_34 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchemaClassDefinition", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[34] = $method_34;
         $method_35 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("getSchemaClassDefinition", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[35] = $method_35;
         // Slots 36 to 39 alternate interfaces for the four bind overloads: 36 and 38 are
         // Context.bind without attributes, and 37 and 39 are DirContext.bind with them. The
         // rebind overloads at slots 47 to 50 repeat the same alternation.
         $method_36 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("bind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[36] = $method_36;
         $method_37 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("bind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[37] = $method_37;
         $method_38 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("bind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[38] = $method_38;
         $method_39 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("bind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[39] = $method_39;
         $method_40 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("close", new Class[0]);
         methods[40] = $method_40;
         $method_41 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("destroySubcontext", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[41] = $method_41;
         $method_42 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("destroySubcontext", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[42] = $method_42;
         $method_43 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljavax.naming.directory.ModificationItem;"))});
         methods[43] = $method_43;
         // Integer.TYPE is the Class of primitive int, which modifyAttributes takes as its
         // operation code. Asking for Integer.class would not match the int parameter, and
         // getMethod would throw. Slot 46 uses it the same way.
         $method_44 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), Integer.TYPE, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[44] = $method_44;
         $method_45 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("[Ljavax.naming.directory.ModificationItem;"))});
         methods[45] = $method_45;
         $method_46 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("modifyAttributes", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), Integer.TYPE, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[46] = $method_46;
         $method_47 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rebind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[47] = $method_47;
         $method_48 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("rebind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[48] = $method_48;
         $method_49 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rebind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object"))});
         methods[49] = $method_49;
         $method_50 = (class$javax$naming$directory$DirContext != null ? class$javax$naming$directory$DirContext : (class$javax$naming$directory$DirContext = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.DirContext"))).getMethod("rebind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.Object")), class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.directory.Attributes"))});
         methods[50] = $method_50;
         $method_51 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rename", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[51] = $method_51;
         $method_52 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("rename", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name")), class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[52] = $method_52;
         $method_53 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("unbind", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("java.lang.String"))});
         methods[53] = $method_53;
         // Slot 54, unbind(Name), is the highest index, so methods needs exactly 55 entries.
         $method_54 = (class$javax$naming$Context != null ? class$javax$naming$Context : (class$javax$naming$Context = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Context"))).getMethod("unbind", new Class[]{class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = weblogic.jndi.remote.DirContextWrapper_WLStub.class$("javax.naming.Name"))});
         methods[54] = $method_54;
            // If any lookup above throws, this assignment is skipped and the flag stays false, so
            // the next caller retries the whole fill. Slots already written keep their values in
            // the meantime.
            initialized = true;
         }
      }
      catch(NoSuchMethodException noSuchMethodException) {
         // A missing interface method is treated as a linkage problem and rethrown as the Error
         // NoSuchMethodError, carrying the exception's text. The constructor that triggered the
         // fill fails with it.
         throw new NoSuchMethodError(noSuchMethodException.toString());
      }
   }



   /**
    * Forwards DirContext.getAttributes(String) through slot 26. Here the return happens inside the
    * try, so one shared finally closes the reply and resumes the transaction after the value is
    * read but before the caller receives it.
    */
   public Attributes getAttributes(String name) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_26, 26);

               try {
                  // The String argument is written straight to the request's MsgOutput, without a
                  // local reference to the output.
                  request.getMsgOutput().writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            // If this throws, response stays null and the shared finally skips the close.
            response = request.sendReceive();

            try {
               // The cast to Attributes is inside the unmarshalling try, but ClassCastException is
               // not caught there. A reply of another type therefore leaves through the
               // RuntimeException branch below, unwrapped.
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            // Declared and unchecked exceptions pass through; anything else is wrapped.
            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               // Catching the mapped exception and throwing it again leaves it unchanged.
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         // Rethrowing a Throwable compiles under a NamingException-only throws clause because of
         // Java's precise rethrow: the only checked exception the try can raise is
         // NamingException, since everything else was mapped or wrapped inside.
         throw outer;
      } finally {
         // In this single finally the close comes before forceResume. Its IOException is caught so
         // that forceResume still runs even when close fails.
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



   /**
    * Same shape as getAttributes(String) with the attribute-id filter added, slot 27.
    */
   public Attributes getAttributes(String name, String[] attrIds) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_27, 27);

               try {
                  MsgOutput msgOutput = request.getMsgOutput();
                  msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // attrIds is written as a String[] using array$Ljava$lang$String. A null array
                  // is handed to writeObject as null, not replaced with an empty one.
                  msgOutput.writeObject(attrIds, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         // This runs on success, on the mapped exceptions and on anything else that escapes, so
         // the transaction is always handed back.
         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



   /**
    * Name form of getAttributes, slot 28. The Name is written typed as Name and the reply is read
    * as Attributes.
    */
   public Attributes getAttributes(Name name) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_28, 28);

               try {
                  request.getMsgOutput().writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               // As in the String overload, a wrong reply type fails the cast and leaves as an
               // unwrapped ClassCastException.
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



   /**
    * slot 29, the last of the four getAttributes slots, 26 to 29. They are ordered as String,
    * String with ids, Name, and Name with ids.
    */
   public Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_29, 29);

               try {
                  MsgOutput msgOutput = request.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  // The id array follows the Name, in the order of the DirContext signature.
                  msgOutput.writeObject(attrIds, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



   /**
    * Fetches the environment table from the remote side through slot 8, with no arguments. The
    * reply is read as java.util.Hashtable and returned as the raw type the Context signature uses.
    */
   public Hashtable getEnvironment() throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Hashtable environment;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            // The index is kept in a byte local and widened to int for the call. Every index used
            // here, up to 54, fits in a byte.
            byte methodIndex = 8;

            OutboundRequest request;
            try {
               // Only getOutboundRequest runs in this try, since there are no arguments to write.
               // Its IOException is still labelled as a marshalling error.
               request = this.ror.getOutboundRequest($method_8, methodIndex);
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               // A reply that is not a Hashtable fails the cast with ClassCastException, which the
               // handler below rethrows without wrapping.
               environment = (Hashtable)response.getMsgInput().readObject(class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return environment;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



   /**
    * Forwards Context.getNameInNamespace through slot 7, with no arguments and a String result.
    * Slots 7 and 8 are the two getters without parameters.
    */
   public String getNameInNamespace() throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      String nameInNamespace;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            // Same byte-local pattern as getEnvironment, here with index 7.
            byte methodIndex = 7;

            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_7, methodIndex);
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               // A null reply is returned as null. A reply of another type fails the String cast.
               nameInNamespace = (String)response.getMsgInput().readObject(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return nameInNamespace;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }



    /**
     * Another shape: the request and reply locals are declared before the transaction is detached,
     * the NameParser is returned from inside the try, and the reply is closed in the inner finally
     * before the outer finally resumes the transaction. Uses slot 12.
     */
    public NameParser getNameParser(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            // Slot 12 takes the String name and slot 13 the Name. Both were resolved from
            // Context.getNameParser.
            outputStub = ror.getOutboundRequest($method_12, 12);

            try {
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

            try {
                // The NameParser is returned straight from the try. The inner finally then closes
                // the reply and the outer finally resumes the transaction, both before the caller
                // gets the value.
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
                // A ClassCastException from the cast above arrives here as a RuntimeException and
                // is rethrown unchanged.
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

                // inputStub is null when the failure happened before sendReceive returned, so only
                // an actual reply is closed.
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
     * Name counterpart of getNameParser(String), slot 13, with the same shape and ordering of
     * cleanup.
     */
    public NameParser getNameParser(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            outputStub = ror.getOutboundRequest($method_13, 13);

            try {
                // The Name argument is written typed as Name before the request is sent.
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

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
     * Forwards DirContext.getSchema(String) through slot 32 and returns the reply read as
     * DirContext.
     */
    public DirContext getSchema(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            outputStub = ror.getOutboundRequest($method_32, 32);

            try {
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

            try {
                // The reply is read with DirContext as the expected type and cast to it. A
                // mismatch leaves as ClassCastException through the handler below.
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
     * Name form of getSchema, slot 33, with identical handling apart from the argument type.
     */
    public DirContext getSchema(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            outputStub = ror.getOutboundRequest($method_33, 33);

            try {
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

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
        // This runs after the inner finally has closed the reply, even when the schema read
        // failed.
        TxHelper.getTransactionManager().forceResume(tx);
    }


}



    /**
     * Forwards DirContext.getSchemaClassDefinition(String) through slot 34, returning the reply as
     * DirContext.
     */
    public DirContext getSchemaClassDefinition(String s) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            outputStub = ror.getOutboundRequest($method_34, 34);

            try {
                // Only the String name is written. The reply is expected to decode to a
                // DirContext.
                outputStub.getMsgOutput().writeObject(s,
                             class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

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
     * Name form of getSchemaClassDefinition, slot 35. This is the last of the slots 18 to 35 that
     * are resolved from DirContext alone.
     */
    public DirContext getSchemaClassDefinition(Name nm) throws NamingException {
        OutboundRequest outputStub = null;
        InboundResponse inputStub = null;

        Transaction tx = null;

        try {
        // suspend the caller's transaction for the duration of the remote call
        tx = TxHelper.getTransactionManager().forceSuspend();

        try {
            outputStub = ror.getOutboundRequest($method_35, 35);

            try {
                outputStub.getMsgOutput().writeObject(nm,
                             class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            } catch (RemoteException e) {
                    throw e;
            } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
            }


            inputStub = outputStub.sendReceive();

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
     * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION. Being final, it cannot be
     * overridden to report another value.
     */
    protected final int get_weblogic_template_version() { return 4; }



    /**
     * Stub implementation for <code>list(String)</code>.
     */
    public NamingEnumeration list(String name) throws NamingException {
        // Forwards Context.list(String) through slot 14. This shape mirrors addToEnvironment: the
        // exchange sits in a try whose catch hands everything to rethrow$, and the
        // NamingEnumeration cast happens after the transaction is resumed.
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // The request local is declared inside the inner try, so it is out of scope in
                    // the handlers. Only resp has to be visible to the finally.
                    OutboundRequest req = ror.getOutboundRequest($method_14, 14);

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
                        // The reply is read with NamingEnumeration as the expected type and held
                        // as Object until the cast at the return.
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
                // The transaction is resumed before the cast below, whatever the outcome of the
                // exchange.
                TxHelper.getTransactionManager().forceResume(t);
            }
            // A wrong reply type throws ClassCastException here, after forceResume. The outer
            // catch passes it through rethrow$ unchanged.
            return (NamingEnumeration) retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



    /**
     * Stub implementation for <code>list(Name)</code>.
     */
    public NamingEnumeration list(Name name) throws NamingException {
        // Name form of list, slot 15, with the same shape as list(String).
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    OutboundRequest req = ror.getOutboundRequest($method_15, 15);

                    try {
                        // The Name is written typed as Name. It is the only value sent for this
                        // call.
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
        // Forwards Context.listBindings(String) through slot 16. Like list it returns the reply as
        // NamingEnumeration, cast after the transaction is resumed.
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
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

                    // Assigning resp only after sendReceive returns lets the finally tell whether
                    // there is a reply to close.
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
        // Name form of listBindings, slot 17. Slots 14 to 17 cover list and listBindings, with
        // String before Name in each pair.
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
                    OutboundRequest req = ror.getOutboundRequest($method_17, 17);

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
                        // The reply is held as Object here. The NamingEnumeration cast waits until
                        // after forceResume.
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
        // Forwards Context.lookup(String) through slot 1. The result is returned as Object without
        // any cast, so no ClassCastException can arise in this stub; whatever type the reply
        // decodes to is what the caller gets.
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();
                try {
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

                    // The reply arrives here. Reading it below is the only place an
                    // UnmarshalException can come from in this method.
                    resp = req.sendReceive();

                    try {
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
            // A null reply is returned as null.
            return retVal;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



    /**
     * Stub implementation for <code>lookup(Name)</code>.
     */
    public Object lookup(Name name) throws NamingException {
        // Name form of lookup, slot 2. Slots 1 and 2 are the two lookup overloads, directly after
        // addToEnvironment at slot 0.
        try {
            InboundResponse resp = null;
            Object retVal = null;
            Transaction t = null;
            try {
                t = TxHelper.getTransactionManager().forceSuspend();

                try {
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
                        // The reply is read with Object as the expected type, the same as the
                        // String overload.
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
    * Forwards Context.lookupLink(String) through slot 3. It uses the nested-try shape with the
    * result returned from inside the try.
    */
   public Object lookupLink(String s) throws NamingException {
      Object o = null;
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_3, 3);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // Once this returns, the finally below is responsible for closing the reply.
            response = outboundRequest.sendReceive();

            Object result;
            try {
               result = response.getMsgInput().readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            // Returned from inside the try, so the inner finally closes the reply and the outer
            // finally resumes the transaction before the value reaches the caller.
            return result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else if (e instanceof NamingException) {
               throw (NamingException)e;
            } else {
               throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Name form of lookupLink, slot 4, with the same shape and an Object result.
    */
   public Object lookupLink(Name name) throws NamingException {
      Object o = null;
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_4, 4);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  // The Name is written typed as Name. An IOException here becomes
                  // MarshalException and is later wrapped in RemoteRuntimeException.
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();

            Object result;
            try {
               result = response.getMsgInput().readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            return result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else if (e instanceof NamingException) {
               throw (NamingException)e;
            } else {
               throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Forwards DirContext.modifyAttributes(String, int, Attributes) through slot 44. Slot 43
    * belongs to the ModificationItem[] overload that follows, so the table order differs from the
    * order of methods in this class.
    */
   public void modifyAttributes(String s, int i, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_44, 44);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // The operation code goes out as a raw int between the name and the attributes,
                  // through writeInt rather than writeObject. It is not range-checked here, so any
                  // int value is sent exactly as given.
                  msgOutput.writeInt(i);
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            // Separate if tests replace the else-if chain used by other stubs. Each branch throws,
            // so the first matching test wins and the checking order is the same.
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            // Reached only by checked exceptions other than NamingException, chiefly the
            // MarshalException raised above.
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Forwards DirContext.modifyAttributes(String, ModificationItem[]) through slot 43, with no
    * return value.
    */
   public void modifyAttributes(String s, ModificationItem[] items) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_43, 43);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // The item array is written as ModificationItem[], using that array class's
                  // descriptor name. Its elements are not inspected here.
                  msgOutput.writeObject(items, array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = class$("[Ljavax.naming.directory.ModificationItem;")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Name form with an int operation code, slot 46. Its sibling with a ModificationItem[] is slot
    * 45, again the reverse of the order in this class.
    */
   public void modifyAttributes(Name name, int i, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_46, 46);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  // Like the String overload, the code is written as a primitive int between the
                  // Name and the attributes.
                  msgOutput.writeInt(i);
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Name form with a ModificationItem[], slot 45. It is the last of the four modifyAttributes
    * stubs, whose slots are 43 to 46.
    */
   public void modifyAttributes(Name name, ModificationItem[] items) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_45, 45);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  // The array follows the Name. A null array is passed to writeObject unchanged.
                  msgOutput.writeObject(items, array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = class$("[Ljavax.naming.directory.ModificationItem;")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Forwards Context.rebind(String, Object) through slot 47. The shape is void: it writes two
    * values and only closes the reply.
    */
   public void rebind(String s, Object o) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_47, 47);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // The bound object is typed Object on the wire, exactly as in bind. An
                  // IOException while writing it becomes MarshalException.
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * DirContext rebind with attributes, slot 48. As with bind, the attribute-carrying overloads
    * come from DirContext and the others from Context.
    */
   public void rebind(String s, Object o, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_48, 48);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
                  // The attributes are the third value, after the name and the object.
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Name form of rebind without attributes, slot 49, resolved from Context.
    */
   public void rebind(Name name, Object o) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_49, 49);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  // The object follows the Name and is written typed as Object.
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



   /**
    * Name form of rebind with attributes, slot 50. This is the last of the rebind slots, 47 to 50.
    */
   public void rebind(Name name, Object o, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_50, 50);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
                  // The attributes are written last, in the order of the DirContext signature.
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }



    /**
     * Forwards Context.removeFromEnvironment(String) through slot 5 and returns the reply as
     * Object without a cast. ret starts null and is only assigned once the reply has been read.
     */
    @Override
    public Object removeFromEnvironment(String arg_1)
            throws NamingException {
        Object ret = null;
        InboundResponse response = null;
        Transaction tx = null;
        try {
            // the remote call runs outside the caller's transaction
            tx = TxHelper.getTransactionManager().forceSuspend();
            try {
                // The request is local to this try, so the handlers and the finally see only
                // response.
                OutboundRequest request = ror.getOutboundRequest($method_5, 5);
                try {
                    MsgOutput msg = request.getMsgOutput();
                    msg.writeObject(arg_1,
                            (class$java$lang$String != null ? class$java$lang$String :
                                    (class$java$lang$String = class$("java.lang.String"))));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
                response = request.sendReceive();
                try {
                    // Because the reply is read with Object as the expected type and no cast
                    // follows, only the read itself can fail here.
                    ret = response.getMsgInput()
                            .readObject((class$java$lang$Object != null ? class$java$lang$Object :
                                    (class$java$lang$Object = class$("java.lang.Object"))));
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

        // Reached only on success, so ret is the unmarshalled value, or null if the reply held
        // null.
        return ret;

    }




    /**
     * Forwards Context.rename(String, String) through slot 51. This is a void exchange with two
     * String arguments.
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

                    // arg_1 is written first and arg_2 second, matching rename's parameter order.
                    // Swapping the two writes would exchange the two names in the request.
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
                response = request.sendReceive();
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
     * Name form of rename, slot 52, with the same two-value write order.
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

                    // Both Names are written with the Name class as their declared type, first
                    // arg_1 and then arg_2.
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
                response = request.sendReceive();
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
     * Forwards DirContext.search(String, String, SearchControls) through slot 19. The method is
     * placed before the slot 18 overload in this class, but the table order comes from
     * ensureInitialized.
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

                    // SearchControls is written last. A null controls object is passed to
                    // writeObject unchanged.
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
                    // The cast to NamingEnumeration is inside the unmarshalling try but is not
                    // caught there. A wrong reply type leaves as ClassCastException through the
                    // RuntimeException branch.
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
     * Forwards search with filter arguments, slot 18: a String name, a filter String, an Object[]
     * of arguments and SearchControls, written in that order.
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

                    // The filter arguments are written as Object[]. If writing the array fails
                    // with an IOException, the failure becomes MarshalException and reaches the
                    // caller as RemoteRuntimeException.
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
     * Forwards DirContext.search(String, Attributes) through slot 20, the attribute-matching
     * search without a list of returned ids.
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

                    // The matching attributes are written after the name, typed as Attributes.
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


  
  /**
   * Forwards search(String, Attributes, String[]) through slot 21. This shape returns the
   * NamingEnumeration from inside the try, so the reply is closed and the transaction resumed
   * after the value is read.
   */
  public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_21, 21);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            // The ids to return are written as a String[] after the matching attributes.
            msgOutput.writeObject(attributesToReturn, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          // The return inside the try still runs both finally blocks before the caller sees the
          // enumeration: first the close, then forceResume.
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        // Checked exceptions the interface does not declare are wrapped
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        // The original exception is kept as the cause of the wrapper.
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }


  
  /**
   * Forwards search(Name, String, SearchControls) through slot 23. The overload with filter
   * arguments, which follows it in this class, holds slot 22.
   */
  public NamingEnumeration search(Name name, String filter, SearchControls controls) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_23, 23);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            // The filter string sits between the Name and the controls, as in the DirContext
            // signature.
            msgOutput.writeObject(filter, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            msgOutput.writeObject(controls, class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }


  
  /**
   * Forwards search(Name, String, Object[], SearchControls) through slot 22, the Name counterpart
   * of slot 18.
   */
  public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls controls)
    throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_22, 22);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(filterExpr, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            // The filter arguments are written typed as Object[], third of the four values.
            msgOutput.writeObject(filterArgs, array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
            msgOutput.writeObject(controls, class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }


  
  /**
   * Forwards search(Name, Attributes) through slot 24, the Name counterpart of slot 20.
   */
  public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_24, 24);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            // The matching attributes follow the Name. Nothing else is written for this overload.
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }


  
  /**
   * Forwards search(Name, Attributes, String[]) through slot 25. This is the highest search slot;
   * the eight search overloads occupy slots 18 to 25.
   */
  public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_25, 25);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            // The attribute id array is the third value, written through the shared String[] class
            // field.
            msgOutput.writeObject(attributesToReturn, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }



   /**
    * Forwards Context.unbind(String) through slot 53, with a single String argument and nothing
    * read back.
    */
   public void unbind(String name) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest outboundRequest = null;

            try {
               outboundRequest = this.ror.getOutboundRequest($method_53, 53);

               try {
                  // The name is written straight to the request's MsgOutput. An IOException
                  // becomes MarshalException in the branch below.
                  outboundRequest.getMsgOutput().writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         // The transaction is resumed after the reply is closed, as in every stub.
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }



   /**
    * Name form of unbind, slot 54, the highest index in the table.
    */
   public void unbind(Name name) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest outboundRequest = null;

            try {
               outboundRequest = this.ror.getOutboundRequest($method_54, 54);

               try {
                  // The Name is written typed as Name and is the only value sent.
                  outboundRequest.getMsgOutput().writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }



   /**
    * Hands out the reflection table. Slot n is the interface method whose stub sends index n to
    * getOutboundRequest.
    */
   public Method[] wl_getMethods() {
      // The fill runs again here in case this is reached without a completed fill. After the first
      // success it returns at once.
      ensureInitialized();
      // The shared static array is returned as a reference, not as a new array built per call.
      return methods;
   }



   // Resolves a class by name for the cached class fields above.
   static Class class$(String className) {
      // Class.forName with one argument loads through this class's own defining loader, so every
      // cached type is resolved from the same loader as the stub.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes the Error NoClassDefFoundError, carrying only the message. The
         // stub methods' handlers rethrow Errors unwrapped.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }



   /**
    * Generic helper that rethrows any Throwable without wrapping it. It is declared to return
    * RuntimeException so that callers can write throw rethrow$(x) and satisfy Java's flow rules,
    * but it never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased, so this cast is unchecked and never fails. The original Throwable, checked or
      // not, propagates as it is, even though the caller's throws clause names only
      // NamingException.
      throw (T)thrown;
   }

}

/*
 * Client-side proxy for RemoteClientContext: each interface method becomes a numbered remote
 * request sent through the RemoteReference held by the AbstractStub base. A call suspends the
 * caller's transaction and opens an outbound request for the method's reflective Method object and
 * index. It then writes the arguments, waits for the reply with sendReceive and reads any result.
 * Finally it closes the response and resumes the transaction. The Method objects are looked up
 * once per class by ensureInitialized, which both constructors and wl_getMethods call. Indexes 0
 * to 4 must stay in step with the switch in the matching skeleton.
 */
package weblogic.t3.srvr;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import javax.transaction.Transaction;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class ClientContext_WLStub
extends AbstractStub
implements RemoteClientContext, Remote, Externalizable, Stub
{
	private static Method getParamsMethod;
	private static Method setHardDisconnectTimeoutMinsMethod;
	private static Method setIdleDisconnectTimeoutMinsMethod;
	private static Method setSoftDisconnectTimeoutMinsMethod;
	private static Method setVerboseMethod;
	/**
	 * Built during class initialization while the five fields above are still null, so it holds
	 * nulls until ensureInitialized fills each slot. An element's position equals the method
	 * number sent over the wire.
	 */
	private static Method methods[] = {
		getParamsMethod,
		setHardDisconnectTimeoutMinsMethod,
		setIdleDisconnectTimeoutMinsMethod,
		setSoftDisconnectTimeoutMinsMethod,
		setVerboseMethod
	};
	/**
	 * Guards the one-time reflective setup that all instances share.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Volatile, so a thread that reads true also sees the Method fields written before the flag
	 * was set.
	 */
	private static volatile boolean initialized = false;
	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	/**
	 * Both Class fields are filled on first use by the conditional expressions below and reused
	 * after that.
	 */
	static Class remoteClientContextClass;
	static Class t3ClientParamsClass;

	/**
	 * No-argument constructor, which Externalizable needs in order to read a stub back; it still
	 * runs the method lookup.
	 */
	public ClientContext_WLStub () {
		super();
		ensureInitialized();
	}

	public ClientContext_WLStub (RemoteReference ror) throws RemoteException {
		super(ror);
		ensureInitialized();
	}

	/**
	 * The flag is checked again inside the lock and set only after the reflective lookups, so only
	 * the first caller performs them and later callers wait until they are done.
	 */
	private static void ensureInitialized() {
		// Returns at once without locking after setup has finished.
		if (initialized) {
			return;
		}
		try {
			synchronized (lock) {
				if (initialized) {
					return;
				}
			// getMethod with an empty parameter array selects the no-argument getParams. Each
			// setter below is selected by its single int or boolean parameter type.
			getParamsMethod = (remoteClientContextClass != null ? remoteClientContextClass : (remoteClientContextClass = classForName("weblogic.t3.srvr.RemoteClientContext"))).getMethod("getParams", new Class[] { 
				
			});
			methods[0] = getParamsMethod;
			setHardDisconnectTimeoutMinsMethod = (remoteClientContextClass != null ? remoteClientContextClass : (remoteClientContextClass = classForName("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setHardDisconnectTimeoutMins", new Class[] { 
				int.class
			});
			methods[1] = setHardDisconnectTimeoutMinsMethod;
			setIdleDisconnectTimeoutMinsMethod = (remoteClientContextClass != null ? remoteClientContextClass : (remoteClientContextClass = classForName("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setIdleDisconnectTimeoutMins", new Class[] { 
				int.class
			});
			methods[2] = setIdleDisconnectTimeoutMinsMethod;
			setSoftDisconnectTimeoutMinsMethod = (remoteClientContextClass != null ? remoteClientContextClass : (remoteClientContextClass = classForName("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setSoftDisconnectTimeoutMins", new Class[] { 
				int.class
			});
			methods[3] = setSoftDisconnectTimeoutMinsMethod;
			setVerboseMethod = (remoteClientContextClass != null ? remoteClientContextClass : (remoteClientContextClass = classForName("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setVerbose", new Class[] { 
				boolean.class
			});
			methods[4] = setVerboseMethod;
				// Set last, so a failed lookup leaves the flag false and the next caller tries
				// again.
				initialized = true;
			}
		} catch (NoSuchMethodException e) {
			// Turns a missing interface method into an unchecked error, so the constructors need
			// not declare a checked exception.
			throw new NoSuchMethodError(e.toString());
		}
	}

	/**
	 * Sends method number 0 with no arguments and reads back one T3ClientParams object.
	 */
	public T3ClientParams getParams()
	throws weblogic.rmi.RemoteException {
		OutboundRequest req = null;
		InboundResponse invoke_res = null;
		Transaction current = null;
		try {
			// The caller's transaction stays suspended for the whole remote call. forceResume in
			// the outer finally restores it even when the call throws.
			current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
			T3ClientParams __result0 = null;
			try {
				try {
					try {
						req = ror.getOutboundRequest(getParamsMethod, 0);
					}
					catch (RemoteException e) {
						throw e;
					}
					catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}
					// no parameters to send
					invoke_res = req.sendReceive();
					try {
						__result0 = (T3ClientParams)
						invoke_res.getMsgInput().readObject((t3ClientParamsClass != null ? t3ClientParamsClass : (t3ClientParamsClass = classForName("weblogic.common.internal.T3ClientParams"))));
					}
					catch (IOException e) {
						throw new UnmarshalException("Unmarshalling return", e);
					}
					catch (ClassNotFoundException e) {
						throw new UnmarshalException("Unmarshalling return", e);
					}
				}
				catch (Throwable e) {
				if (e instanceof Error) {
					throw (Error) e;
				}
				if (e instanceof RuntimeException) {
					throw (RuntimeException) e;
				}
				if (e instanceof weblogic.rmi.RemoteException) {
					throw (weblogic.rmi.RemoteException) e;
				}

				throw new UnexpectedException("Undeclared checked exception", e);
				}
				// Returned from inside the try, so the finally below still closes the response
				// before the value reaches the caller.
				return __result0;
			} finally {
				
			// release response object
			try {
				// invoke_res is still null when the failure came before sendReceive returned, so
				// only a response that was actually received gets closed.
				if (invoke_res != null) {
					// Errors from close are ignored, so they cannot replace the call's own result
					// or exception.
					invoke_res.close();
				}
			}
			catch (IOException e2) { /* ignore */ }
			} // end of try-finally
		} finally { // of transaction
			weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
		}
	}

	protected final int get_weblogic_template_version () {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	/**
	 * Sends method number 1 with the minutes as a single int and reads nothing from the reply.
	 */
	public void setHardDisconnectTimeoutMins(int minutes)
	throws weblogic.rmi.RemoteException {
		OutboundRequest req = null;
		InboundResponse invoke_res = null;
		Transaction current = null;
		try {
			current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
			try {
				try {
					// The outer catches repeat the inner ones because getOutboundRequest can
					// itself throw IOException. In both places it becomes a MarshalException.
					req = ror.getOutboundRequest(setHardDisconnectTimeoutMinsMethod, 1);
					try {
						req.getMsgOutput().writeInt(minutes);
					}
					catch (RemoteException e) {
						throw e;
					}
					catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}
				}
				catch (RemoteException e) {
					throw e;
				}
				catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				// Waits for the server's reply even though no value is read from it.
				invoke_res = req.sendReceive();
			}
			catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			}
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			if (e instanceof weblogic.rmi.RemoteException) {
				throw (weblogic.rmi.RemoteException) e;
			}

			throw new UnexpectedException("Undeclared checked exception", e);
			} finally {
				
			// release response object
			try {
				if (invoke_res != null) {
					invoke_res.close();
				}
			}
			catch (IOException e2) { /* ignore */ }
			} // end of try-finally
		} finally { // of transaction
			weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
		}
	}

	/**
	 * Same sequence as setHardDisconnectTimeoutMins, but with method number 2.
	 */
	public void setIdleDisconnectTimeoutMins(int minutes)
	throws weblogic.rmi.RemoteException {
		OutboundRequest req = null;
		InboundResponse invoke_res = null;
		Transaction current = null;
		try {
			current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
			try {
				try {
					req = ror.getOutboundRequest(setIdleDisconnectTimeoutMinsMethod, 2);
					try {
						req.getMsgOutput().writeInt(minutes);
					}
					catch (RemoteException e) {
						throw e;
					}
					catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}
				}
				catch (RemoteException e) {
					throw e;
				}
				catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				invoke_res = req.sendReceive();
			}
			catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			}
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			if (e instanceof weblogic.rmi.RemoteException) {
				throw (weblogic.rmi.RemoteException) e;
			}

			throw new UnexpectedException("Undeclared checked exception", e);
			} finally {
				
			// release response object
			try {
				if (invoke_res != null) {
					invoke_res.close();
				}
			}
			catch (IOException e2) { /* ignore */ }
			} // end of try-finally
		} finally { // of transaction
			weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
		}
	}

	/**
	 * Same sequence again, with method number 3.
	 */
	public void setSoftDisconnectTimeoutMins(int minutes)
	throws weblogic.rmi.RemoteException {
		OutboundRequest req = null;
		InboundResponse invoke_res = null;
		Transaction current = null;
		try {
			current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
			try {
				try {
					req = ror.getOutboundRequest(setSoftDisconnectTimeoutMinsMethod, 3);
					try {
						req.getMsgOutput().writeInt(minutes);
					}
					catch (RemoteException e) {
						throw e;
					}
					catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}
				}
				catch (RemoteException e) {
					throw e;
				}
				catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				invoke_res = req.sendReceive();
			}
			catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			}
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			if (e instanceof weblogic.rmi.RemoteException) {
				throw (weblogic.rmi.RemoteException) e;
			}

			throw new UnexpectedException("Undeclared checked exception", e);
			} finally {
				
			// release response object
			try {
				if (invoke_res != null) {
					invoke_res.close();
				}
			}
			catch (IOException e2) { /* ignore */ }
			} // end of try-finally
		} finally { // of transaction
			weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
		}
	}

	/**
	 * Method number 4; the flag is written as one boolean, matching the readBoolean in the
	 * skeleton.
	 */
	public void setVerbose(boolean verbose)
	throws weblogic.rmi.RemoteException {
		OutboundRequest req = null;
		InboundResponse invoke_res = null;
		Transaction current = null;
		try {
			current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
			try {
				try {
					req = ror.getOutboundRequest(setVerboseMethod, 4);
					try {
						req.getMsgOutput().writeBoolean(verbose);
					}
					catch (RemoteException e) {
						throw e;
					}
					catch (IOException e) {
						throw new MarshalException("error marshalling arguments", e);
					}
				}
				catch (RemoteException e) {
					throw e;
				}
				catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}

				invoke_res = req.sendReceive();
			}
			catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			}
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			if (e instanceof weblogic.rmi.RemoteException) {
				throw (weblogic.rmi.RemoteException) e;
			}

			throw new UnexpectedException("Undeclared checked exception", e);
			} finally {
				
			// release response object
			try {
				if (invoke_res != null) {
					invoke_res.close();
				}
			}
			catch (IOException e2) { /* ignore */ }
			} // end of try-finally
		} finally { // of transaction
			weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
		}
	}

	/**
	 * Runs the lookup first, so the array comes back filled instead of holding its initial nulls.
	 * It returns the shared static array, not a copy.
	 */
	public Method[] wl_getMethods() {
		ensureInitialized();
		return methods;
	}


	/**
	 * Same conversion as in the skeleton: ClassNotFoundException becomes NoClassDefFoundError.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException t) {
			throw new NoClassDefFoundError(t.getMessage());
		}
	}
}

package weblogic.ejb20.internal;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;
import javax.transaction.TransactionRolledbackException;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.transaction.TxHelper;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

/**
 * Base class for the EJBObject in EJB 2.0+
 *
 * Wraps each invocation in a pre and post invoke that delegate to the
 * BeanManager of the home and handle the invoke transaction.
 *
 * Declared abstract to prevent instantiation.
 */
public abstract class BaseEJBObject
	implements BaseEJBObjectIntf, Remote {

	protected boolean debug = true;
	protected boolean verbose = false;

	/**
	 * The home that created this distributed object
	 * Declared protected so subclass (EJBObject) can easily inherit the
	 * binding
	 */
	protected BaseEJBHome ejbHome;

	/**
	 * @return  The home of this object
	 * @see weblogic.ejb20.interfaces.BaseEJBObjectIntf
	 */
	public EJBHome getEJBHome() {
		// debug starts true, so this check runs by default.
		if (debug) Debug.assert_(ejbHome != null);
		if (verbose) Debug.say("Getting home in eo:"+this);
		return ejbHome;
	}

	public abstract Handle getHandle() throws RemoteException;

	public abstract Object getPrimaryKey()
		throws RemoteException;

	public abstract void remove()
		throws RemoteException, RemoveException;

	protected abstract void remove(MethodDescriptor md)
		throws RemoteException, RemoveException;

	/**
	 * Two objects are identical when their homes share the same JNDI name.
	 */
	public boolean isIdentical(EJBObject other)
		throws RemoteException
	{
		if (other == null) return false;
		// A null other is never identical. The other home is cast to RemoteHome, and its deployed
		// JNDI name is compared with this home's JNDI name.
		return ((this.ejbHome.getJNDIName()).equals(((RemoteHome)other.getEJBHome()).getDeployedJNDIName()));
	}

	protected InvocationWrapper preInvoke(InvocationWrapperImpl wrap)
		throws RemoteException
	{

		// If caller does not have permission to access this method then throw an
		// exception.
		if (!wrap.getMethodDescriptor().checkAccess()) {
			// Checked before pushEnvironment, so a denied call leaves nothing to pop.
			throw new MethodPermissionException(
				"Security violation: insufficient permission to access "+
				"method");
		}
		// On an exception below, a catch pops this again. On a normal return it stays
		// pushed until the finally in postInvoke pops it, so every successful preInvoke must be
		// followed by postInvoke.
		ejbHome.pushEnvironment();
		try {
		if (verbose) Debug.say("[BaseEJBObject] preInvoke called with:"+wrap+" on:"+this);

		BeanManager m = ejbHome.getBeanManager();

		if (debug) Debug.assert_(m != null);

		Object forRet = null;
		javax.transaction.Transaction invokeTx = wrap.getInvokeTx();
		// Delegate the preInvoke to the bean manager
		try {
			EnterpriseBean bean = m.preInvoke(wrap);
			wrap.setBean(bean);
			if (verbose) Debug.say("Manager.preInvoke returned a bean:"+bean);
		} catch (RemoteException re) {
			if (verbose) Debug.say("Manager's preInvoke threw "+re);
			// handleSystemException is expected to throw, so the line after it only marks an
			// unreachable path.
			ejbHome.handleSystemException(wrap, re);
			throw new weblogic.utils.AssertionError("Should never reach here");
		}

		// Register the tx listener for the invoke transaction
		if (invokeTx!=null) ejbHome.setupTxListener(wrap);

		return wrap;
		} catch (RemoteException re) {
			ejbHome.popEnvironment();
			throw re;
		} catch (RuntimeException re) {
			ejbHome.popEnvironment();
			throw re;
		} catch (Error err) {
			ejbHome.popEnvironment();
			throw err;
		}
	}

	public void postInvoke(InvocationWrapper wrap, Throwable th)
		throws Exception
	{
		try {
		if (verbose) Debug.say("[BaseEJBObject] postInvoke called with wrap:"+wrap+" Exception: "+th+" on: "+this);

		BeanManager m = ejbHome.getBeanManager();
		Transaction invokeTx = wrap.getInvokeTx();
		Transaction callerTx = wrap.getCallerTx();
		MethodDescriptor methodDescr = wrap.getMethodDescriptor();
		Method method = methodDescr.getMethod();

		if (th != null && !EJBRuntimeUtils.isAppException(method, th))
		{
			// Matches the exact class only, so subclasses of RemoteException are not wrapped. The
			// class is loaded once and kept in remoteExceptionClass.
			if (th.getClass().equals(remoteExceptionClass != null ? remoteExceptionClass : (remoteExceptionClass=loadClass("java.rmi.RemoteException")))) {
				th = new java.rmi.RemoteException("EJB Exception:", th);
			}

			// If the thrown exception was a system exception, then destroy the bean
			// and handle the system exception, then throw an exception back to the client.
			m.destroyInstance(wrap, th);
			ejbHome.handleSystemException(wrap, th);
			throw new weblogic.utils.AssertionError("Should never be reached");
		}

		// Runs only when there is no system exception, and before the transaction is completed.
		m.postInvoke(wrap);

		// Only a transaction started for this invocation is committed or rolled back here.
		if (EJBRuntimeUtils.runningInOurTx(wrap)) {
			if (BaseEJBHome.hasSetRollbackOnlyBeenCalled(wrap)) {
				// Rollback failures are only logged, not rethrown
				try {
					invokeTx.rollback();
				} catch (Exception ex) {
					EJBLogger.logErrorDuringRollback1(invokeTx.toString(), StackTraceUtils.throwable2StackTrace(ex));
				}
			} else {
				try {
					if (verbose) Debug.say("Committing tx: "+invokeTx);
					invokeTx.commit();
				} catch (Exception ex) {
					// A failed commit becomes a TransactionRolledbackException, so any application
					// exception below is never thrown.
					EJBLogger.logErrorDuringCommit(invokeTx.toString(), StackTraceUtils.throwable2StackTrace(ex));
                	throw new TransactionRolledbackException(StackTraceUtils.throwable2StackTrace(ex));
				}
			}
		}

		// An application exception is rethrown only after the transaction has been committed or
		// rolled back.
		if (th != null) {
			if (debug) Debug.assert_(EJBRuntimeUtils.isAppException(method, th));
			if (verbose) Debug.say("Received application exception in eo: "+this+" exception was: "+th);
			EJBRuntimeUtils.throwException(th, "EJB Application Exception:");
		}
		} finally {
			// Runs on every path, including thrown exceptions, and balances the push in preInvoke.
			ejbHome.popEnvironment();
			// Read again because the variable in the try block is out of scope here.
			Transaction callerTx = wrap.getCallerTx();
			// Resume the caller's tx if needed
			if (callerTx != null && !callerTx.equals(wrap.getInvokeTx())) {
				TxHelper.getTransactionManager().resume(callerTx);
			}
		}

	}

	/**
	 * Sets the home after instantiation
	 */
	void setEJBHome (BaseEJBHome home)
	{
		if (verbose) Debug.say("Setting home to :"+home+" in eo:"+this);
		this.ejbHome = home;
	}

	public String toString()
	{
		return "[BaseEJBObject] home: "+ejbHome;
	}



	static Class remoteExceptionClass;

	/**
	 * Loads the named class, turning a ClassNotFoundException
	 * into a NoClassDefFoundError
	 */

	    static Class loadClass(String className) {
	        try {
	            // A missing class becomes an Error, so callers need not declare a checked
	            // exception.
	            return (Class.forName(className));
	        } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }
	
}

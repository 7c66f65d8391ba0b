/*
 * Server-side remote object for an account. Each business method takes the method descriptor
 * stored on the home and asks the superclass to preInvoke, which hands back a wrapper holding the
 * AccountBean instance. It then calls the bean and, once the bean is reached, calls postInvoke
 * with whatever the bean threw. Exceptions raised by postInvoke pass through when they are a
 * RemoteException, or a ProcessingErrorException for withdraw; anything else becomes an
 * UnexpectedException carrying the stack trace text. remove goes straight to the superclass with
 * its own descriptor.
 */
package examples.ejb.basic.containerManaged11;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.EntityEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public class AccountBeanEOImpl
  extends EntityEJBObject
  implements Account, PlatformConstants {
  public java.lang.String accountType()
    throws RemoteException
  {
    InvocationWrapper __wrapper = null;
    Throwable __currentTransaction = null;
    java.lang.String __return = null;
    // The descriptor field lives on AccountBeanHomeImpl and is reached by casting getEJBHome(), so
    // the home must be that class.
    __wrapper = super.preInvoke(((AccountBeanHomeImpl)getEJBHome()).md_eo_accountType);
    AccountBean __bean = (AccountBean)__wrapper.getBean();
    // Any Throwable from the bean, Errors included, is kept rather than thrown, so postInvoke
    // still runs with the wrapper and can act on the failure.
    try {
      
      __return = __bean.accountType();
      
    } catch(Throwable __ex0) {
      __currentTransaction = __ex0;
    }
    // __return keeps its default of null unless the bean call returned, and it is returned only if
    // postInvoke completes without throwing.
    try {
      super.postInvoke(__wrapper, __currentTransaction);
    } catch (Exception e) {
      if ( e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in examples.ejb.basic.containerManaged11.AccountBean.accountType():" +
EOL +StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return __return;
  }
  public double balance()
    throws RemoteException
  {
    InvocationWrapper __wrapper = null;
    Throwable __currentTransaction = null;
    double __return = 0.0d;
    __wrapper = super.preInvoke(((AccountBeanHomeImpl)getEJBHome()).md_eo_balance);
    AccountBean __bean = (AccountBean)__wrapper.getBean();
    try {
      
      __return = __bean.balance();
      
    } catch(Throwable __ex0) {
      __currentTransaction = __ex0;
    }
    try {
      super.postInvoke(__wrapper, __currentTransaction);
    } catch (Exception e) {
      if ( e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in examples.ejb.basic.containerManaged11.AccountBean.balance():" +
EOL +StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return __return;
  }
  public double deposit(double arg0)
    throws RemoteException
  {
    InvocationWrapper __wrapper = null;
    Throwable __currentTransaction = null;
    double __return = 0.0d;
    __wrapper = super.preInvoke(((AccountBeanHomeImpl)getEJBHome()).md_eo_deposit_d);
    AccountBean __bean = (AccountBean)__wrapper.getBean();
    try {
      
      __return = __bean.deposit(arg0);
      
    } catch(Throwable __ex0) {
      __currentTransaction = __ex0;
    }
    try {
      super.postInvoke(__wrapper, __currentTransaction);
    } catch (Exception e) {
      if ( e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in examples.ejb.basic.containerManaged11.AccountBean.deposit():" +
EOL +StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return __return;
  }
/**
 * Removal skips the wrapper and the bean call and leaves all the work to the superclass.
 */
public void remove() throws RemoveException, RemoteException {
    super.remove(((AccountBeanHomeImpl)getEJBHome()).md_eo_remove);
  }
  public double withdraw(double arg0)
    throws ProcessingErrorException,RemoteException
  {
    InvocationWrapper __wrapper = null;
    Throwable __currentTransaction = null;
    double __return = 0.0d;
    __wrapper = super.preInvoke(((AccountBeanHomeImpl)getEJBHome()).md_eo_withdraw_d);
    AccountBean __bean = (AccountBean)__wrapper.getBean();
    try {
      
      __return = __bean.withdraw(arg0);
      
    } catch(Throwable __ex0) {
      __currentTransaction = __ex0;
    }
    try {
      super.postInvoke(__wrapper, __currentTransaction);
    } catch (Exception e) {
      // Unlike in the other methods, a ProcessingErrorException is let through as itself, so a
      // refused withdrawal reaches the caller as the declared checked exception.
      if ( e instanceof RemoteException)
        throw (RemoteException)e;
      if ( e instanceof ProcessingErrorException)
        throw (ProcessingErrorException)e;
      throw new UnexpectedException("Unexpected exception in examples.ejb.basic.containerManaged11.AccountBean.withdraw():" +
EOL +StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return __return;
  }
}

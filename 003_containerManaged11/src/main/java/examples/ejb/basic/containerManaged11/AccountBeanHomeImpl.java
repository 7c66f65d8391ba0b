/*
 * Home object for accounts: it creates, finds and removes entity objects by passing a
 * MethodDescriptor and the arguments to the EntityEJBHome superclass, then casts what comes back
 * to the types the home interface declares. Creation also passes the reflective Method objects for
 * AccountBean's ejbCreate and ejbPostCreate, which the static initializer looks up once. The
 * public MethodDescriptor fields are also read by AccountBeanEOImpl, which fetches this home
 * through getEJBHome() before each business call.
 */
package examples.ejb.basic.containerManaged11;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class AccountBeanHomeImpl
    extends weblogic.ejb20.internal.EntityEJBHome
	implements AccountHome, PlatformConstants
{
    public examples.ejb.basic.containerManaged11.Account create(java.lang.String arg0, double arg1, java.lang.String arg2) 
        throws javax.ejb.CreateException, java.rmi.RemoteException 
    {
        try {
            // The double is boxed into a Double because the superclass takes the arguments as an
            // Object array, ordered as ejbCreate(id, initial balance, type) expects them.
            return (examples.ejb.basic.containerManaged11.Account)super.create(md_ejbCreate_SdS, mth_ejbCreate_SdS, mth_postejbCreate_SdS, new Object[]{arg0, new Double(arg1), arg2} );
        } catch (Exception ex) { 
            // RemoteException and CreateException pass through unchanged, and any other exception
            // becomes a CreateException that carries only its toString text.
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            else if (ex instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException) ex;
            else
                throw new javax.ejb.CreateException("Error while creating bean: "+ex.toString());
        }
    }

    /**
     * Read by AccountBeanEOImpl.balance for preInvoke, just as the other md_eo_ fields are read by
     * their own methods.
     */
    public MethodDescriptor md_eo_balance;
    public examples.ejb.basic.containerManaged11.Account findAccount(double arg0) 
        throws javax.ejb.FinderException, java.rmi.RemoteException 
    {
        try {
            // Passes 1 as the last finder argument and casts the result to a single Account, while
            // the two Enumeration finders pass 2.
            return (examples.ejb.basic.containerManaged11.Account)super.finder(md_ejbFindAccount_d, new Object[]{new Double(arg0)}, 1);
        } catch (Exception ex) { 
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            else if (ex instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) ex;
            else
                throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
        }
    }

    public java.util.Enumeration findBigAccounts(double arg0) 
        throws javax.ejb.FinderException, java.rmi.RemoteException 
    {
        try {
            // The result is cast to Enumeration, so callers step through the matching accounts
            // with hasMoreElements and nextElement.
            return (java.util.Enumeration)super.finder(md_ejbFindBigAccounts_d, new Object[]{new Double(arg0)}, 2);
        } catch (Exception ex) { 
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            else if (ex instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) ex;
            else
                throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
        }
    }

    public examples.ejb.basic.containerManaged11.Account findByPrimaryKey(java.lang.String arg0) 
        throws javax.ejb.FinderException, java.rmi.RemoteException 
    {
        try {
            // Uses the superclass's key lookup rather than finder, passing the String key as it
            // is.
            return (examples.ejb.basic.containerManaged11.Account)super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, arg0);
        } catch (Exception ex) { 
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            else if (ex instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) ex;
            else
                throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
        }
    }

    public java.util.Enumeration findNullAccounts() 
        throws javax.ejb.FinderException, java.rmi.RemoteException 
    {
        try {
            // Takes no arguments, so an empty array is passed, and the result comes back as an
            // Enumeration, as with findBigAccounts.
            return (java.util.Enumeration)super.finder(md_ejbFindNullAccounts, new Object[]{ }, 2);
        } catch (Exception ex) { 
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            else if (ex instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) ex;
            else
                throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
        }
    }

    /**
     * Removal by primary key and removal by handle differ only in the descriptor and the argument
     * type.
     */
    public void remove(java.lang.Object arg0) 
        throws java.rmi.RemoteException, javax.ejb.RemoveException 
    {
        super.remove(md_ejbRemove_O, arg0);
    }

    public void remove(javax.ejb.Handle arg0) 
        throws java.rmi.RemoteException, javax.ejb.RemoveException 
    {
        super.remove(md_ejbRemove_Handle, arg0);
    }

    /**
     * Passes the bean class, the remote object class and String, the type findByPrimaryKey takes
     * as its key; a missing class stops construction with a NoClassDefFoundError.
     */
    public AccountBeanHomeImpl() {
        super(accountBeanClass != null ?	accountBeanClass : (accountBeanClass = classForName("examples.ejb.basic.containerManaged11.AccountBean")),
              accountBeanEOImplClass != null ? accountBeanEOImplClass : (accountBeanEOImplClass = classForName("examples.ejb.basic.containerManaged11.AccountBeanEOImpl")),
              stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
    }

    /**
     * Reflective handles on AccountBean's creation callbacks, set once when the class initializes
     * and handed to super.create on every create call.
     */
    private static Method mth_ejbCreate_SdS;
    private static Method mth_postejbCreate_SdS;
    public MethodDescriptor md_eo_withdraw_d;
    public MethodDescriptor md_ejbFindByPrimaryKey_S;
    public MethodDescriptor md_eo_accountType;
    static Class accountBeanClass;
    static Class stringClass;
    static Class accountBeanEOImplClass;
    static {
        try {
            // This parameter list must match the signatures of AccountBean's ejbCreate and
            // ejbPostCreate exactly. If either signature changes, getMethod fails and the error
            // thrown below makes initialization of this class fail.
            mth_ejbCreate_SdS = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.ejb.basic.containerManaged11.AccountBean"))).getMethod("ejbCreate", new Class[]{stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), double.class, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
            mth_postejbCreate_SdS = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.ejb.basic.containerManaged11.AccountBean"))).getMethod("ejbPostCreate", new Class[]{stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), double.class, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
        } catch (Exception ex) {
            throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
    public MethodDescriptor md_ejbRemove_Handle;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbFindNullAccounts;
    public MethodDescriptor md_ejbFindBigAccounts_d;
    public MethodDescriptor md_eo_deposit_d;
    public MethodDescriptor md_ejbRemove_O;
    public MethodDescriptor md_ejbFindAccount_d;
    /**
     * Passed to super.create together with the two Method objects on each create call.
     */
    public MethodDescriptor md_ejbCreate_SdS;

    // loads a class by name, reporting a missing class as NoClassDefFoundError
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Client-side proxy for the account home: each home method packs its arguments into an Object
 * array, boxing primitives, and passes them with a reflected Method and that method's slot number
 * to the inherited remote reference "ror", then casts the returned value back. The reflected
 * methods are resolved once, lazily, by ensureInitialized, which both constructors and
 * wl_getMethods call first. The slot numbers passed to invoke must match the positions in the
 * shared "methods" array. Failures are sorted so that errors, runtime exceptions and declared
 * checked exceptions pass through unchanged, while any other exception is wrapped in
 * UnexpectedException.
 */
package examples.ejb.basic.containerManaged11;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;

/**
 * Implements both the vendor RemoteHome interface and AccountHome, so one proxy answers container
 * calls such as undeploy and allocateEJBObject as well as client calls such as create and the
 * finders.
 */
public class AccountBeanHomeImpl_WLStub extends AbstractStub implements RemoteHome, AccountHome, Remote, Externalizable {
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   private static Method usesBeanManagedTxMethod;
   private static Method createMethod;
   private static Method findAccountMethod;
   private static Method findByPrimaryKeyMethod;
   private static Method findBigAccountsMethod;
   private static Method findNullAccountsMethod;
   private static Method getEJBMetaDataMethod;
   private static Method allocateEJBObjectWithKeyMethod;
   private static Method allocateEJBObjectMethod;
   private static Method getHomeHandleMethod;
   private static Method getDeployedJNDINameMethod;
   private static Method removeObjectMethod;
   private static Method removeHandleMethod;
   private static Method undeployMethod;
   /**
    * Slot i holds the Method whose calls pass i as the last invoke argument; for example, slot 3
    * is findByPrimaryKey(String) and findByPrimaryKey passes 3, so reordering one side without the
    * other would send calls to the wrong method.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time lookup; it is created in the static block, so it exists before any
    * constructor can run.
    */
   private static volatile Object lock;
   /**
    * Written as true only after all fourteen slots are filled; because it is volatile, a thread
    * that reads true also sees the filled fields without taking the lock.
    */
   private static volatile boolean initialized;
   /**
    * Cached Class objects, loaded by name on first need and reused by the later lookups in
    * ensureInitialized.
    */
   static Class remoteHomeClass;
   static Class accountHomeClass;
   static Class stringClass;
   static Class ejbHomeClass;
   static Class objectClass;
   static Class handleClass;

   /**
    * Public no-argument constructor, as Externalizable requires for reading an instance back; it
    * sets no remote reference itself but still makes sure the method table is ready.
    */
   public AccountBeanHomeImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Wraps an existing remote reference, through which every inherited invoke call goes, then
    * resolves the method table before first use.
    */
   public AccountBeanHomeImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Asks the server for a new EJB object without a key, through slot 8.
    */
   public EJBObject allocateEJBObject() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBObject)super.ror.invoke(this, allocateEJBObjectMethod, args, 8);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Same as the keyless variant, but it sends the key as the single argument and uses slot 7, the
    * allocateEJBObject(Object) entry.
    */
   public EJBObject allocateEJBObject(Object key) throws RemoteException {
      try {
         Object[] args = new Object[]{key};
         return (EJBObject)super.ror.invoke(this, allocateEJBObjectWithKeyMethod, args, 7);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   public Account create(String accountId, double initialBalance, String accountType) throws CreateException, RemoteException {
      try {
         // The double is boxed into a Double because invoke takes an Object array; for
         // create("A1", 100.0, "savings") the array holds "A1", Double 100.0 and "savings".
         Object[] args = new Object[]{accountId, new Double(initialBalance), accountType};
         return (Account)super.ror.invoke(this, createMethod, args, 1);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   // Resolves the remote interface methods once; the index in "methods" is the id passed to invoke.
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            // The lookups run under the lock and the flag is set after them, so only the first
            // caller runs them.
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            // declaringClass is reused for every lookup and read back from the cache fields, which
            // stay set after their first load.
            Class declaringClass;
            if ((declaringClass = remoteHomeClass) == null) {
               declaringClass = remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome");
            }

            // Slot 0; a missing method raises NoSuchMethodException, which is turned into
            // NoSuchMethodError below.
            usesBeanManagedTxMethod = declaringClass.getMethod("usesBeanManagedTx");
            methods[0] = usesBeanManagedTxMethod;
            Method method;
            Class paramClass;
            // The parameter types must match AccountHome.create exactly (String, primitive double,
            // String); Double.TYPE is the primitive double class, and java.lang.Double would not
            // match.
            Class[] createParams = new Class[3];
            if ((declaringClass = accountHomeClass) == null) {
               declaringClass = accountHomeClass = loadClass("examples.ejb.basic.containerManaged11.AccountHome");
            }

            if ((paramClass = stringClass) == null) {
               paramClass = stringClass = loadClass("java.lang.String");
            }

            createParams[0] = paramClass;
            createParams[1] = Double.TYPE;
            if ((paramClass = stringClass) == null) {
               paramClass = stringClass = loadClass("java.lang.String");
            }

            createParams[2] = paramClass;
            createMethod = declaringClass.getMethod("create", createParams);
            methods[1] = createMethod;
            if ((declaringClass = accountHomeClass) == null) {
               declaringClass = accountHomeClass = loadClass("examples.ejb.basic.containerManaged11.AccountHome");
            }

            // findAccount takes a primitive double, hence Double.TYPE rather than Double.class.
            method = declaringClass.getMethod("findAccount", new Class[]{Double.TYPE});
            findAccountMethod = method;
            methods[2] = method;
            if ((declaringClass = accountHomeClass) == null) {
               declaringClass = accountHomeClass = loadClass("examples.ejb.basic.containerManaged11.AccountHome");
            }

            Class[] findByPrimaryKeyParams = new Class[1];
            if ((paramClass = stringClass) == null) {
               paramClass = stringClass = loadClass("java.lang.String");
            }

            findByPrimaryKeyParams[0] = paramClass;
            method = declaringClass.getMethod("findByPrimaryKey", findByPrimaryKeyParams);
            findByPrimaryKeyMethod = method;
            methods[3] = method;
            if ((declaringClass = accountHomeClass) == null) {
               declaringClass = accountHomeClass = loadClass("examples.ejb.basic.containerManaged11.AccountHome");
            }

            method = declaringClass.getMethod("findBigAccounts", new Class[]{Double.TYPE});
            findBigAccountsMethod = method;
            methods[4] = method;
            if ((declaringClass = accountHomeClass) == null) {
               declaringClass = accountHomeClass = loadClass("examples.ejb.basic.containerManaged11.AccountHome");
            }

            method = declaringClass.getMethod("findNullAccounts", new Class[0]);
            findNullAccountsMethod = method;
            methods[5] = method;
            if ((declaringClass = ejbHomeClass) == null) {
               declaringClass = ejbHomeClass = loadClass("javax.ejb.EJBHome");
            }

            // getEJBMetaData, getHomeHandle and both remove overloads are looked up on
            // javax.ejb.EJBHome, which declares them; the others come from RemoteHome or
            // AccountHome.
            method = declaringClass.getMethod("getEJBMetaData", new Class[0]);
            getEJBMetaDataMethod = method;
            methods[6] = method;
            if ((declaringClass = remoteHomeClass) == null) {
               declaringClass = remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome");
            }

            Class[] params = new Class[1];
            if ((paramClass = objectClass) == null) {
               paramClass = objectClass = loadClass("java.lang.Object");
            }

            params[0] = paramClass;
            // The two allocateEJBObject overloads differ only by their parameter arrays: slot 7
            // takes Object and slot 8 takes none.
            method = declaringClass.getMethod("allocateEJBObject", params);
            allocateEJBObjectWithKeyMethod = method;
            methods[7] = method;
            if ((declaringClass = remoteHomeClass) == null) {
               declaringClass = remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome");
            }

            method = declaringClass.getMethod("allocateEJBObject", new Class[0]);
            allocateEJBObjectMethod = method;
            methods[8] = method;
            if ((declaringClass = ejbHomeClass) == null) {
               declaringClass = ejbHomeClass = loadClass("javax.ejb.EJBHome");
            }

            method = declaringClass.getMethod("getHomeHandle", new Class[0]);
            getHomeHandleMethod = method;
            methods[9] = method;
            if ((declaringClass = remoteHomeClass) == null) {
               declaringClass = remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome");
            }

            method = declaringClass.getMethod("getDeployedJNDIName", new Class[0]);
            getDeployedJNDINameMethod = method;
            methods[10] = method;
            if ((declaringClass = ejbHomeClass) == null) {
               declaringClass = ejbHomeClass = loadClass("javax.ejb.EJBHome");
            }

            params = new Class[1];
            if ((paramClass = objectClass) == null) {
               paramClass = objectClass = loadClass("java.lang.Object");
            }

            params[0] = paramClass;
            // remove is overloaded as well: slot 11 takes Object and slot 12 takes Handle, each
            // looked up with its own params array.
            method = declaringClass.getMethod("remove", params);
            removeObjectMethod = method;
            methods[11] = method;
            if ((declaringClass = ejbHomeClass) == null) {
               declaringClass = ejbHomeClass = loadClass("javax.ejb.EJBHome");
            }

            params = new Class[1];
            if ((paramClass = handleClass) == null) {
               paramClass = handleClass = loadClass("javax.ejb.Handle");
            }

            params[0] = paramClass;
            method = declaringClass.getMethod("remove", params);
            removeHandleMethod = method;
            methods[12] = method;
            if ((declaringClass = remoteHomeClass) == null) {
               declaringClass = remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome");
            }

            method = declaringClass.getMethod("undeploy", new Class[0]);
            undeployMethod = method;
            methods[13] = method;
               // Set last, so a lookup that throws leaves the flag false and the next call retries
               // all lookups from the start.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * The balance is boxed and sent through slot 2; FinderException passes through unwrapped.
    */
   public Account findAccount(double balance) throws FinderException, RemoteException {
      try {
         Object[] args = new Object[]{new Double(balance)};
         return (Account)super.ror.invoke(this, findAccountMethod, args, 2);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof FinderException) {
            throw (FinderException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Returns the server's Enumeration as received, through slot 4; the type of its elements is not
    * checked here.
    */
   public Enumeration findBigAccounts(double balance) throws FinderException, RemoteException {
      try {
         Object[] args = new Object[]{new Double(balance)};
         return (Enumeration)super.ror.invoke(this, findBigAccountsMethod, args, 4);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof FinderException) {
            throw (FinderException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * The key string is sent through slot 3 with the same exception sorting as the other finders.
    */
   public Account findByPrimaryKey(String primaryKey) throws FinderException, RemoteException {
      try {
         Object[] args = new Object[]{primaryKey};
         return (Account)super.ror.invoke(this, findByPrimaryKeyMethod, args, 3);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof FinderException) {
            throw (FinderException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Sends an empty argument array through slot 5.
    */
   public Enumeration findNullAccounts() throws FinderException, RemoteException {
      try {
         Object[] args = new Object[0];
         return (Enumeration)super.ror.invoke(this, findNullAccountsMethod, args, 5);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof FinderException) {
            throw (FinderException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Slot 10, with no arguments; the result is cast to a javax.naming Name.
    */
   public Name getDeployedJNDIName() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (Name)super.ror.invoke(this, getDeployedJNDINameMethod, args, 10);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Slot 6, with no arguments.
    */
   public EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBMetaData)super.ror.invoke(this, getEJBMetaDataMethod, args, 6);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Slot 9, with no arguments.
    */
   public HomeHandle getHomeHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (HomeHandle)super.ror.invoke(this, getHomeHandleMethod, args, 9);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Calls ensureInitialized first, so the array is filled even if no constructor has run; it
    * returns the shared static array itself, so writes to it change the proxy's own table.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Removes by primary key through slot 11; the invoke result is discarded because remove returns
    * nothing.
    */
   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{primaryKey};
         super.ror.invoke(this, removeObjectMethod, args, 11);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof RemoveException) {
            throw (RemoveException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Removes by Handle through slot 12, rethrowing RemoveException unwrapped.
    */
   public void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{handle};
         super.ror.invoke(this, removeHandleMethod, args, 12);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof RemoveException) {
            throw (RemoveException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Slot 13, with no arguments and no result.
    */
   public void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         super.ror.invoke(this, undeployMethod, args, 13);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   public boolean usesBeanManagedTx() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The answer comes back boxed as a Boolean and is unboxed here; this call uses slot 0.
         return ((Boolean)super.ror.invoke(this, usesBeanManagedTxMethod, args, 0)).booleanValue();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookups in
    * ensureInitialized need no extra catch; Class.forName resolves through this class's loader.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // Runs at class initialization, before ensureInitialized assigns the fields, so every slot
      // starts as null; ensureInitialized later fills each slot by index, and this list shows
      // which field belongs to which slot.
      methods = new Method[]{usesBeanManagedTxMethod, createMethod, findAccountMethod, findByPrimaryKeyMethod, findBigAccountsMethod, findNullAccountsMethod, getEJBMetaDataMethod, allocateEJBObjectWithKeyMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, removeObjectMethod, removeHandleMethod, undeployMethod};
      // lock must exist before ensureInitialized synchronizes on it, and no constructor can run
      // until this block completes.
      lock = new Object();
      initialized = false;
   }
}

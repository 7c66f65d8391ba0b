/*
 * A client-side stub that forwards every NamingNode operation to a remote naming node through the
 * remote reference held in the inherited ror field. Each public operation follows the same path:
 * it suspends the caller's transaction, packs its arguments into an Object array, and calls
 * ror.invoke with a reflected Method and that method's slot number. It then maps whatever was
 * thrown onto the exceptions the operation declares, and resumes the transaction in a finally
 * block. The Method fields and the methods array are static and shared by all stubs.
 * ensureInitialized fills them once, under lock, from both constructors and from wl_getMethods, so
 * the reflected methods exist before the first remote call.
 */
package weblogic.jndi.internal;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.transaction.TxHelper;

public class ServerNamingNode_WLStub extends AbstractStub implements NamingNode, Remote, Externalizable, Stub {
   private static final boolean verbose_methods = false;
   /**
    * get_weblogic_template_version returns the literal 4 rather than this constant, so the two
    * values must be changed together.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Each of these Method fields holds NamingNode's reflected method of the matching name. It
    * stays null until ensureInitialized resolves it, and it is the Method that the stub hands to
    * ror.invoke.
    */
   private static Method lookupMethod;
   private static Method lookupLinkMethod;
   private static Method getNameInNamespaceStringMethod;
   private static Method getNameInNamespaceMethod;
   private static Method createSubcontextMethod;
   private static Method getContextMethod;
   private static Method getNameParserMethod;
   private static Method listMethod;
   private static Method listBindingsMethod;
   private static Method getParentMethod;
   private static Method bindMethod;
   private static Method destroySubcontextMethod;
   private static Method rebindMethod;
   private static Method renameMethod;
   private static Method unbindMethod;
   /**
    * Slot order here is fixed: lookup 0, lookupLink 1, getNameInNamespace(String) 2,
    * getNameInNamespace() 3, createSubcontext 4, getContext 5, getNameParser 6, list 7,
    * listBindings 8, getParent 9, bind 10, destroySubcontext 11, rebind 12, rename 13, unbind 14.
    * Every ror.invoke call passes its method's slot as the last argument, so reordering the array
    * breaks that match.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time reflective setup. It is created in the static block, which runs
    * before any constructor can reach ensureInitialized.
    */
   private static volatile Object lock;
   /**
    * Volatile so that a thread reading true outside the lock also sees every Method field and
    * array slot written before the flag was set.
    */
   private static volatile boolean initialized;
   // Cached Class objects, resolved lazily through class$
   static Class class$weblogic$jndi$internal$NamingNode;
   static Class class$java$lang$String;
   static Class class$java$util$Hashtable;
   /**
    * Object appears as the middle parameter type of bind, rebind and unbind, while String and
    * Hashtable cover the remaining parameters.
    */
   static Class class$java$lang$Object;

   /**
    * Public no-argument constructor, the form Externalizable needs to rebuild an instance. No
    * remote reference is supplied here, so this path only makes sure the shared Method table is
    * ready.
    */
   public ServerNamingNode_WLStub() {
      ensureInitialized();
   }

   /**
    * The reference goes to AbstractStub before the Method table is set up; the setup does not
    * touch instance state, so the order between the two does not matter.
    */
   public ServerNamingNode_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Remote bind through slot 10. The object and the environment travel as the second and third
    * invoke arguments, in the same order as the interface method.
    */
   public void bind(String name, Object obj, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      // The caller's transaction is suspended for the duration of the remote call
      try {
         // forceSuspend sits outside the inner try, so anything it throws skips the exception
         // mapping below and passes straight through the finally block.
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            Object[] args = new Object[]{name, obj, env};
            // The invoke result is discarded because bind returns nothing.
            this.ror.invoke(this, bindMethod, args, 10);
         } catch (Throwable t) {
            // Errors and runtime exceptions are checked first and rethrown unchanged, so only
            // checked throwables reach the declared-type tests that follow.
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof NamingException) {
               throw (NamingException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            // Any other checked exception is wrapped. For example, a java.io.IOException raised by
            // the remote call would surface as an UnexpectedException whose cause is that
            // IOException.
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         // Runs on success and on every exception path, so the caller's transaction is always
         // handed back. transaction is still null here if forceSuspend never returned.
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Unlike bind, this uses a single try, so an exception thrown by forceSuspend itself also
    * passes through the mapping below before the finally block runs.
    */
   public Context createSubcontext(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         // The result is cast to Context inside the try. A result of any other type raises
         // ClassCastException, which the RuntimeException branch rethrows unchanged.
         return (Context)this.ror.invoke(this, createSubcontextMethod, args, 4);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote destroySubcontext through slot 11. It uses the same nested-try layout as bind, so only
    * the invoke call is covered by the exception mapping.
    */
   public void destroySubcontext(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            Object[] args = new Object[]{name, env};
            this.ror.invoke(this, destroySubcontextMethod, args, 11);
         } catch (Throwable t) {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof NamingException) {
               throw (NamingException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   // Resolves the NamingNode methods once, on first use
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // Another thread may have finished the setup while this one was blocked on lock.
               if (initialized) {
                  return;
               }

            // The NamingNode Class object is resolved through class$ on first use and cached in
            // its static field. getMethod needs the exact parameter list declared by the
            // interface; any mismatch raises NoSuchMethodException.
            lookupMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("lookup", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[0] = lookupMethod;
            lookupLinkMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("lookupLink", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[1] = lookupLinkMethod;
            // There are two getNameInNamespace overloads, told apart by parameter list: the String
            // form goes to slot 2 here, and the no-argument form goes to slot 3 next.
            getNameInNamespaceStringMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("getNameInNamespace", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            ServerNamingNode_WLStub.methods[2] = getNameInNamespaceStringMethod;
            getNameInNamespaceMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("getNameInNamespace");
            ServerNamingNode_WLStub.methods[3] = getNameInNamespaceMethod;
            createSubcontextMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("createSubcontext", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[4] = createSubcontextMethod;
            getContextMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("getContext", class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[5] = getContextMethod;
            getNameParserMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("getNameParser", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[6] = getNameParserMethod;
            listMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("list", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[7] = listMethod;
            listBindingsMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("listBindings", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[8] = listBindingsMethod;
            getParentMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("getParent");
            ServerNamingNode_WLStub.methods[9] = getParentMethod;
            // bind, rebind and unbind are all looked up as (String, Object, Hashtable), while
            // rename below is (String, String, Hashtable).
            bindMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("bind", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[10] = bindMethod;
            destroySubcontextMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("destroySubcontext", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[11] = destroySubcontextMethod;
            rebindMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("rebind", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[12] = rebindMethod;
            renameMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("rename", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[13] = renameMethod;
            unbindMethod = (class$weblogic$jndi$internal$NamingNode != null ? class$weblogic$jndi$internal$NamingNode : (class$weblogic$jndi$internal$NamingNode = class$("weblogic.jndi.internal.NamingNode"))).getMethod("unbind", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")), class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            ServerNamingNode_WLStub.methods[14] = unbindMethod;
               // The flag is set only after all fifteen slots are written, so the volatile write
               // publishes a complete table.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // The lookup failure becomes an Error. Because initialized stays false, a later call
            // tries the whole lookup again.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * getContext declares no checked exceptions, so the mapping below has no NamingException or
    * RemoteException branch.
    */
   public Context getContext(Hashtable env) {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{env};
         return (Context)this.ror.invoke(this, getContextMethod, args, 5);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else {
            // Any checked throwable, including a RemoteException from the transport, leaves as the
            // unchecked RemoteRuntimeException with the original throwable kept as its cause.
            throw new RemoteRuntimeException("Undeclared checked exception", t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The no-argument overload goes through slot 3. It declares only RemoteException, so a
    * NamingException from the remote side would be wrapped in UnexpectedException.
    */
   public String getNameInNamespace() throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         // An empty array, not null, is passed for a method that takes no parameters.
         Object[] args = new Object[0];
         return (String)this.ror.invoke(this, getNameInNamespaceMethod, args, 3);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The String overload goes through slot 2 and, unlike the no-argument form, passes
    * NamingException through unchanged.
    */
   public String getNameInNamespace(String name) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name};
         return (String)this.ror.invoke(this, getNameInNamespaceStringMethod, args, 2);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote getNameParser through slot 6. The result is cast to NameParser.
    */
   public NameParser getNameParser(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         return (NameParser)this.ror.invoke(this, getNameParserMethod, args, 6);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * getParent, like getContext, declares no checked exceptions, so every checked failure is
    * turned into a RemoteRuntimeException.
    */
   public NamingNode getParent() {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[0];
         // The returned NamingNode is whatever ror.invoke produced, cast to NamingNode.
         return (NamingNode)this.ror.invoke(this, getParentMethod, args, 9);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Reports the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Remote list through slot 7. The result is cast to NamingEnumeration.
    */
   public NamingEnumeration list(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         return (NamingEnumeration)this.ror.invoke(this, listMethod, args, 7);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote listBindings through slot 8. Its argument packing and exception mapping are the same
    * as list.
    */
   public NamingEnumeration listBindings(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         return (NamingEnumeration)this.ror.invoke(this, listBindingsMethod, args, 8);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote lookup through slot 0. The result is returned as a plain Object with no cast, so no
    * ClassCastException can come from this stub.
    */
   public Object lookup(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         return this.ror.invoke(this, lookupMethod, args, 0);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote lookupLink through slot 1, returned uncast like lookup.
    */
   public Object lookupLink(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object[] args = new Object[]{name, env};
         return this.ror.invoke(this, lookupLinkMethod, args, 1);
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof NamingException) {
            throw (NamingException)t;
         } else if (t instanceof RemoteException) {
            throw (RemoteException)t;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Remote rebind through slot 12, with the object passed the same way as in bind.
    */
   public void rebind(String name, Object obj, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            Object[] args = new Object[]{name, obj, env};
            this.ror.invoke(this, rebindMethod, args, 12);
         } catch (Throwable t) {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof NamingException) {
               throw (NamingException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Remote rename through slot 13. oldName and newName are packed in that order, which must match
    * the (String, String, Hashtable) signature resolved in ensureInitialized.
    */
   public void rename(String oldName, String newName, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            Object[] args = new Object[]{oldName, newName, env};
            this.ror.invoke(this, renameMethod, args, 13);
         } catch (Throwable t) {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof NamingException) {
               throw (NamingException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Remote unbind through slot 14. It carries the object as well as the name, matching the
    * three-parameter signature resolved for it.
    */
   public void unbind(String name, Object obj, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            Object[] args = new Object[]{name, obj, env};
            this.ror.invoke(this, unbindMethod, args, 14);
         } catch (Throwable t) {
            if (t instanceof Error) {
               throw (Error)t;
            }

            if (t instanceof RuntimeException) {
               throw (RuntimeException)t;
            }

            if (t instanceof NamingException) {
               throw (NamingException)t;
            }

            if (t instanceof RemoteException) {
               throw (RemoteException)t;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Setup is re-checked before returning, in case an earlier attempt failed. The shared static
    * array itself is returned, not a copy.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Resolves a class by name with Class.forName, and is used only to fill the cached Class
    * fields.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes an Error that carries the original exception's message.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // This array is built while every Method field is still null, so it holds fifteen nulls
      // until ensureInitialized writes each slot. The array is filled in place rather than
      // replaced, so the reference returned by wl_getMethods stays the same.
      methods = new Method[]{lookupMethod, lookupLinkMethod, getNameInNamespaceStringMethod, getNameInNamespaceMethod, createSubcontextMethod, getContextMethod, getNameParserMethod, listMethod, listBindingsMethod, getParentMethod, bindMethod, destroySubcontextMethod, rebindMethod, renameMethod, unbindMethod};
      lock = new Object();
      // Cleared explicitly so that the first ensureInitialized call performs the lookups.
      initialized = false;
   }
}

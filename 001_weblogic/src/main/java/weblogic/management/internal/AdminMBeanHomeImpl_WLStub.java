/*
 * Acts as the client-side proxy for an MBeanHome: every interface method becomes a request sent
 * through the reference inherited from AbstractStub, and the remote side answers it. Both
 * constructors call ensureInitialized, which looks up all 32 MBeanHome overloads by reflection. It
 * stores each in a static Method field and in the shared methods array, so each stub method can
 * name its target Method and that Method's slot number when it opens a request. Each call follows
 * one path: suspend the thread's transaction, write the arguments in parameter order with their
 * declared types, call sendReceive, read the result as the return type, close the response, then
 * resume the transaction. Errors, RuntimeExceptions and the checked exceptions a method declares
 * reach the caller unchanged, while every other Throwable is wrapped in RemoteRuntimeException;
 * the Class objects used for marshalling are loaded on first use and cached in static fields
 * shared by all instances.
 */
package weblogic.management.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectName;
import javax.transaction.Transaction;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Instances hold no per-call state beyond the inherited reference used as ror. All other
 * bookkeeping is static: the Method table, its lock and flag, and the cached Class objects. Every
 * stub of this class therefore shares one table, filled once, whichever constructor created it.
 */
public class AdminMBeanHomeImpl_WLStub extends AbstractStub implements MBeanHome, Remote, Externalizable, Stub {
   /**
    * Each of these 32 fields holds the reflective MBeanHome Method for one overload. They stay
    * null until ensureInitialized assigns them, and both constructors do that before any stub
    * method can run. Each stub method passes its own field to getOutboundRequest together with the
    * field's slot number in methods.
    */
   private static Method getDomainNameMethod;
   private static Method getAllMBeansByNameMethod;
   private static Method getAllMBeansMethod;
   private static Method getMBeansByClassMethod;
   private static Method getMBeansByClassAndNameMethod;
   private static Method getMBeansByTypeMethod;
   private static Method getMBeansByTypeAndNameMethod;
   private static Method getMBeanServerMethod;
   private static Method createAdminMBeanMethod;
   private static Method createAdminMBeanWithParentMethod;
   private static Method createAdminMBeanWithBeanMethod;
   private static Method getMBeanByClassMethod;
   private static Method getMBeanByNameTypeMethod;
   private static Method getMBeanByNameTypeParentMethod;
   private static Method getMBeanByObjectNameMethod;
   private static Method createConfigurationMBeanMethod;
   private static Method createConfigurationMBeanWithTypeMethod;
   private static Method createConfigurationMBeanWithBeanMethod;
   private static Method findOrCreateAdminMBeanMethod;
   private static Method findOrCreateAdminMBeanWithParentMethod;
   private static Method findOrCreateAdminMBeanWithBeanMethod;
   private static Method findOrCreateConfigurationMBeanMethod;
   private static Method findOrCreateConfigurationMBeanWithBeanMethod;
   private static Method getAdminMBeanMethod;
   private static Method getAdminMBeanWithParentMethod;
   private static Method getConfigurationMBeanMethod;
   private static Method getActiveDomainMethod;
   private static Method getRuntimeMBeanMethod;
   private static Method getRuntimeMBeanWithBeanMethod;
   private static Method addManagedHomeMethod;
   private static Method deleteMBeanByObjectNameMethod;
   private static Method deleteMBeanByBeanMethod;
   /**
    * Slot table returned by wl_getMethods. Slot i holds the Method whose stub passes i to
    * getOutboundRequest; for example, slot 8 is createAdminMBeanMethod, and
    * createAdminMBean(String, String) sends 8. The array is allocated in the static initializer
    * and filled in place by ensureInitialized, so the order of its entries must stay in step with
    * those numbers in every stub method.
    */
   private static Method[] methods;
   /**
    * Monitor for ensureInitialized. It is created in the static initializer, which runs before any
    * constructor can call ensureInitialized, so synchronizing on it never meets null.
    */
   private static volatile Object lock;
   /**
    * Read without the lock as the fast path of ensureInitialized. It is set to true as the last
    * step inside the lock, so a thread that reads true also sees every Method assignment made
    * before that write.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Class objects for the declared parameter and return types, null until first needed. Each use
    * site loads and stores the class when the field is still null. Two threads racing here both
    * store the result of Class.forName for the same name through this class's loader, so later
    * readers see one class either way.
    */
   static Class mbeanHomeClass;
   static Class stringClass;
   static Class webLogicMBeanClass;
   static Class configurationMBeanClass;
   static Class objectNameClass;
   static Class classClass;
   static Class runtimeMBeanClass;
   static Class domainMBeanClass;
   static Class setClass;
   static Class remoteMBeanServerClass;

   /**
    * Public no-argument constructor, which an Externalizable class needs so it can be recreated
    * when read back. It sets no reference of its own; it only prepares the Method table before any
    * stub method can use it.
    */
   public AdminMBeanHomeImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Hands the reference to AbstractStub, then prepares the Method table, so every stub method has
    * a non-null Method to pass to getOutboundRequest.
    */
   public AdminMBeanHomeImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Sends home, name, url and port as request 29 and waits for the reply. Nothing is read back
    * because the method returns void, so the response is only closed. No checked exception is
    * declared, so only Errors and RuntimeExceptions escape as they are; any other failure,
    * RemoteException included, surfaces as RemoteRuntimeException.
    */
   public void addManagedHome(MBeanHome home, String name, String url, int port) {
      // Declared outside the try so the outer finally can hand back whatever forceSuspend
      // returned. It stays null if forceSuspend itself throws.
      Transaction transaction = null;

      try {
         // the remote call runs outside the caller's transaction
         transaction = TxHelper.getTransactionManager().forceSuspend();
         // Stays null until sendReceive returns, so the finally below closes only a response that
         // was actually received.
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               // Opens the request for addManagedHomeMethod with number 29, the same index
               // ensureInitialized gives that Method in methods.
               request = this.ror.getOutboundRequest(addManagedHomeMethod, 29);
               MsgOutput output = request.getMsgOutput();
               // Arguments are written in declaration order, each tagged with its declared
               // parameter type rather than its runtime class. The MBeanHome argument uses the
               // interface type, which matches the parameter list used in the getMethod lookup for
               // addManagedHome.
               output.writeObject(home, mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")));
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(url, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // port goes out as a primitive int, not a boxed Integer, matching Integer.TYPE in
               // the lookup of addManagedHomeMethod.
               output.writeInt(port);
            } catch (RemoteException e) {
               // RemoteException is caught first so it is rethrown as it is. RemoteException is an
               // IOException, so without this clause the handler below would rewrap it as
               // MarshalException.
               throw e;
            } catch (IOException e) {
               // Any other I/O failure while writing becomes MarshalException. For example, a
               // write error on url yields MarshalException, a checked RemoteException, which the
               // outer handler then wraps in RemoteRuntimeException because this method declares
               // no checked exceptions.
               throw new MarshalException("error marshalling arguments", e);
            }

            // Returns only with the reply, which is kept so the finally can close it. Any
            // exception raised here goes to the Throwable handler below.
            response = request.sendReceive();
         } catch (Throwable e) {
            // Errors are tested first, then RuntimeExceptions. This way unchecked failures, such
            // as a NoClassDefFoundError from loadClass, reach the caller unchanged instead of
            // being wrapped.
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else {
               // Reached by checked exceptions this method cannot declare, such as
               // MarshalException or a RemoteException from getOutboundRequest; the original is
               // kept as the cause.
               throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
         } finally {
            try {
               // Closing is skipped when marshalling or sendReceive failed and no response exists.
               // An IOException from close is dropped, so it cannot replace the result or the
               // exception already leaving the method.
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }
         }
      } finally {
         // Runs on every exit path, after the inner finally has closed the response, so the thread
         // gets back the transaction it had before the call.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Asks the remote home to create an admin MBean from name and type, using slot 8, and returns
    * the reply read as a WebLogicMBean. MBeanCreationException is the only checked exception
    * passed through unchanged; the Throwable handler tests for it after Error and
    * RuntimeException.
    */
   public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException {
      // Declared before both try blocks so the inner finally can see it. It is non-null only once
      // sendReceive has returned.
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         // forceSuspend returns the thread's current transaction; it is kept in transaction and
         // handed back in the outer finally. The suspension comes before the request is built, so
         // marshalling also happens with no transaction on the thread.
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // The number 8 pairs with methods[8] = createAdminMBeanMethod in ensureInitialized.
               // The two must stay equal, as they are for every stub method in this class.
               request = this.ror.getOutboundRequest(createAdminMBeanMethod, 8);
               MsgOutput output = request.getMsgOutput();
               // name is written before type, in the parameter order of createAdminMBean(String,
               // String). The same stringClass cache serves both writes.
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // From here on response is non-null, so the inner finally closes it whether reading
            // the result succeeds or fails.
            response = request.sendReceive();

            try {
               // readObject is told to expect WebLogicMBean and the result is cast. A reply of
               // another type would throw ClassCastException, and the handler below rethrows that
               // unchanged as a RuntimeException.
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               // IOException and ClassNotFoundException while reading both become
               // UnmarshalException. Neither is declared, so the handler below then turns it into
               // RemoteRuntimeException.
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               // Tested only after the unchecked cases. If the call raises MBeanCreationException,
               // the caller sees it unwrapped, as the createAdminMBean signature declares.
               throw (MBeanCreationException) e;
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
         // The value returned inside the try reaches the caller only after the response has been
         // closed and this resume has run.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Three-String variant using slot 9: name, type and domain are written in that order, and the
    * reply is read as a WebLogicMBean. Its exception sorting matches the two-argument form, with
    * MBeanCreationException the only checked type passed through.
    */
   public WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // createAdminMBeanWithParentMethod is the field ensureInitialized binds to the
               // overload with three String parameters, stored in methods[9].
               request = this.ror.getOutboundRequest(createAdminMBeanWithParentMethod, 9);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // domain goes third, after name and type, so a caller passing the strings in a
               // different order would send different values under each parameter.
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               // As in the other creation stubs, MBeanCreationException keeps its type; every
               // other checked exception is wrapped.
               throw (MBeanCreationException) e;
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
    * Four-argument variant using slot 10. After the three Strings it also sends a
    * ConfigurationMBean parent, typed as ConfigurationMBean so it matches the fourth parameter of
    * the overload bound to createAdminMBeanWithBeanMethod.
    */
   public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 10 matches methods[10], the createAdminMBean overload whose last parameter
               // is ConfigurationMBean.
               request = this.ror.getOutboundRequest(createAdminMBeanWithBeanMethod, 10);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // parent is marshalled with the ConfigurationMBean class, which is loaded and
               // cached in configurationMBeanClass on first use. The same field later sets the
               // reply type for the createConfigurationMBean, findOrCreate and getAdminMBean
               // stubs.
               output.writeObject(parent, configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // Even with a ConfigurationMBean parent, the reply of this overload is read and
               // cast as the wider WebLogicMBean type.
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Single-argument creation using slot 15. Only type is written, and the reply is read as a
    * ConfigurationMBean. MBeanCreationException passes through unchanged; other checked failures
    * become RemoteRuntimeException.
    */
   public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(createConfigurationMBeanMethod, 15);
               // With one argument the MsgOutput is used directly from the request instead of
               // through a local variable.
               request.getMsgOutput().writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // Unlike the createAdminMBean stubs, this one expects a ConfigurationMBean reply,
               // so the result is read and cast to that interface.
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Two-String creation using slot 16. type is written before name here, the reverse of
    * createAdminMBean, following the (type, name) parameter order of this overload.
    */
   public ConfigurationMBean createConfigurationMBean(String type, String name) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // createConfigurationMBeanWithTypeMethod is bound to the createConfigurationMBean
               // overload with two String parameters; that is the Method held in methods[16].
               request = this.ror.getOutboundRequest(createConfigurationMBeanWithTypeMethod, 16);
               MsgOutput output = request.getMsgOutput();
               // Write order is type then name; swapping these lines would send each value under
               // the other parameter without any error.
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 17: type, name and a ConfigurationMBean parent, written in that order. The reply is read
    * as a ConfigurationMBean, and MBeanCreationException passes through unchanged.
    */
   public ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 17 matches methods[17], the createConfigurationMBean overload whose third
               // parameter is ConfigurationMBean.
               request = this.ror.getOutboundRequest(createConfigurationMBeanWithBeanMethod, 17);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // parent shares the configurationMBeanClass cache with the reply type read below,
               // so a single load serves both.
               output.writeObject(parent, configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Deletes by ObjectName using slot 30. The method is void, so the response is only closed.
    * After Error and RuntimeException, two checked exceptions are let through,
    * InstanceNotFoundException and MBeanRegistrationException; any other checked failure becomes
    * RemoteRuntimeException.
    */
   public void deleteMBean(ObjectName objectName) throws InstanceNotFoundException, MBeanRegistrationException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(deleteMBeanByObjectNameMethod, 30);
               // The ObjectName is written with the javax.management.ObjectName class, cached in
               // objectNameClass and shared with getMBean(ObjectName).
               request.getMsgOutput().writeObject(objectName, objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               // Neither JMX exception type is a subclass of the other, so the order of these two
               // tests does not change which branch a given exception takes.
               throw (InstanceNotFoundException) e;
            } else if (e instanceof MBeanRegistrationException) {
               throw (MBeanRegistrationException) e;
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
    * Deletes by the bean itself using slot 31, the last slot in methods. Its exception sorting
    * matches deleteMBean(ObjectName), and only the reply's closing follows the call.
    */
   public void deleteMBean(WebLogicMBean bean) throws InstanceNotFoundException, MBeanRegistrationException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               // Number 31 matches methods[31], the deleteMBean overload taking a WebLogicMBean.
               request = this.ror.getOutboundRequest(deleteMBeanByBeanMethod, 31);
               // The bean is written typed as WebLogicMBean, the parameter type used in the lookup
               // of deleteMBeanByBeanMethod.
               request.getMsgOutput().writeObject(bean, webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
            } else if (e instanceof MBeanRegistrationException) {
               throw (MBeanRegistrationException) e;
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
    * Double-checked initialization: the volatile flag is tested without locking, then again under
    * the lock, so concurrent first constructions look up the Methods only once and later calls
    * return at the first test. Every MBeanHome overload is found with getMethod using the exact
    * parameter Class objects the stubs marshal with, then stored both in its named field and in
    * its slot of methods. If a method is missing, the constructor fails with NoSuchMethodError;
    * initialized then stays false, so the next construction tries again.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // Another thread may have finished between the unlocked test and taking the lock;
               // returning here keeps the lookups from running twice.
               if (initialized) {
                  return;
               }

            // Slot 0. getMethod on the MBeanHome interface finds its public methods, including
            // inherited ones. An exact parameter list is needed because several names here, such
            // as getMBean, have more than one overload.
            getDomainNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getDomainName");
            methods[0] = getDomainNameMethod;
            getAllMBeansByNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAllMBeans", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[1] = getAllMBeansByNameMethod;
            getAllMBeansMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAllMBeans");
            methods[2] = getAllMBeansMethod;
            // getMBeansByClass takes a Class argument, so java.lang.Class itself is loaded into
            // classClass for the lookup.
            getMBeansByClassMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByClass", classClass != null ? classClass : (classClass = loadClass("java.lang.Class")));
            methods[3] = getMBeansByClassMethod;
            getMBeansByClassAndNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByClass", classClass != null ? classClass : (classClass = loadClass("java.lang.Class")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[4] = getMBeansByClassAndNameMethod;
            getMBeansByTypeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByType", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[5] = getMBeansByTypeMethod;
            getMBeansByTypeAndNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByType", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[6] = getMBeansByTypeAndNameMethod;
            getMBeanServerMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeanServer");
            methods[7] = getMBeanServerMethod;
            // Slot 8, the createAdminMBean overload with two String parameters, matching the
            // number sent by createAdminMBean(String, String).
            createAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[8] = createAdminMBeanMethod;
            // The field named createAdminMBeanWithParentMethod is bound to the overload with three
            // String parameters. The ConfigurationMBean overload goes to
            // createAdminMBeanWithBeanMethod in slot 10.
            createAdminMBeanWithParentMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[9] = createAdminMBeanWithParentMethod;
            createAdminMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            methods[10] = createAdminMBeanWithBeanMethod;
            // getMBeanByClassMethod is the (String, Class) overload of getMBean, distinct from the
            // (String, String) one looked up next in slot 12.
            getMBeanByClassMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), classClass != null ? classClass : (classClass = loadClass("java.lang.Class")));
            methods[11] = getMBeanByClassMethod;
            getMBeanByNameTypeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[12] = getMBeanByNameTypeMethod;
            getMBeanByNameTypeParentMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[13] = getMBeanByNameTypeParentMethod;
            // The ObjectName overload of getMBean takes slot 14, after the other getMBean entries
            // in slots 11 to 13.
            getMBeanByObjectNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
            methods[14] = getMBeanByObjectNameMethod;
            createConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[15] = createConfigurationMBeanMethod;
            createConfigurationMBeanWithTypeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[16] = createConfigurationMBeanWithTypeMethod;
            createConfigurationMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            methods[17] = createConfigurationMBeanWithBeanMethod;
            findOrCreateAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[18] = findOrCreateAdminMBeanMethod;
            findOrCreateAdminMBeanWithParentMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[19] = findOrCreateAdminMBeanWithParentMethod;
            findOrCreateAdminMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            methods[20] = findOrCreateAdminMBeanWithBeanMethod;
            findOrCreateConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[21] = findOrCreateConfigurationMBeanMethod;
            findOrCreateConfigurationMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            methods[22] = findOrCreateConfigurationMBeanWithBeanMethod;
            getAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[23] = getAdminMBeanMethod;
            getAdminMBeanWithParentMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAdminMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[24] = getAdminMBeanWithParentMethod;
            getConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getConfigurationMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[25] = getConfigurationMBeanMethod;
            // A lookup with no parameter types, like getActiveDomain here and getDomainName in
            // slot 0, matches only the zero-argument overload.
            getActiveDomainMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getActiveDomain");
            methods[26] = getActiveDomainMethod;
            getRuntimeMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getRuntimeMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[27] = getRuntimeMBeanMethod;
            getRuntimeMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getRuntimeMBean", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean")));
            methods[28] = getRuntimeMBeanWithBeanMethod;
            // addManagedHome's lookup uses MBeanHome both as the declaring type and as the first
            // parameter type, and Integer.TYPE for the int port. Integer.class would not match the
            // primitive parameter, and getMethod would throw.
            addManagedHomeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("addManagedHome", mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE);
            methods[29] = addManagedHomeMethod;
            deleteMBeanByObjectNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("deleteMBean", objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
            methods[30] = deleteMBeanByObjectNameMethod;
            // deleteMBean by WebLogicMBean fills slot 31, the last entry of the 32-slot table
            // created in the static initializer.
            deleteMBeanByBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("deleteMBean", webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            methods[31] = deleteMBeanByBeanMethod;
               // Set only after all 32 slots are filled. Because the flag is volatile, this write
               // makes the Method fields visible to threads that later read true without locking.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // NoSuchMethodError is unchecked, so it can leave the constructors, which declare no
            // exceptions; the original exception text becomes its message.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Slot 18: sends name then type and reads the reply as a ConfigurationMBean, whereas
    * createAdminMBean with the same arguments reads a WebLogicMBean. MBeanCreationException passes
    * through unchanged.
    */
   public ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 18 matches methods[18], the findOrCreateAdminMBean overload with two
               // String parameters.
               request = this.ror.getOutboundRequest(findOrCreateAdminMBeanMethod, 18);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The cast to ConfigurationMBean fails with ClassCastException, passed through as a
               // RuntimeException, if the reply is any other WebLogicMBean.
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 19, bound to the findOrCreateAdminMBean overload with three String parameters. domain
    * follows name and type in the request.
    */
   public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 19 matches methods[19], the field named
               // findOrCreateAdminMBeanWithParentMethod.
               request = this.ror.getOutboundRequest(findOrCreateAdminMBeanWithParentMethod, 19);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 20: the three Strings plus a ConfigurationMBean parent, each written with its declared
    * parameter type. The reply is read as a ConfigurationMBean.
    */
   public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(findOrCreateAdminMBeanWithBeanMethod, 20);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // parent is the only argument here that does not use the stringClass cache.
               output.writeObject(parent, configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 21: type is written before name, following createConfigurationMBean rather than
    * findOrCreateAdminMBean. The result is read as a ConfigurationMBean.
    */
   public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(findOrCreateConfigurationMBeanMethod, 21);
               MsgOutput output = request.getMsgOutput();
               // The (type, name) order here is the reverse of the (name, type) order in
               // findOrCreateAdminMBean.
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 22: type, name and a ConfigurationMBean parent, in that order. MBeanCreationException is
    * the only checked exception kept as it is.
    */
   public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(findOrCreateConfigurationMBeanWithBeanMethod, 22);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // parent is typed ConfigurationMBean, the third parameter of the overload held in
               // methods[22].
               output.writeObject(parent, configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof MBeanCreationException) {
               throw (MBeanCreationException) e;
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
    * Slot 26 with no arguments. The inner try only obtains the request, yet it still maps
    * RemoteException and IOException from getOutboundRequest the same way as the stubs that write
    * arguments. The reply is read as a DomainMBean; no checked exceptions are declared, so any
    * checked failure becomes RemoteRuntimeException.
    */
   public DomainMBean getActiveDomain() {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Nothing is written after the request is opened; the zero-argument getActiveDomain
               // lookup in slot 26 expects none.
               request = this.ror.getOutboundRequest(getActiveDomainMethod, 26);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // domainMBeanClass is used only here, so this is where it is first loaded.
               return (DomainMBean) response.getMsgInput().readObject(domainMBeanClass != null ? domainMBeanClass : (domainMBeanClass = loadClass("weblogic.management.configuration.DomainMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Looks up an existing admin MBean using slot 23: name then type, with the reply read as a
    * ConfigurationMBean. The checked exception let through here is InstanceNotFoundException
    * rather than MBeanCreationException.
    */
   public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 23 matches methods[23], the getAdminMBean overload with two String
               // parameters.
               request = this.ror.getOutboundRequest(getAdminMBeanMethod, 23);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               // A missing MBean reported as InstanceNotFoundException keeps its type; any other
               // checked exception is wrapped.
               throw (InstanceNotFoundException) e;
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
    * Slot 24, the getAdminMBean overload with three String parameters. domain is sent third;
    * otherwise this works like the two-argument form.
    */
   public ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 24 matches methods[24], held in the field getAdminMBeanWithParentMethod.
               request = this.ror.getOutboundRequest(getAdminMBeanWithParentMethod, 24);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 2 with no arguments. It returns the reply read as a raw java.util.Set, so the element
    * types are not checked here.
    */
   public Set getAllMBeans() {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getAllMBeansMethod, 2);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // Only the Set interface is checked by the cast; the concrete set class is whatever
               // readObject produces.
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 1, one below the no-argument form even though it is declared after it in this class;
    * methods is ordered by slot, not by position in the source.
    */
   public Set getAllMBeans(String domain) {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 1 matches methods[1], held in the field getAllMBeansByNameMethod, the
               // getAllMBeans overload with one String parameter.
               request = this.ror.getOutboundRequest(getAllMBeansByNameMethod, 1);
               request.getMsgOutput().writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 25: name then type, with the reply read as a ConfigurationMBean and
    * InstanceNotFoundException passed through unchanged.
    */
   public ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getConfigurationMBeanMethod, 25);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (ConfigurationMBean) response.getMsgInput().readObject(configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 0, the first entry of methods. No arguments are written, and the reply is read and cast
    * as a String.
    */
   public String getDomainName() {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getDomainNameMethod, 0);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The reply uses the stringClass cache, the same one every String argument in this
               // class uses.
               return (String) response.getMsgInput().readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 11: name is written first, then the Class argument, itself marshalled as an object typed
    * java.lang.Class. The reply is read as a WebLogicMBean.
    */
   public WebLogicMBean getMBean(String name, Class mbeanClass) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeanByClassMethod, 11);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // The Class object goes through classClass, the cache also used by
               // getMBeansByClass.
               output.writeObject(mbeanClass, classClass != null ? classClass : (classClass = loadClass("java.lang.Class")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 12, the getMBean overload with two String parameters. Java chooses between this and the
    * (String, Class) form at compile time from the static type of the second argument.
    */
   public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 12 matches methods[12], held in the field getMBeanByNameTypeMethod.
               request = this.ror.getOutboundRequest(getMBeanByNameTypeMethod, 12);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 13: name, type and domain, in that order. The reply is read as a WebLogicMBean and
    * InstanceNotFoundException passes through unchanged.
    */
   public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeanByNameTypeParentMethod, 13);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 14: a single ObjectName argument. The reply is read as a WebLogicMBean, with
    * InstanceNotFoundException passed through unchanged.
    */
   public WebLogicMBean getMBean(ObjectName objectName) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeanByObjectNameMethod, 14);
               // The ObjectName is written typed as javax.management.ObjectName, the parameter
               // type used in the lookup for slot 14.
               request.getMsgOutput().writeObject(objectName, objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (WebLogicMBean) response.getMsgInput().readObject(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 7 with no arguments. The reply is read as a RemoteMBeanServer, the only use of
    * remoteMBeanServerClass in this class.
    */
   public RemoteMBeanServer getMBeanServer() {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeanServerMethod, 7);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The cast checks only that the reply implements RemoteMBeanServer; no further
               // validation happens here.
               return (RemoteMBeanServer) response.getMsgInput().readObject(remoteMBeanServerClass != null ? remoteMBeanServerClass : (remoteMBeanServerClass = loadClass("weblogic.management.RemoteMBeanServer")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 3: sends the Class and reads back a raw Set. No checked exception is declared, so a
    * checked failure from the call reaches the caller as RemoteRuntimeException.
    */
   public Set getMBeansByClass(Class mbeanClass) {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeansByClassMethod, 3);
               // mbeanClass is written with java.lang.Class as its declared type.
               request.getMsgOutput().writeObject(mbeanClass, classClass != null ? classClass : (classClass = loadClass("java.lang.Class")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 4: the Class is written before the domain String, matching the parameter order of the
    * getMBeansByClass overload in methods[4].
    */
   public Set getMBeansByClass(Class mbeanClass, String domain) {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeansByClassAndNameMethod, 4);
               MsgOutput output = request.getMsgOutput();
               // The order of the two writes follows the parameter list (Class, String).
               output.writeObject(mbeanClass, classClass != null ? classClass : (classClass = loadClass("java.lang.Class")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 5: one type String goes out, and the reply is read as a raw Set. Any checked failure is
    * wrapped in RemoteRuntimeException.
    */
   public Set getMBeansByType(String type) {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getMBeansByTypeMethod, 5);
               request.getMsgOutput().writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 6: type then domain. The field getMBeansByTypeAndNameMethod is bound to
    * getMBeansByType(String, String).
    */
   public Set getMBeansByType(String type, String domain) {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Number 6 matches methods[6], the last of the Set-returning entries in slots 1 to
               // 6.
               request = this.ror.getOutboundRequest(getMBeansByTypeAndNameMethod, 6);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(domain, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (Set) response.getMsgInput().readObject(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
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
    * Slot 27: name then type, with the reply read as a RuntimeMBean. InstanceNotFoundException
    * passes through unchanged.
    */
   public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getRuntimeMBeanMethod, 27);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // runtimeMBeanClass is loaded here on first use if getRuntimeMBean with a parent
               // has not already done so.
               return (RuntimeMBean) response.getMsgInput().readObject(runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Slot 28: name, type and a parent typed RuntimeMBean rather than ConfigurationMBean. The same
    * runtimeMBeanClass cache types both the parent argument and the reply.
    */
   public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException {
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getRuntimeMBeanWithBeanMethod, 28);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output.writeObject(type, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               // parent must match the RuntimeMBean parameter of the overload looked up for
               // methods[28].
               output.writeObject(parent, runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               return (RuntimeMBean) response.getMsgInput().readObject(runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error) e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException) e;
            } else if (e instanceof InstanceNotFoundException) {
               throw (InstanceNotFoundException) e;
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
    * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION. The method is final, so
    * subclasses cannot report a different value.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Fills the slots if needed, then returns the shared static array itself rather than a copy.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      // A caller that writes into the returned array changes the table seen by every instance of
      // this class.
      return methods;
   }

   /**
    * Resolves a class by name with Class.forName, which uses the loader of this class. This one
    * helper serves every lazy Class field and every lookup in ensureInitialized.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes NoClassDefFoundError, an Error, so the handlers in the stub
         // methods rethrow it unchanged instead of wrapping it.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // entries are still null here; ensureInitialized() fills them in
      methods = new Method[]{getDomainNameMethod, getAllMBeansByNameMethod, getAllMBeansMethod, getMBeansByClassMethod, getMBeansByClassAndNameMethod, getMBeansByTypeMethod, getMBeansByTypeAndNameMethod, getMBeanServerMethod, createAdminMBeanMethod, createAdminMBeanWithParentMethod, createAdminMBeanWithBeanMethod, getMBeanByClassMethod, getMBeanByNameTypeMethod, getMBeanByNameTypeParentMethod, getMBeanByObjectNameMethod, createConfigurationMBeanMethod, createConfigurationMBeanWithTypeMethod, createConfigurationMBeanWithBeanMethod, findOrCreateAdminMBeanMethod, findOrCreateAdminMBeanWithParentMethod, findOrCreateAdminMBeanWithBeanMethod, findOrCreateConfigurationMBeanMethod, findOrCreateConfigurationMBeanWithBeanMethod, getAdminMBeanMethod, getAdminMBeanWithParentMethod, getConfigurationMBeanMethod, getActiveDomainMethod, getRuntimeMBeanMethod, getRuntimeMBeanWithBeanMethod, addManagedHomeMethod, deleteMBeanByObjectNameMethod, deleteMBeanByBeanMethod};
      // Created after methods is allocated and before any instance can exist, so ensureInitialized
      // always has a monitor to lock.
      lock = new Object();
      // The flag starts false here, so the first constructor call performs the lookups and fills
      // methods.
      initialized = false;
   }
}

/*
 * Turns each MBeanHome call into one remote request on the inherited ror reference. Arguments go
 * out through a MsgOutput in parameter order, and non-void methods read the reply back from a
 * MsgInput as their declared return type. ensureInitialized resolves the 32 interface Method
 * objects once; both constructors and wl_getMethods call it. It keeps them in named static fields
 * and in the shared methods array, whose slot number is the id each method sends. Every call
 * suspends the caller's transaction and resumes it in a finally block, and checked failures a
 * method does not declare surface as RemoteRuntimeException.
 */
package weblogic.management.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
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
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Declares no instance fields of its own. Everything declared here is static, so all instances
 * share one set of resolved Method objects, one Class cache and one initialization flag. Each
 * public method below is one remote operation with its own fixed request id.
 */
public class MBeanHomeImpl_WLStub extends AbstractStub implements MBeanHome, Remote, Externalizable, Stub
{
  /**
   * Holds the resolved MBeanHome Method for one remote operation. ensureInitialized fills it, and
   * the matching method below passes it with its slot number to getOutboundRequest. Overloads get
   * separate fields, so getAllMBeans(String) and getAllMBeans() are two Method objects, in slots 1
   * and 2.
   */
  private static java.lang.reflect.Method getDomainNameMethod;
  private static java.lang.reflect.Method getAllMBeansByNameMethod;
  private static java.lang.reflect.Method getAllMBeansMethod;
  private static java.lang.reflect.Method getMBeansByClassMethod;
  private static java.lang.reflect.Method getMBeansByClassAndNameMethod;
  private static java.lang.reflect.Method getMBeansByTypeMethod;
  private static java.lang.reflect.Method getMBeansByTypeAndNameMethod;
  private static java.lang.reflect.Method getMBeanServerMethod;
  private static java.lang.reflect.Method createAdminMBeanMethod;
  private static java.lang.reflect.Method createAdminMBeanWithThreeNamesMethod;
  private static java.lang.reflect.Method createAdminMBeanWithBeanMethod;
  private static java.lang.reflect.Method getMBeanByClassMethod;
  private static java.lang.reflect.Method getMBeanByNameMethod;
  private static java.lang.reflect.Method getMBeanByNameAndTypeMethod;
  private static java.lang.reflect.Method getMBeanByObjectNameMethod;
  private static java.lang.reflect.Method createConfigurationMBeanMethod;
  private static java.lang.reflect.Method createConfigurationMBeanWithNameMethod;
  private static java.lang.reflect.Method createConfigurationMBeanWithBeanMethod;
  private static java.lang.reflect.Method findOrCreateAdminMBeanMethod;
  private static java.lang.reflect.Method findOrCreateAdminMBeanWithThreeNamesMethod;
  private static java.lang.reflect.Method findOrCreateAdminMBeanWithBeanMethod;
  private static java.lang.reflect.Method findOrCreateConfigurationMBeanMethod;
  private static java.lang.reflect.Method findOrCreateConfigurationMBeanWithBeanMethod;
  private static java.lang.reflect.Method getAdminMBeanMethod;
  private static java.lang.reflect.Method getAdminMBeanWithThreeNamesMethod;
  private static java.lang.reflect.Method getConfigurationMBeanMethod;
  private static java.lang.reflect.Method getActiveDomainMethod;
  private static java.lang.reflect.Method getRuntimeMBeanMethod;
  private static java.lang.reflect.Method getRuntimeMBeanWithBeanMethod;
  private static java.lang.reflect.Method addManagedHomeMethod;
  private static java.lang.reflect.Method deleteMBeanByObjectNameMethod;
  private static java.lang.reflect.Method deleteMBeanByWebLogicMBeanMethod;

  /**
   * Volatile, so a thread that reads true on the unlocked fast path also sees every Method field
   * and array slot written before the flag was set inside the lock. Without it, that thread could
   * still read a stale null Method.
   */
  private static volatile boolean initialized = false;
  /**
   * Monitor for the one-time lookups. No shown code reassigns it, so every thread that reaches the
   * synchronized block contends on this same object.
   */
  private static volatile Object lock = new Object();

  /**
   * Returns the template version constant declared below; being final, no subclass can report a
   * different value.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * A compile-time constant, so its use in the method above is fixed at compile time even though
   * the declaration comes later in the file.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Static initializers run in textual order and the Method fields above have no initializer, so
   * when the class loads this array holds 32 null entries. ensureInitialized later stores each
   * resolved Method into its slot in place, so a slot can be null until it finishes. The slot
   * index is also the request id; for example getActiveDomain sits in slot 26 and sends 26.
   */
  private static java.lang.reflect.Method[] methods = {
    getDomainNameMethod,
    getAllMBeansByNameMethod,
    getAllMBeansMethod,
    getMBeansByClassMethod,
    getMBeansByClassAndNameMethod,
    getMBeansByTypeMethod,
    getMBeansByTypeAndNameMethod,
    getMBeanServerMethod,
    createAdminMBeanMethod,
    createAdminMBeanWithThreeNamesMethod,
    createAdminMBeanWithBeanMethod,
    getMBeanByClassMethod,
    getMBeanByNameMethod,
    getMBeanByNameAndTypeMethod,
    getMBeanByObjectNameMethod,
    createConfigurationMBeanMethod,
    createConfigurationMBeanWithNameMethod,
    createConfigurationMBeanWithBeanMethod,
    findOrCreateAdminMBeanMethod,
    findOrCreateAdminMBeanWithThreeNamesMethod,
    findOrCreateAdminMBeanWithBeanMethod,
    findOrCreateConfigurationMBeanMethod,
    findOrCreateConfigurationMBeanWithBeanMethod,
    getAdminMBeanMethod,
    getAdminMBeanWithThreeNamesMethod,
    getConfigurationMBeanMethod,
    getActiveDomainMethod,
    getRuntimeMBeanMethod,
    getRuntimeMBeanWithBeanMethod,
    addManagedHomeMethod,
    deleteMBeanByObjectNameMethod,
    deleteMBeanByWebLogicMBeanMethod
  };

  private static final boolean verbose_methods = false;

  /**
   * Runs the lookups first, so the array handed back has all 32 slots filled. It returns the
   * static array itself rather than a copy. The call methods below read the named fields, not this
   * array, so changing an element affects only later callers of wl_getMethods.
   */
  public java.lang.reflect.Method[] wl_getMethods() {
    ensureInitialized();
    return methods;
  }

  /**
   * Public and argument-free, as Externalizable requires for re-creating an instance. It sets no
   * remote reference itself and only makes sure the shared Method lookups are done.
   */
  public MBeanHomeImpl_WLStub() {
    ensureInitialized();
  }

  /**
   * The language requires super(ref) to come first, so AbstractStub receives the reference before
   * the lookups run. The declared RemoteException can only come from that super call, since
   * ensureInitialized throws nothing checked.
   */
  public MBeanHomeImpl_WLStub(RemoteReference ref) throws RemoteException {
    super(ref);
    ensureInitialized();
  }

  // Resolves the MBeanHome methods once; each array index is the request id used by the matching stub method.
  private static void ensureInitialized() {
    // Fast path that skips the lock once initialization has finished.
    if (initialized) return;
    // Only NoSuchMethodException is handled here; a NoClassDefFoundError from loadClass passes
    // straight out. In either case the synchronized block releases the lock on exit and
    // initialized stays false. A later call then repeats all the lookups from slot 0.
    try {
    	// The second check inside the lock lets exactly one thread run the lookups. Every
    	// later caller returns at the first or second check.
    	synchronized (lock) {
    		if (initialized) return;
	
      // Each lookup reuses the cached MBeanHome Class if it is set, and otherwise loads and caches
      // it in the same expression, so only the first lookup calls loadClass. An empty Class array
      // asks getMethod for the no-argument getDomainName, which is stored as slot 0.
      getDomainNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getDomainName", new Class[] { });
      methods[0] = getDomainNameMethod;
      // getMethod picks an overload by its exact parameter types. The single-String array here
      // yields getAllMBeans(String) for slot 1, while the empty array in the next lookup yields
      // getAllMBeans() for slot 2. Swapping the two arrays would bind each id to the other
      // overload.
      getAllMBeansByNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAllMBeans", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[1] = getAllMBeansByNameMethod;
      getAllMBeansMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAllMBeans", new Class[] { });
      methods[2] = getAllMBeansMethod;
      getMBeansByClassMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByClass", new Class[] {(classClass != null ? classClass : (classClass = loadClass("java.lang.Class")))});
      methods[3] = getMBeansByClassMethod;
      getMBeansByClassAndNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByClass", new Class[] {(classClass != null ? classClass : (classClass = loadClass("java.lang.Class"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[4] = getMBeansByClassAndNameMethod;
      getMBeansByTypeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByType", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[5] = getMBeansByTypeMethod;
      // Two String parameters select getMBeansByType(String, String) for slot 6, distinct from the
      // one-String form in slot 5. The String Class is read from the cache twice within one array.
      getMBeansByTypeAndNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeansByType", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[6] = getMBeansByTypeAndNameMethod;
      getMBeanServerMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBeanServer", new Class[] { });
      methods[7] = getMBeanServerMethod;
      // createAdminMBean is resolved three times by parameter list: two Strings for slot 8, three
      // Strings for slot 9, and three Strings plus a ConfigurationMBean for slot 10.
      createAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[8] = createAdminMBeanMethod;
      createAdminMBeanWithThreeNamesMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[9] = createAdminMBeanWithThreeNamesMethod;
      createAdminMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")))});
      methods[10] = createAdminMBeanWithBeanMethod;
      // The four getMBean overloads land in slots 11 to 14: (String, Class) here, then (String,
      // String), (String, String, String) and (ObjectName). getMBeanByClassMethod is the form with
      // the String first and the Class second.
      getMBeanByClassMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (classClass != null ? classClass : (classClass = loadClass("java.lang.Class")))});
      methods[11] = getMBeanByClassMethod;
      getMBeanByNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[12] = getMBeanByNameMethod;
      getMBeanByNameAndTypeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[13] = getMBeanByNameAndTypeMethod;
      // ObjectName comes from javax.management and is cached in objectNameClass, which is reused
      // for deleteMBean(ObjectName) in slot 30.
      getMBeanByObjectNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getMBean", new Class[] {(objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")))});
      methods[14] = getMBeanByObjectNameMethod;
      // createConfigurationMBean takes slots 15 to 17: one String, two Strings, and two Strings
      // followed by a ConfigurationMBean.
      createConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[15] = createConfigurationMBeanMethod;
      createConfigurationMBeanWithNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[16] = createConfigurationMBeanWithNameMethod;
      createConfigurationMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("createConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")))});
      methods[17] = createConfigurationMBeanWithBeanMethod;
      // findOrCreateAdminMBean mirrors the createAdminMBean shapes in slots 18 to 20: two Strings,
      // three Strings, and three Strings plus a ConfigurationMBean.
      findOrCreateAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[18] = findOrCreateAdminMBeanMethod;
      findOrCreateAdminMBeanWithThreeNamesMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[19] = findOrCreateAdminMBeanWithThreeNamesMethod;
      findOrCreateAdminMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")))});
      methods[20] = findOrCreateAdminMBeanWithBeanMethod;
      findOrCreateConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[21] = findOrCreateConfigurationMBeanMethod;
      findOrCreateConfigurationMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("findOrCreateConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean")))});
      methods[22] = findOrCreateConfigurationMBeanWithBeanMethod;
      // getAdminMBean takes slot 23 with two Strings and slot 24 with three; getConfigurationMBean
      // follows in slot 25 with two Strings.
      getAdminMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[23] = getAdminMBeanMethod;
      getAdminMBeanWithThreeNamesMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getAdminMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[24] = getAdminMBeanWithThreeNamesMethod;
      getConfigurationMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getConfigurationMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[25] = getConfigurationMBeanMethod;
      getActiveDomainMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getActiveDomain", new Class[] { });
      methods[26] = getActiveDomainMethod;
      // getRuntimeMBean is slot 27 with two Strings; the next lookup, slot 28, adds a RuntimeMBean
      // as the third parameter.
      getRuntimeMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getRuntimeMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      methods[27] = getRuntimeMBeanMethod;
      getRuntimeMBeanWithBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("getRuntimeMBean", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean")))});
      methods[28] = getRuntimeMBeanWithBeanMethod;
      // addManagedHome takes (MBeanHome, String, String, int), so mbeanHomeClass serves both as
      // the declaring type and as the first parameter type. Integer.TYPE is the Class of primitive
      // int; Integer.class would not match an int parameter, and getMethod would throw
      // NoSuchMethodException.
      addManagedHomeMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("addManagedHome", new Class[] {(mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), Integer.TYPE});
      methods[29] = addManagedHomeMethod;
      // Slots 30 and 31 hold the two deleteMBean overloads, told apart only by ObjectName versus
      // WebLogicMBean.
      deleteMBeanByObjectNameMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("deleteMBean", new Class[] {(objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName")))});
      methods[30] = deleteMBeanByObjectNameMethod;
      deleteMBeanByWebLogicMBeanMethod = (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))).getMethod("deleteMBean", new Class[] {(webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean")))});
      methods[31] = deleteMBeanByWebLogicMBeanMethod;
    		// Set only after all 32 slots are filled, as the last write inside the lock. A thread
    		// that later reads true therefore never sees a partly filled table.
    		initialized = true;
    	}
    } catch (java.lang.NoSuchMethodException e) {
      // NoSuchMethodError is unchecked, so the constructors and wl_getMethods need no throws
      // clause for it. The message keeps the text of the original exception. If the interface
      // lacks any of the 32 signatures, every construction repeats the lookups and fails this way.
      throw new java.lang.NoSuchMethodError(e.toString());
    }
  }

  /**
   * Lazily filled Class cache shared by the lookups and the call methods. These fields are written
   * without the lock, so two threads may both call loadClass for one name; each stores what
   * Class.forName returned for that name.
   */
  static Class mbeanHomeClass;
  static Class stringClass;
  static Class webLogicMBeanClass;
  static Class configurationMBeanClass;
  static Class objectNameClass;
  static Class classClass;
  static Class runtimeMBeanClass;
  /**
   * domainMBeanClass, setClass and remoteMBeanServerClass appear only when reading replies.
   * DomainMBean is used for getActiveDomain, Set for the six getAllMBeans, getMBeansByClass and
   * getMBeansByType forms, and RemoteMBeanServer for getMBeanServer.
   */
  static Class domainMBeanClass;
  static Class setClass;
  static Class remoteMBeanServerClass;

  /**
   * Sends request id 29 with an MBeanHome, two Strings and an int, and reads nothing back; the
   * reply is only received and then closed. No checked exception is declared, so every checked
   * failure reaches the caller wrapped in RemoteRuntimeException.
   */
  public void addManagedHome(MBeanHome paramMBeanHome, String paramString1, String paramString2, int paramInt)
  {
    Transaction transaction = null;

    try {
      // Suspends the caller's transaction before any request is built, so the remote call runs
      // outside it. The handle is kept only for forceResume in the outer finally. If forceSuspend
      // itself throws, that finally still runs, with transaction still null.
      transaction = TxHelper.getTransactionManager().forceSuspend();
    
        OutboundRequest request = null;
        InboundResponse response = null;

        try {
          try {
            // Passes both the resolved Method and its slot number, 29, matching the methods[29] =
            // addManagedHomeMethod assignment in ensureInitialized. Changing one without the other
            // would make the Method and the id disagree.
            request = ror.getOutboundRequest(addManagedHomeMethod, 29);
            MsgOutput wl_msg_output = request.getMsgOutput();

            // Each writeObject is given the value together with its declared parameter type from
            // the Class cache. The writes follow the parameter order of the resolved signature,
            // MBeanHome first.
            wl_msg_output.writeObject(paramMBeanHome, (mbeanHomeClass != null ? mbeanHomeClass : (mbeanHomeClass = loadClass("weblogic.management.MBeanHome"))));
            wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
            wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
            // The int goes through writeInt rather than writeObject, matching the Integer.TYPE
            // entry used when slot 29 was resolved.
            wl_msg_output.writeInt(paramInt);

          } catch (java.rmi.RemoteException ex) {
            // RemoteException extends IOException, so this clause must come before the IOException
            // one. A RemoteException raised while building or filling the request keeps its own
            // type instead of being recast as MarshalException.
            throw ex;
          } catch (java.io.IOException ex) {
            // Any other I/O failure while writing becomes java.rmi.MarshalException, with the
            // original as its cause. MarshalException is itself a checked RemoteException, so the
            // outer handler wraps it once more.
            throw new java.rmi.MarshalException("error marshalling arguments", ex);
          }

          // This void call does not read the reply; it is held only so the inner finally can close
          // it. If sendReceive throws, response stays null and nothing is closed.
          response = request.sendReceive();

          // Returning here still runs the inner finally, which closes the reply, and then the
          // outer finally, which resumes the transaction, in that order.
          return;
        } catch (java.lang.Throwable wl_ex) {
          // Worked case: an IOException from writeInt becomes a MarshalException above and arrives
          // here as a checked Throwable. It fails both instanceof tests and leaves as a
          // RemoteRuntimeException with message Undeclared checked exception and the
          // MarshalException as cause. Errors and RuntimeExceptions skip the wrapping and leave as
          // they came.
          if (wl_ex instanceof java.lang.Error) {
            throw (java.lang.Error) wl_ex;
          } else if (wl_ex instanceof java.lang.RuntimeException) {
            throw (java.lang.RuntimeException) wl_ex;
          } else {
            // addManagedHome declares no checked exceptions, so only unchecked ones can leave this
            // block. That is why every remaining checked case ends in this wrapper.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex);
          }
        } finally {
          try {
            // Closes the reply only if sendReceive returned one. An IOException from close is
            // swallowed, so it cannot replace an exception already propagating or turn a normal
            // return into a failure.
            if (response != null) response.close();
          } catch (java.io.IOException wl_ex) {}
        }
      } finally {
      // Runs on every exit, after the inner finally, and hands back exactly the handle that
      // forceSuspend returned.
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Sends request id 8 with two Strings and reads one WebLogicMBean back. localObject starts null
   * and is assigned only by a successful readObject; every failure path throws, so reaching the
   * final return means the read completed. MBeanCreationException is the only checked type passed
   * through unchanged.
   */
  public WebLogicMBean createAdminMBean(String paramString1, String paramString2)
    throws MBeanCreationException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	// Suspension comes before getOutboundRequest, so building the request also happens outside
    	// the caller's transaction.
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          // Slot 8 holds the two-String createAdminMBean; the other two overloads use 9 and 10.
          request = ror.getOutboundRequest(createAdminMBeanMethod, 8);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        // Called only after both arguments were written without error. A failure here leaves
        // wl_response null, so the inner finally skips close.
        wl_response = request.sendReceive();
        try {
          // readObject is given WebLogicMBean as the expected class, and the result is cast to it.
          // An object of any other type fails the cast with ClassCastException, which is a
          // RuntimeException and so passes the handler below unwrapped.
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          // A read failure becomes UnmarshalException. After the wrapping below, only the cause
          // tells a failed read (UnmarshalException) from a failed write (MarshalException).
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          // An unknown class in the reply becomes the same UnmarshalException as an I/O error; the
          // two differ only in the nested cause.
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        // The Error and RuntimeException tests come first, so an unchecked failure such as a
        // ClassCastException from the cast above is rethrown as is.
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        // MBeanCreationException is the type this method declares, so it leaves unchanged. Any
        // other checked type, for example the UnmarshalException from a reply with an unknown
        // class, is wrapped on the next line.
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          // The inner finally closes the reply before the outer finally resumes the transaction,
          // so the caller gets its transaction back only after the reply is closed.
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    // Reached only when no exception escaped, after both finally blocks have run.
    return localObject;
  }

  /**
   * Same round trip as the two-String form, but with request id 9 and three Strings. The reply is
   * again read as WebLogicMBean, and MBeanCreationException is the declared type that passes
   * through.
   */
  public WebLogicMBean createAdminMBean(String paramString1, String paramString2, String paramString3) throws MBeanCreationException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
        transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          // Method and id must belong to the same overload; createAdminMBeanWithThreeNamesMethod
          // sits in slot 9.
          request = ror.getOutboundRequest(createAdminMBeanWithThreeNamesMethod, 9);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 10 carries three Strings and then a ConfigurationMBean; the reply is cast to
   * WebLogicMBean.
   */
  public WebLogicMBean createAdminMBean(String paramString1, String paramString2, String paramString3, ConfigurationMBean paramConfigurationMBean) throws MBeanCreationException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
        transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(createAdminMBeanWithBeanMethod, 10);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          // The bean is written with ConfigurationMBean as its declared type, the fourth entry of
          // the Class array used to resolve slot 10.
          wl_msg_output.writeObject(paramConfigurationMBean, (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 15 with a single String. Unlike createAdminMBean, this reads and casts the reply as
   * ConfigurationMBean, though the declared exception, MBeanCreationException, is the same.
   */
  public ConfigurationMBean createConfigurationMBean(String paramString)
    throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          // Slot 15 is the one-String createConfigurationMBean; 16 and 17 are the two- and
          // three-argument forms.
          request = ror.getOutboundRequest(createConfigurationMBeanMethod, 15);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          // configurationMBeanClass serves both as a parameter type in the bean-taking overloads
          // and as the expected reply type here.
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 16 with two Strings in signature order. The reply is cast to ConfigurationMBean,
   * MBeanCreationException passes through, and all other checked failures are wrapped.
   */
  public ConfigurationMBean createConfigurationMBean(String paramString1, String paramString2) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(createConfigurationMBeanWithNameMethod, 16);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 17: two Strings followed by a ConfigurationMBean, written with that interface as
   * its declared class. The reply is read with the same class.
   */
  public ConfigurationMBean createConfigurationMBean(String paramString1, String paramString2, ConfigurationMBean paramConfigurationMBean) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(createConfigurationMBeanWithBeanMethod, 17);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramConfigurationMBean, (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Sends request id 30 with one ObjectName, then only waits for and closes the reply. Two checked
   * types, InstanceNotFoundException and MBeanRegistrationException, pass through unchanged; all
   * other checked failures are wrapped.
   */
  public void deleteMBean(ObjectName paramObjectName)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Transaction transaction = null;

    try {
        transaction = TxHelper.getTransactionManager().forceSuspend();

      InboundResponse wl_response = null;
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(deleteMBeanByObjectNameMethod, 30);
          MsgOutput wl_msg_output = request.getMsgOutput();

          // The ObjectName is written with javax.management.ObjectName as its declared type, taken
          // from the same cache entry used to resolve slot 30.
          wl_msg_output.writeObject(paramObjectName, (objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();

        // The return inside the try still runs both finally blocks, closing the reply before
        // resuming the transaction.
        return;
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        // The declared types are tested one after the other, and a checked type matching neither
        // falls through to the wrapper. A throws type added to this method would reach callers
        // unwrapped only with its own test here.
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        if (wl_ex instanceof MBeanRegistrationException)
          throw ((MBeanRegistrationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Request id 31 with one WebLogicMBean. Java chooses between this and the ObjectName overload at
   * compile time from the argument's static type. A reference typed as WebLogicMBean is therefore
   * sent as slot 31, and an ObjectName as slot 30.
   */
  public void deleteMBean(WebLogicMBean paramWebLogicMBean)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Transaction transaction = null;

    try {
        transaction = TxHelper.getTransactionManager().forceSuspend();

      InboundResponse wl_response = null;
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(deleteMBeanByWebLogicMBeanMethod, 31);
          MsgOutput wl_msg_output = request.getMsgOutput();

          // Written with WebLogicMBean as the declared class, matching the single parameter type
          // used for slot 31.
          wl_msg_output.writeObject(paramWebLogicMBean, (webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();

        return;
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        // Same dispatch as deleteMBean(ObjectName): the two declared JMX exceptions pass through,
        // and other checked types are wrapped.
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        if (wl_ex instanceof MBeanRegistrationException)
          throw ((MBeanRegistrationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Request id 18 with two Strings. createAdminMBean with the same arguments reads a
   * WebLogicMBean; this method reads and casts the reply as ConfigurationMBean instead.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String paramString1, String paramString2)
    throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          // Slot 18; the three-String and bean-taking forms use 19 and 20.
          request = ror.getOutboundRequest(findOrCreateAdminMBeanMethod, 18);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 19 with three Strings. The reply is cast to ConfigurationMBean, and
   * MBeanCreationException passes through.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String paramString1, String paramString2, String paramString3) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(findOrCreateAdminMBeanWithThreeNamesMethod, 19);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 20: three Strings then a ConfigurationMBean, with the reply cast to
   * ConfigurationMBean.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String paramString1, String paramString2, String paramString3, ConfigurationMBean paramConfigurationMBean) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(findOrCreateAdminMBeanWithBeanMethod, 20);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          // The last argument uses the ConfigurationMBean class, the final entry of the Class
          // array resolved for slot 20.
          wl_msg_output.writeObject(paramConfigurationMBean, (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 21 with two Strings. The reply is cast to ConfigurationMBean, and
   * MBeanCreationException is the type passed through.
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String paramString1, String paramString2) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(findOrCreateConfigurationMBeanMethod, 21);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 22: two Strings plus a ConfigurationMBean. Reply type and exception handling are
   * the same as in the two-String form in slot 21.
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String paramString1, String paramString2, ConfigurationMBean paramConfigurationMBean) throws MBeanCreationException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(findOrCreateConfigurationMBeanWithBeanMethod, 22);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramConfigurationMBean, (configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof MBeanCreationException)
          throw ((MBeanCreationException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 26 with no arguments; the reply is cast to DomainMBean. No checked type is
   * declared, so every checked failure, a failed read included, reaches the caller as
   * RemoteRuntimeException.
   */
  public DomainMBean getActiveDomain()
  {
    DomainMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          // Nothing is written, so no MsgOutput is fetched. An IOException caught below can
          // therefore only come from getOutboundRequest, even though its message speaks of
          // arguments.
          request = ror.getOutboundRequest(getActiveDomainMethod, 26);


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          // The only use of domainMBeanClass, so that class is loaded on the first getActiveDomain
          // call rather than during ensureInitialized.
          localObject = (DomainMBean)wl_response.getMsgInput().readObject((domainMBeanClass != null ? domainMBeanClass : (domainMBeanClass = loadClass("weblogic.management.configuration.DomainMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 23 with two Strings, with the reply cast to ConfigurationMBean.
   * InstanceNotFoundException is the one checked type passed through, where the create methods
   * pass MBeanCreationException.
   */
  public ConfigurationMBean getAdminMBean(String paramString1, String paramString2) throws InstanceNotFoundException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getAdminMBeanMethod, 23);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        // A missing MBean reported as InstanceNotFoundException reaches the caller under its own
        // type; any other checked type is wrapped below.
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 24 with three Strings; otherwise the same as the two-String getAdminMBean.
   */
  public ConfigurationMBean getAdminMBean(String paramString1, String paramString2, String paramString3) throws InstanceNotFoundException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getAdminMBeanWithThreeNamesMethod, 24);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 2 with no arguments; the reply is cast to java.util.Set.
   */
  public Set getAllMBeans()
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getAllMBeansMethod, 2);


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          // The cast only checks that the reply is a Set. Its elements are not inspected here, so
          // a mismatch among them shows only when a caller uses them.
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 1 with one String. The one-argument getAllMBeans has the lower id, slot 1, while
   * the no-argument form uses slot 2.
   */
  public Set getAllMBeans(String paramString)
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getAllMBeansByNameMethod, 1);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 25 with two Strings. The reply is cast to ConfigurationMBean, and
   * InstanceNotFoundException passes through.
   */
  public ConfigurationMBean getConfigurationMBean(String paramString1, String paramString2) throws InstanceNotFoundException
  {
    ConfigurationMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getConfigurationMBeanMethod, 25);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (ConfigurationMBean)wl_response.getMsgInput().readObject((configurationMBeanClass != null ? configurationMBeanClass : (configurationMBeanClass = loadClass("weblogic.management.configuration.ConfigurationMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 0 with no arguments; the reply is read with String as the expected class and cast
   * to String.
   */
  public String getDomainName()
  {
    String localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getDomainNameMethod, 0);


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          // stringClass serves both for String arguments across the class and for this return
          // value.
          localObject = (String)wl_response.getMsgInput().readObject((stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 11 with a String, then a Class object written with java.lang.Class as its declared
   * type. The reply is a WebLogicMBean, and InstanceNotFoundException passes through.
   */
  public WebLogicMBean getMBean(String paramString, Class paramClass)
    throws InstanceNotFoundException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeanByClassMethod, 11);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          // The caller's Class value is sent as the argument itself, while the second parameter of
          // writeObject is the declared type, java.lang.Class.
          wl_msg_output.writeObject(paramClass, (classClass != null ? classClass : (classClass = loadClass("java.lang.Class"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 12 with two Strings. It differs from the slot 11 overload only in the second
   * parameter's type, which the compiler resolves at the call site.
   */
  public WebLogicMBean getMBean(String paramString1, String paramString2) throws InstanceNotFoundException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeanByNameMethod, 12);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 13 with three Strings; the reply is cast to WebLogicMBean.
   */
  public WebLogicMBean getMBean(String paramString1, String paramString2, String paramString3) throws InstanceNotFoundException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeanByNameAndTypeMethod, 13);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString3, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 14 with one ObjectName; of the four getMBean overloads, this is the only one
   * without a String.
   */
  public WebLogicMBean getMBean(ObjectName paramObjectName)
    throws InstanceNotFoundException
  {
    WebLogicMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeanByObjectNameMethod, 14);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramObjectName, (objectNameClass != null ? objectNameClass : (objectNameClass = loadClass("javax.management.ObjectName"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (WebLogicMBean)wl_response.getMsgInput().readObject((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 7 with no arguments; the reply is cast to RemoteMBeanServer, the only use of
   * remoteMBeanServerClass.
   */
  public RemoteMBeanServer getMBeanServer()
  {
    RemoteMBeanServer localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeanServerMethod, 7);


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (RemoteMBeanServer)wl_response.getMsgInput().readObject((remoteMBeanServerClass != null ? remoteMBeanServerClass : (remoteMBeanServerClass = loadClass("weblogic.management.RemoteMBeanServer"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 3 with one Class argument; the reply is cast to Set.
   */
  public Set getMBeansByClass(Class paramClass)
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
    	transaction = TxHelper.getTransactionManager().forceSuspend();

      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeansByClassMethod, 3);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramClass, (classClass != null ? classClass : (classClass = loadClass("java.lang.Class"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 4: the Class goes first and the String second, the reverse of getMBean(String,
   * Class) in slot 11. The write order follows this signature, not that one.
   */
  public Set getMBeansByClass(Class paramClass, String paramString)
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeansByClassAndNameMethod, 4);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramClass, (classClass != null ? classClass : (classClass = loadClass("java.lang.Class"))));
          wl_msg_output.writeObject(paramString, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 5 with one String; the reply is cast to Set.
   */
  public Set getMBeansByType(String paramString)
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeansByTypeMethod, 5);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 6 with two Strings, with the reply cast to Set. No checked exception is declared,
   * so all checked failures are wrapped.
   */
  public Set getMBeansByType(String paramString1, String paramString2)
  {
    Set localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getMBeansByTypeAndNameMethod, 6);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (Set)wl_response.getMsgInput().readObject((setClass != null ? setClass : (setClass = loadClass("java.util.Set"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 27 with two Strings; the reply is read with RuntimeMBean as the expected class.
   * InstanceNotFoundException passes through.
   */
  public RuntimeMBean getRuntimeMBean(String paramString1, String paramString2) throws InstanceNotFoundException
  {
    RuntimeMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getRuntimeMBeanMethod, 27);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (RuntimeMBean)wl_response.getMsgInput().readObject((runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Request id 28: two Strings, then a RuntimeMBean of the same class used to read the reply, so
   * runtimeMBeanClass serves as both argument and return type.
   */
  public RuntimeMBean getRuntimeMBean(String paramString1, String paramString2, RuntimeMBean paramRuntimeMBean) throws InstanceNotFoundException
  {
    RuntimeMBean localObject = null;
    InboundResponse wl_response = null;
    Transaction transaction = null;

    try {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      OutboundRequest request = null;

      try {
        try {
          request = ror.getOutboundRequest(getRuntimeMBeanWithBeanMethod, 28);
          MsgOutput wl_msg_output = request.getMsgOutput();

          wl_msg_output.writeObject(paramString1, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramString2, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
          wl_msg_output.writeObject(paramRuntimeMBean, (runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean"))));


        } catch (java.rmi.RemoteException ex) {
          throw ex;
        } catch (java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling arguments", ex);
        }

        wl_response = request.sendReceive();
        try {
          localObject = (RuntimeMBean)wl_response.getMsgInput().readObject((runtimeMBeanClass != null ? runtimeMBeanClass : (runtimeMBeanClass = loadClass("weblogic.management.runtime.RuntimeMBean"))));
        } catch (java.io.IOException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
        }
      } catch (java.lang.Throwable wl_ex) {
        if (wl_ex instanceof java.lang.Error)
          throw ((java.lang.Error)wl_ex);
        if (wl_ex instanceof java.lang.RuntimeException)
          throw ((java.lang.RuntimeException)wl_ex);
        if (wl_ex instanceof InstanceNotFoundException)
          throw ((InstanceNotFoundException)wl_ex);
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", wl_ex); } finally {
        try {
          if (wl_response != null) wl_response.close();  } catch (IOException e) {  } } } finally { TxHelper.getTransactionManager().forceResume(transaction);
    }

    return localObject;
  }

  /**
   * Resolves a class by name through Class.forName, which uses the class loader that defined this
   * class. A missing class becomes NoClassDefFoundError carrying the message but not the original
   * exception as cause. Neither the lookups nor the call methods need a checked handler for it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

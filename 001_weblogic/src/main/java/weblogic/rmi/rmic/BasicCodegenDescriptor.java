/*
 * Describes a remote class for stub and skeleton code generation, adding to BasicDescriptor the
 * generated-class names, JNDI and primary-key settings, activation class names and per-method
 * control data. getRemoteMethods walks every remote interface. It leaves out methods matching the
 * listed java.lang.Object signatures, enforces the oneway and async rules, and caches the rest
 * sorted by MethodKey string, recording each method's interface for getRemoteInterface. Package,
 * stub, skeleton and root proxy names are cut from the stub and skeleton class names and cached,
 * and mangle re-derives them. Per-method flags come from the runtime descriptor's control
 * descriptors, falling back to a shared default.
 */
package weblogic.rmi.rmic;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Name;

import weblogic.rmi.internal.BasicDescriptor;
import weblogic.rmi.internal.BasicRuntimeDescriptor;
import weblogic.rmi.internal.Descriptor;
import weblogic.rmi.internal.WLControlDescriptor;
import weblogic.rmi.utils.Utilities;
import weblogic.utils.reflect.MethodKey;

public class BasicCodegenDescriptor extends BasicDescriptor
  implements Serializable {

  private static final boolean debug = false;

  /**
   * Package name of the generated stub class.
   */
  private String m_proxyPkgName;

  /**
   * Filled by the first getRemoteMethods call that completes; transient, so a deserialized
   * descriptor recomputes it.
   */
  private transient Method[] m_remoteMethods;

  /**
   * Set only by the (String, BasicRuntimeDescriptor) constructor; otherwise
   * getBasicRuntimeDescriptor creates an empty one on first use.
   */
  private transient BasicRuntimeDescriptor runtimeDescriptor;

  String descriptorClassName = 
                  "weblogic.rmi.extensions.BasicRuntimeDescriptor";

  String activationIdentifierClassName = null;
  String activationHelperClassName = null;
  String activatedRemoteReferenceClassName = null;

  /**
   * Maps each accepted Method to the interface it was read from. Because it is transient, it is
   * null after deserialization, since field initializers do not run then; this is why
   * getRemoteMethods recreates it.
   */
  transient Hashtable methodInterfaces = new Hashtable();

  /* namespace (JNDI) info */
  private Name          remoteFactoryName;
  private String        remoteFactoryClassName;

  private String primaryKey;
  private String primaryKeyFactoryClassName;
  private String primaryKeyClassName;
  private Properties props;

  // Rmic extended attributes:
  private int transactionAttribute;
  private Field []  managedFields;
  private int protocolAffinity = 0;
  private int enableStatistics = 0;

  private String rootProxyName;

  private String skeletonName;
  private String stubName;

  private String fullDescriptorName;
  protected String fullStubBaseClassName;
  String fullStubClassName;

  /**
   * Returned by getControlDescriptor when no control descriptor matches, so the per-method flag
   * queries never dereference null.
   */
  WLControlDescriptor defaultControlDescriptor = new WLControlDescriptor();


  BasicCodegenDescriptor () {
  };

  public BasicCodegenDescriptor(Class cl) 
    throws NonRemoteClassException, ClassNotFoundException 
  {
    this(cl, false);
  }
  
  protected BasicCodegenDescriptor(Class cl, boolean isFullExpansion)
    throws NonRemoteClassException
  {
    super(cl, false);
    // initName reads getStubClassName(), which the superclass supplies, to set m_proxyPkgName.
    initName(cl.getName());
  }
  
  
  public BasicCodegenDescriptor(String name)
    throws NonRemoteClassException, ClassNotFoundException
  {
    super(name);
    initName(name);
  }

  public BasicCodegenDescriptor(String name, BasicRuntimeDescriptor rd) 
    throws NonRemoteClassException ,  ClassNotFoundException {

    this(name);
    // Assigned after this(name) so control-descriptor lookups use the supplied runtime descriptor
    // rather than a freshly created empty one.
    this.runtimeDescriptor = rd;
  }

  public BasicCodegenDescriptor(Descriptor d) throws NonRemoteClassException, ClassNotFoundException {
	this(d.getRemoteClassName());
  }

  public String getActivatedRemoteReferenceClassName() {
    return activatedRemoteReferenceClassName;
  }

  public String getActivationHelperClassName() {
    return activationHelperClassName;
  }

  public String getActivationIdentifierClassName() {
    return activationIdentifierClassName;
  }


  private BasicRuntimeDescriptor getBasicRuntimeDescriptor() {
    // Lazy creation gives getControlDescriptor a descriptor to query even when none was supplied.
    if (runtimeDescriptor == null) {
    	runtimeDescriptor = new BasicRuntimeDescriptor();
	}
    return runtimeDescriptor;
  }

  public Method[] getClassMethods()
    throws MethodDefinitionException
  {
    return getRemoteMethods();
  }

  /**
   * Return the descriptor for a method.
   * @param m the WebLogic method.
   */
  private WLControlDescriptor getControlDescriptor(Method m) {
      // Linear scan in which the first control descriptor whose method is equivalent to m wins; a
      // null array or no match gives the default descriptor.
      WLControlDescriptor [] r_wlcd = getBasicRuntimeDescriptor().getControlDescriptors() ;
      if (r_wlcd == null) return defaultControlDescriptor;
       for (int z = 0; z < r_wlcd.length; z++) {
        try {
            if (Utilities.areEquivalent (m, r_wlcd[z].getMethod())) {
                return r_wlcd[z];
            }
        } catch (NoSuchMethodException e) {
                // A control descriptor whose method cannot be resolved stops processing with an
                // Error instead of falling back to the default.
                throw new Error ( "No method "+r_wlcd[z]+" found.");
        }
     }
      return defaultControlDescriptor;
  }

  /**
   * Get the name of the runtime descriptor class.
   */
  public String getDescriptorClassName() {
    return descriptorClassName;
  }

  /**
   * Get the name of this descriptor's class.
   */
  public String getDescriptorName()	{
	// Reports the runtime class, so subclasses return their own name; it does not read
	// fullDescriptorName, which setDescriptorName stores.
	return this.getClass().getName();
  }

  public int getEnableStatistics() {
    return enableStatistics;
  }

  public Properties getEnvironmentProperties() {
    return props;
  }

 public boolean getImplRespondsToClient(Method m) throws RemoteException {
    return getControlDescriptor(m).getImplRespondsToClient() ;
}


  public Class[] getInterfaces() {
    return getRemoteInterfaces();
  }

  public Field [] getManagedFields() {
    return managedFields;
  }

  public boolean getMethodIsTransactional(Method m) throws RemoteException {
    return getControlDescriptor(m).getMethodIsTransactional() ;
  }

  private String getPStoreClassName(String s) {
      // Maps a persistent-store kind to a class name; any other value yields an empty string, and
      // a null s throws NullPointerException.
      if (s.equals("file")) {
          return "weblogic.ejb.pstore.PSFile";
      } else if (s.equals("jdbc")) {
          return "weblogic.ejb.pstore.PSJdbc";
      } else if (s.equals("jndi")) {
          return "weblogic.ejb.pstore.PSJndi";
      } else {
          return "";
      }
  }


  public String getPackageName() {
    return m_proxyPkgName;
  }

  public String getPrimaryKey() {
    return primaryKey;
  }

  public String getPrimaryKeyClassName() {
    return primaryKeyClassName;
  }

  public String getPrimaryKeyFactoryClassName() {
    return primaryKeyFactoryClassName;
  }

  public int getProtocolAffinity() {
    return protocolAffinity;
  }

  public String getRemoteFactoryClassName() {
    return remoteFactoryClassName;
  }

  public Name getRemoteFactoryName() {
    return remoteFactoryName;
  }


  public Class getRemoteInterface(Method m) {
    // Null for methods that getRemoteMethods has not recorded, including the ones it left out.
    return (Class) methodInterfaces.get(m);
  }

  public Class[] getRemoteInterfaces() {
    return initRemoteInterfaces();
  }

  /**
   * Get all of the RMI-capable methods of the remote interfaces.
   *
   * @return The remote methods, sorted by signature.
   */
  public Method[]
  getRemoteMethods() throws MethodDefinitionException {

    // Later calls return the same array without rescanning the interfaces.
    if (m_remoteMethods != null) return m_remoteMethods;
    if (methodInterfaces == null) methodInterfaces = new Hashtable();

    Method m[];

    Class[] ic = initRemoteInterfaces();
    Hashtable methodHash = new Hashtable();

    for (int e = 0; e < ic.length; e++) {
        Class iface = ic[e];
        // The oneway check covers every method that getMethods returns for the interface,
        // including those inherited from superinterfaces.
        boolean oneway = isAOneway(iface);
        m = iface.getMethods();
        if (m == null) {
            return new Method[0];
        }

        for (int i = 0; i < m.length; i++) {
            Method method = m[i];
            if (method.getName().equals("<clinit>")) {
                continue;
            }
            // Only equals(Object) is skipped; an equals taking another parameter type falls
            // through and is accepted like any other method.
            if (method.getName().equals("equals")) {
                Class[] param = method.getParameterTypes();
                if (param.length != 1) {
                } else if (param[0] == (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))) {
                        System.err.println("Cannot generate remote methods that override java.lang.Object.equals: method ignored");
                        continue;
                }
            }
            // Each zero-argument Object method in this chain is reported on stderr and left out of
            // the result, because only the nested else below and the final else add a method.
            if (method.getName().equals("finalize") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.finalize: code generation failed.");
			} else if (method.getName().equals("getClass") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.getClass");
            } else if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.hashCode: method ignored");
            } else if (method.getName().equals("notify") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.notify: method ignored");
            } else if (method.getName().equals("notifyAll") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.notifyAll: method ignored");
            } else if (method.getName().equals("toString") && method.getParameterTypes().length == 0) {
                System.err.println("Cannot generate remote methods that override java.lang.Object.toString: method ignored");
            } else if (method.getName().equals("wait")) {
                Class[] param = method.getParameterTypes();
                if (param.length == 0) {
                    System.err.println("Cannot generate remote methods that override java.lang.Object.wait: method ignored");
                } else if (param.length == 1 && param[0] == long.class) {
                    System.err.println("Cannot generate remote methods that override java.lang.Object.wait: method ignored");
                } else if (param.length == 2 && param[0] == long.class && param[1] == int.class) {
                    System.err.println("Cannot generate remote methods that override java.lang.Object.wait: method ignored");
                } else {
                	Class returnClass = method.getReturnType();
                    if (oneway) {
                        Class[] ex = method.getExceptionTypes();

                        // Oneway rule: the method may declare no exceptions, or exactly one named
                        // weblogic.rmi.RemoteException or java.rmi.RemoteException; two or more
                        // always fail. Example: void ping() throws java.rmi.RemoteException
                        // passes, while void ping() throws java.io.IOException is rejected.
                        boolean isValid = ex.length == 0 ;
                        if (!isValid && ex.length == 1) {
                            if (ex[0].getName().equals("weblogic.rmi.RemoteException") ||
                                ex[0].getName().equals("java.rmi.RemoteException") ) {
                                isValid = true;
                            }
                        } else if (ex.length > 1) {
                            isValid = false;
                        }

                        if (!isValid) {
                            throw new MethodDefinitionException("Methods in oneway interfaces can only throw RemoteException");
                        }
                        if (!returnClass.equals(Void.TYPE)) {
                            throw new MethodDefinitionException("Oneway interfaces must not contain methods that return values.");
                        }
                    }

                    Class[] args = method.getParameterTypes();
                    // On OpenVMS, detected by os.name, each parameter class is reloaded by name
                    // with Class.forName and load failures are ignored; a primitive such as int
                    // has no class by that name, so its check is skipped.
                    if (System.getProperty("os.name").compareTo("OpenVMS") == 0) {
                      for (int iArgs = 0; iArgs < args.length; iArgs++) {
                        try {
                          if (isAAsyncResult(Class.forName(args[iArgs].getName())) && !isAVoid(returnClass) && !isAAsyncResult(returnClass)) {
                            throw new MethodDefinitionException("Async methods must return void or a valid async type.");
                          }
                        } catch (ClassNotFoundException cnfe) {
                          // ignore the exception
                        }
                      }
                    } else {
                      for (int iArgs = 0; iArgs < args.length; iArgs++) {
                        // Async rule: if any parameter is an AsyncResult, the method must return
                        // void or an AsyncResult type; for example, Object get(AsyncResult r) is
                        // rejected and void get(AsyncResult r) is accepted.
                        if (isAAsyncResult(args[iArgs]) && !isAVoid(returnClass) && !isAAsyncResult(returnClass)) {
                          throw new MethodDefinitionException("Async methods must return void or a valid async type.");
                        }
                      }
                    }

                    // Keyed by MethodKey string, so when two interfaces yield the same key the
                    // later Method replaces the earlier one and appears once in the result, while
                    // methodInterfaces keeps both.
                    methodHash.put(new MethodKey(method).toString(), method);
                    methodInterfaces.put(method, iface);
                }
            } else {
            	// Taken by every method whose name is not matched in the chain above; it applies
            	// the same oneway and async checks as the wait branch.
            	Class returnClass = method.getReturnType();
                if (oneway) {
                    Class[]  ex = method.getExceptionTypes();

                    boolean isValid = ex.length == 0 ;
                    if (!isValid && ex.length == 1) {
                        if (ex[0].getName().equals("weblogic.rmi.RemoteException") ||
                            ex[0].getName().equals("java.rmi.RemoteException") ) {
                            isValid = true;
                        }
                    } else if (ex.length > 1) {
                        isValid = false;
                    }

                    if (!isValid) {
                        throw new MethodDefinitionException("Methods in oneway interfaces can only throw RemoteException");
                    }

                    if (!returnClass.equals(Void.TYPE)) {
                        throw new MethodDefinitionException("Oneway interfaces must not contain methods that return values.");
                    }
                }

                Class[] args = method.getParameterTypes();
                if (System.getProperty("os.name").compareTo("OpenVMS") == 0) {
                  for (int iArgs = 0; iArgs < args.length; iArgs++) {
                    try {
                      if (isAAsyncResult(Class.forName(args[iArgs].getName())) && !isAVoid(returnClass) && !isAAsyncResult(returnClass)) {
                        throw new MethodDefinitionException("Async methods must return void or a valid async type.");
                      }
                    } catch (ClassNotFoundException cnfe) {
                      // ignore the exception
                    }
                  }
                } else {
                  for (int iArgs = 0; iArgs < args.length; iArgs++) {
                    if (isAAsyncResult(args[iArgs]) && !isAVoid(returnClass) && !isAAsyncResult(returnClass)) {
                      throw new MethodDefinitionException("Async methods must return void or a valid async type.");
                    }
                  }
                }

              methodHash.put(new MethodKey(method).toString(), method);
              methodInterfaces.put(method, iface);
            }
        }
    }
    // sort the methods
    Enumeration enumeration = methodHash.keys();
    String [] methodSigs = new String [methodHash.size()];
    int iKeys = 0;

    while (enumeration.hasMoreElements()) {
        methodSigs[iKeys++] = (String)enumeration.nextElement();
    }
    Arrays.sort(methodSigs);

    // The cache is set only after every interface has passed validation; a
    // MethodDefinitionException thrown earlier leaves m_remoteMethods null, so the next call
    // rescans, though methodInterfaces keeps the entries already added.
    m_remoteMethods = new Method[methodHash.size()];

    for (int i = 0; i < methodSigs.length; i++) {
        m_remoteMethods[i] = (Method)methodHash.get(methodSigs[i]);
    }

    return m_remoteMethods;
  }

  public String getRootProxyName() {

      if (rootProxyName == null) {
		  // Strips the package, then drops a leading WLStub (6 characters) or otherwise the last
		  // 7. Example: a.b.FooImpl_WLStub gives FooImpl_WLStub, which does not start with WLStub,
		  // so cutting seven characters leaves FooImpl; WLStubFoo would give Foo.
		  int iPeriod = getStubClassName().lastIndexOf('.');
          String proxyClassName = null;

          if (iPeriod == -1)
			  proxyClassName =  getStubClassName();
		  else
			  proxyClassName = getStubClassName().substring(iPeriod+1);

          if (proxyClassName.startsWith("WLStub"))
              rootProxyName = proxyClassName.substring(6);
		  else
              rootProxyName = proxyClassName.substring(0,proxyClassName.length() - 7);
      }
      return rootProxyName;
  }

  public String getSkeletonName() {
      // Cached after the first call; mangle overwrites it.
      if (skeletonName == null) {
        int iPeriod = getSkeletonClassName().lastIndexOf('.');

        if (iPeriod == -1)
            skeletonName =  getSkeletonClassName();
        else
        	skeletonName = getSkeletonClassName().substring(iPeriod+1);
      }
      return skeletonName;
  }

  public String getStubBaseClassName() {
      // Falls back lazily to the Stub interface name when no base class was set.
      if (fullStubBaseClassName == null) {
          fullStubBaseClassName = "weblogic.rmi.extensions.server.Stub";
      }
      return fullStubBaseClassName;
  }

  public String getStubName() {
      if (stubName == null) {
		  int iPeriod = getStubClassName().lastIndexOf('.');
		  if (iPeriod == -1)
			  stubName =  getStubClassName();
		  else
			  stubName = getStubClassName().substring(iPeriod+1);
      }
      return stubName;
  }


  public int getTransactionAttribute() {
    return transactionAttribute;
  }

  public Class[] getValueTypeInterfaces() {
    // Always reports no value-type interfaces.
    return new Class[0];
  }

  /**
   * Init the package name from the stub class name.
   */
  private void initName(String name) {
    // Takes everything before the last period of the stub class name: for a.b.Foo_WLStub the
    // package is a.b, and with no period the package is null.
    int iPeriod = getStubClassName().lastIndexOf('.');
    if (iPeriod != -1) {
      m_proxyPkgName =getStubClassName().substring(0, iPeriod);
	} else
      m_proxyPkgName = null;

  }

  public boolean isAAsyncResult(Class clazz) {
    // On OpenVMS the AsyncResult class is looked up on every call, and a missing class simply
    // means false; elsewhere it is cached in asyncResultClass, and a missing class raises
    // NoClassDefFoundError through classForName.
    if (System.getProperty("os.name").compareTo("OpenVMS") == 0) {
      try {
        return Class.forName("weblogic.rmi.extensions.AsyncResult").isAssignableFrom(clazz);
      } catch (ClassNotFoundException cnfe) {
        return false;
      }
    } else {
      return (asyncResultClass != null ? asyncResultClass : (asyncResultClass = classForName("weblogic.rmi.extensions.AsyncResult"))).isAssignableFrom(clazz);
    }
  }

  private boolean isAOneway(Class iface) {
    // True for Oneway itself and for any interface extending it; the Oneway class is loaded once
    // and cached.
    return (onewayClass != null ? onewayClass : (onewayClass = classForName("weblogic.rmi.extensions.Oneway"))).isAssignableFrom(iface);
  }

  public boolean isAOtherRemote(Class iface) {
    return Utilities.isAOtherRemote(iface);
  }

  public boolean isARemote(Class iface) {
    return Utilities.isARemote(iface);
  }

  public boolean isAVoid(Class clazz) {
    return Void.TYPE.equals(clazz);
  }

  public void mangle() {
    // After super.mangle(), the package, skeleton name and stub name are recomputed from the
    // current class names, replacing values the getters may already have cached.
    super.mangle();
    // init the package from the name.
    int iPeriod = getStubClassName().lastIndexOf('.');
    if (iPeriod != -1) {
      m_proxyPkgName = getStubClassName().substring(0, iPeriod);
	} else
      m_proxyPkgName = null;

    if (iPeriod == -1)
        skeletonName =  getSkeletonClassName();
    else
        skeletonName = getSkeletonClassName().substring(iPeriod+1);

    if (iPeriod == -1)
        stubName =  getStubClassName();
    else
        stubName = getStubClassName().substring(iPeriod+1);
  }

  public void setActivatedRemoteReferenceClassName(String className) {
	  this.activatedRemoteReferenceClassName = className;
  }

  public void setActivationHelperClassName(String className) {
	  this.activationHelperClassName = className;
  }

  public void setActivationIdentifierClassName(String className) {
	  this.activationIdentifierClassName = className;
  }

  public void setDescriptorClassName(String name) {
      descriptorClassName = name;
  }

  public void setDescriptorName(String fullDescriptorName) {
      this.fullDescriptorName = fullDescriptorName;
  }

  public void setEnableStatistics(int enable) {
      this.enableStatistics = enable;
  }

  public void setEnvironmentProperties(Properties props) {
	  this.props = props;
  }

  public void setManagedFields(Field [] fields) {
      managedFields = fields;
  }

  public void setPrimaryKey(String value) {
    primaryKey = value;
  }

  public void setPrimaryKeyClassName(String value) {
    primaryKeyClassName = value;
  }

  public void setPrimaryKeyFactoryClassName(String value) {
    primaryKeyFactoryClassName  = value;
  }

  public void setProtocolAffinity(int affinity) {
      this.protocolAffinity = affinity;
  }

  public void setRemoteFactoryClassName(String nsc) {
    remoteFactoryClassName = nsc;
  }

  public void setRemoteFactoryName(Name name) {
    remoteFactoryName = name;
  }

  public void setRemoteReferenceClassName(String clazz) {
    super.setRemoteReferenceClassName(clazz);
  }

  public void setRequestDispatcherClassName(String name) {
      super.setRequestDispatcherClassName(name);
  }

  public void setStubBaseClassName(String name) {
	  this.fullStubBaseClassName = name;
  }

  public void setTransactionAttribute(int value) {
    transactionAttribute = value;
  }

  static Class objectClass;
  static Class asyncResultClass;	
  static Class onewayClass;
  /**
   * Shared lazy loader for the cached classes above; a missing class becomes NoClassDefFoundError.
   */
  static Class classForName(String name) { try { return Class.forName(name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
  
}

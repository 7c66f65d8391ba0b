package weblogic.management.internal;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.management.RemoteMBeanServer;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client stub of a server's RemoteMBeanServer. Call n is methods[n], the interface's methods in
 * the order of their names and parameter types; RemoteMBeanServerImpl_WLSkel dispatches by the
 * same table. A declared exception of the server's method reaches the caller as it is, any other
 * checked one as a RemoteRuntimeException.
 */
public class RemoteMBeanServerImpl_WLStub extends AbstractStub implements RemoteMBeanServer, Remote, Externalizable, Stub {
  private static final Method[] methods = new Method[46];

  static {
    try {
      Class c = RemoteMBeanServer.class;
      methods[0] = c.getMethod("addManagedHome", new Class[] { weblogic.management.MBeanHome.class, java.lang.String.class, java.lang.String.class, int.class });
      methods[1] = c.getMethod("addNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.NotificationListener.class, javax.management.NotificationFilter.class, java.lang.Object.class });
      methods[2] = c.getMethod("addNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.ObjectName.class, javax.management.NotificationFilter.class, java.lang.Object.class });
      methods[3] = c.getMethod("createAdminMBean", new Class[] { java.lang.String.class, java.lang.String.class, java.lang.String.class, weblogic.management.WebLogicObjectName.class });
      methods[4] = c.getMethod("createConfigurationMBean", new Class[] { java.lang.String.class });
      methods[5] = c.getMethod("createConfigurationMBean", new Class[] { java.lang.String.class, java.lang.String.class });
      methods[6] = c.getMethod("createConfigurationMBean", new Class[] { java.lang.String.class, java.lang.String.class, weblogic.management.WebLogicObjectName.class });
      methods[7] = c.getMethod("createMBean", new Class[] { java.lang.String.class, javax.management.ObjectName.class });
      methods[8] = c.getMethod("createMBean", new Class[] { java.lang.String.class, javax.management.ObjectName.class, java.lang.Object[].class, java.lang.String[].class });
      methods[9] = c.getMethod("createMBean", new Class[] { java.lang.String.class, javax.management.ObjectName.class, javax.management.ObjectName.class });
      methods[10] = c.getMethod("createMBean", new Class[] { java.lang.String.class, javax.management.ObjectName.class, javax.management.ObjectName.class, java.lang.Object[].class, java.lang.String[].class });
      methods[11] = c.getMethod("deserialize", new Class[] { java.lang.String.class, byte[].class });
      methods[12] = c.getMethod("deserialize", new Class[] { java.lang.String.class, javax.management.ObjectName.class, byte[].class });
      methods[13] = c.getMethod("deserialize", new Class[] { javax.management.ObjectName.class, byte[].class });
      methods[14] = c.getMethod("getActiveDomain", new Class[] {});
      methods[15] = c.getMethod("getAttribute", new Class[] { javax.management.ObjectName.class, java.lang.String.class });
      methods[16] = c.getMethod("getAttributes", new Class[] { javax.management.ObjectName.class, java.lang.String[].class });
      methods[17] = c.getMethod("getClassLoader", new Class[] { javax.management.ObjectName.class });
      methods[18] = c.getMethod("getClassLoaderFor", new Class[] { javax.management.ObjectName.class });
      methods[19] = c.getMethod("getClassLoaderRepository", new Class[] {});
      methods[20] = c.getMethod("getDefaultDomain", new Class[] {});
      methods[21] = c.getMethod("getDomains", new Class[] {});
      methods[22] = c.getMethod("getMBeanCount", new Class[] {});
      methods[23] = c.getMethod("getMBeanHome", new Class[] {});
      methods[24] = c.getMethod("getMBeanInfo", new Class[] { javax.management.ObjectName.class });
      methods[25] = c.getMethod("getMBeans", new Class[] { java.lang.String.class });
      methods[26] = c.getMethod("getObjectInstance", new Class[] { javax.management.ObjectName.class });
      methods[27] = c.getMethod("getSerializable", new Class[] { java.lang.String.class, javax.management.ObjectName.class });
      methods[28] = c.getMethod("getServerName", new Class[] {});
      methods[29] = c.getMethod("instantiate", new Class[] { java.lang.String.class });
      methods[30] = c.getMethod("instantiate", new Class[] { java.lang.String.class, java.lang.Object[].class, java.lang.String[].class });
      methods[31] = c.getMethod("instantiate", new Class[] { java.lang.String.class, javax.management.ObjectName.class });
      methods[32] = c.getMethod("instantiate", new Class[] { java.lang.String.class, javax.management.ObjectName.class, java.lang.Object[].class, java.lang.String[].class });
      methods[33] = c.getMethod("invoke", new Class[] { javax.management.ObjectName.class, java.lang.String.class, java.lang.Object[].class, java.lang.String[].class });
      methods[34] = c.getMethod("isInstanceOf", new Class[] { javax.management.ObjectName.class, java.lang.String.class });
      methods[35] = c.getMethod("isRegistered", new Class[] { javax.management.ObjectName.class });
      methods[36] = c.getMethod("queryMBeans", new Class[] { javax.management.ObjectName.class, javax.management.QueryExp.class });
      methods[37] = c.getMethod("queryNames", new Class[] { javax.management.ObjectName.class, javax.management.QueryExp.class });
      methods[38] = c.getMethod("registerMBean", new Class[] { java.lang.Object.class, javax.management.ObjectName.class });
      methods[39] = c.getMethod("removeNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.NotificationListener.class });
      methods[40] = c.getMethod("removeNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.NotificationListener.class, javax.management.NotificationFilter.class, java.lang.Object.class });
      methods[41] = c.getMethod("removeNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.ObjectName.class });
      methods[42] = c.getMethod("removeNotificationListener", new Class[] { javax.management.ObjectName.class, javax.management.ObjectName.class, javax.management.NotificationFilter.class, java.lang.Object.class });
      methods[43] = c.getMethod("setAttribute", new Class[] { javax.management.ObjectName.class, javax.management.Attribute.class });
      methods[44] = c.getMethod("setAttributes", new Class[] { javax.management.ObjectName.class, javax.management.AttributeList.class });
      methods[45] = c.getMethod("unregisterMBean", new Class[] { javax.management.ObjectName.class });
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.toString());
    }
  }

  public RemoteMBeanServerImpl_WLStub() {
  }

  public RemoteMBeanServerImpl_WLStub(RemoteReference reference) throws RemoteException {
    super(reference);
  }

  protected int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  private Object call(int n, Object[] args) throws Throwable {
    return ror.invoke(this, methods[n], args, n);
  }

  private static RuntimeException unexpected(Throwable t) {
    if (t instanceof Error) throw (Error) t;
    if (t instanceof RuntimeException) return (RuntimeException) t;
    return new RemoteRuntimeException("Undeclared checked exception", t);
  }

  public void addManagedHome(weblogic.management.MBeanHome a0, java.lang.String a1, java.lang.String a2, int a3) {
    try {
      call(0, new Object[] { a0, a1, a2, new Integer(a3) });
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void addNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException {
    try {
      call(1, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void addNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException {
    try {
      call(2, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.WebLogicObjectName createAdminMBean(java.lang.String a0, java.lang.String a1, java.lang.String a2, weblogic.management.WebLogicObjectName a3) throws weblogic.management.MBeanCreationException {
    try {
      return (weblogic.management.WebLogicObjectName) call(3, new Object[] { a0, a1, a2, a3 });
    } catch (weblogic.management.MBeanCreationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.WebLogicObjectName createConfigurationMBean(java.lang.String a0) throws weblogic.management.MBeanCreationException {
    try {
      return (weblogic.management.WebLogicObjectName) call(4, new Object[] { a0 });
    } catch (weblogic.management.MBeanCreationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.WebLogicObjectName createConfigurationMBean(java.lang.String a0, java.lang.String a1) throws weblogic.management.MBeanCreationException {
    try {
      return (weblogic.management.WebLogicObjectName) call(5, new Object[] { a0, a1 });
    } catch (weblogic.management.MBeanCreationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.WebLogicObjectName createConfigurationMBean(java.lang.String a0, java.lang.String a1, weblogic.management.WebLogicObjectName a2) throws weblogic.management.MBeanCreationException {
    try {
      return (weblogic.management.WebLogicObjectName) call(6, new Object[] { a0, a1, a2 });
    } catch (weblogic.management.MBeanCreationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1) throws javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.ReflectionException {
    try {
      return (javax.management.ObjectInstance) call(7, new Object[] { a0, a1 });
    } catch (javax.management.InstanceAlreadyExistsException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.NotCompliantMBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.ReflectionException {
    try {
      return (javax.management.ObjectInstance) call(8, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceAlreadyExistsException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.NotCompliantMBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, javax.management.ObjectName a2) throws javax.management.InstanceAlreadyExistsException, javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.ReflectionException {
    try {
      return (javax.management.ObjectInstance) call(9, new Object[] { a0, a1, a2 });
    } catch (javax.management.InstanceAlreadyExistsException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.NotCompliantMBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, javax.management.ObjectName a2, java.lang.Object[] a3, java.lang.String[] a4) throws javax.management.InstanceAlreadyExistsException, javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.ReflectionException {
    try {
      return (javax.management.ObjectInstance) call(10, new Object[] { a0, a1, a2, a3, a4 });
    } catch (javax.management.InstanceAlreadyExistsException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.NotCompliantMBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.io.ObjectInputStream deserialize(java.lang.String a0, byte[] a1) throws javax.management.OperationsException, javax.management.ReflectionException {
    try {
      return (java.io.ObjectInputStream) call(11, new Object[] { a0, a1 });
    } catch (javax.management.OperationsException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.io.ObjectInputStream deserialize(java.lang.String a0, javax.management.ObjectName a1, byte[] a2) throws javax.management.InstanceNotFoundException, javax.management.OperationsException, javax.management.ReflectionException {
    try {
      return (java.io.ObjectInputStream) call(12, new Object[] { a0, a1, a2 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.OperationsException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.io.ObjectInputStream deserialize(javax.management.ObjectName a0, byte[] a1) throws javax.management.InstanceNotFoundException, javax.management.OperationsException {
    try {
      return (java.io.ObjectInputStream) call(13, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.OperationsException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.configuration.DomainMBean getActiveDomain() {
    try {
      return (weblogic.management.configuration.DomainMBean) call(14, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object getAttribute(javax.management.ObjectName a0, java.lang.String a1) throws javax.management.AttributeNotFoundException, javax.management.InstanceNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(15, new Object[] { a0, a1 });
    } catch (javax.management.AttributeNotFoundException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.AttributeList getAttributes(javax.management.ObjectName a0, java.lang.String[] a1) throws javax.management.InstanceNotFoundException, javax.management.ReflectionException {
    try {
      return (javax.management.AttributeList) call(16, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.ClassLoader getClassLoader(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    try {
      return (java.lang.ClassLoader) call(17, new Object[] { a0 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.ClassLoader getClassLoaderFor(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    try {
      return (java.lang.ClassLoader) call(18, new Object[] { a0 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.loading.ClassLoaderRepository getClassLoaderRepository() {
    try {
      return (javax.management.loading.ClassLoaderRepository) call(19, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.String getDefaultDomain() {
    try {
      return (java.lang.String) call(20, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.String[] getDomains() {
    try {
      return (java.lang.String[]) call(21, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Integer getMBeanCount() {
    try {
      return (java.lang.Integer) call(22, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public weblogic.management.MBeanHome getMBeanHome() {
    try {
      return (weblogic.management.MBeanHome) call(23, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.MBeanInfo getMBeanInfo(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException, javax.management.IntrospectionException, javax.management.ReflectionException {
    try {
      return (javax.management.MBeanInfo) call(24, new Object[] { a0 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.IntrospectionException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.util.List getMBeans(java.lang.String a0) throws java.rmi.RemoteException, javax.management.InstanceNotFoundException, weblogic.management.configuration.ConfigurationException {
    try {
      return (java.util.List) call(25, new Object[] { a0 });
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (weblogic.management.configuration.ConfigurationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance getObjectInstance(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    try {
      return (javax.management.ObjectInstance) call(26, new Object[] { a0 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object getSerializable(java.lang.String a0, javax.management.ObjectName a1) throws java.io.IOException, javax.management.InstanceNotFoundException, weblogic.management.configuration.ConfigurationException {
    try {
      return call(27, new Object[] { a0, a1 });
    } catch (java.io.IOException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (weblogic.management.configuration.ConfigurationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.String getServerName() {
    try {
      return (java.lang.String) call(28, new Object[] {});
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object instantiate(java.lang.String a0) throws javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(29, new Object[] { a0 });
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object instantiate(java.lang.String a0, java.lang.Object[] a1, java.lang.String[] a2) throws javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(30, new Object[] { a0, a1, a2 });
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object instantiate(java.lang.String a0, javax.management.ObjectName a1) throws javax.management.InstanceNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(31, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object instantiate(java.lang.String a0, javax.management.ObjectName a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.InstanceNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(32, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.lang.Object invoke(javax.management.ObjectName a0, java.lang.String a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.InstanceNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    try {
      return call(33, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public boolean isInstanceOf(javax.management.ObjectName a0, java.lang.String a1) throws javax.management.InstanceNotFoundException {
    try {
      return ((Boolean) call(34, new Object[] { a0, a1 })).booleanValue();
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public boolean isRegistered(javax.management.ObjectName a0) {
    try {
      return ((Boolean) call(35, new Object[] { a0 })).booleanValue();
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.util.Set queryMBeans(javax.management.ObjectName a0, javax.management.QueryExp a1) {
    try {
      return (java.util.Set) call(36, new Object[] { a0, a1 });
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public java.util.Set queryNames(javax.management.ObjectName a0, javax.management.QueryExp a1) {
    try {
      return (java.util.Set) call(37, new Object[] { a0, a1 });
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.ObjectInstance registerMBean(java.lang.Object a0, javax.management.ObjectName a1) throws javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.NotCompliantMBeanException {
    try {
      return (javax.management.ObjectInstance) call(38, new Object[] { a0, a1 });
    } catch (javax.management.InstanceAlreadyExistsException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (javax.management.NotCompliantMBeanException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    try {
      call(39, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ListenerNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    try {
      call(40, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ListenerNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    try {
      call(41, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ListenerNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    try {
      call(42, new Object[] { a0, a1, a2, a3 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ListenerNotFoundException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void setAttribute(javax.management.ObjectName a0, javax.management.Attribute a1) throws javax.management.AttributeNotFoundException, javax.management.InstanceNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    try {
      call(43, new Object[] { a0, a1 });
    } catch (javax.management.AttributeNotFoundException e) {
      throw e;
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.InvalidAttributeValueException e) {
      throw e;
    } catch (javax.management.MBeanException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public javax.management.AttributeList setAttributes(javax.management.ObjectName a0, javax.management.AttributeList a1) throws javax.management.InstanceNotFoundException, javax.management.ReflectionException {
    try {
      return (javax.management.AttributeList) call(44, new Object[] { a0, a1 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.ReflectionException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }

  public void unregisterMBean(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException {
    try {
      call(45, new Object[] { a0 });
    } catch (javax.management.InstanceNotFoundException e) {
      throw e;
    } catch (javax.management.MBeanRegistrationException e) {
      throw e;
    } catch (Throwable t) {
      throw unexpected(t);
    }
  }
}

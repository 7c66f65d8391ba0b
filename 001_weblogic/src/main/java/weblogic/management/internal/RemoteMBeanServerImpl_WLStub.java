package weblogic.management.internal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.loading.ClassLoaderRepository;
import javax.transaction.Transaction;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub of the administration server's MBean server. The call with number n is
 * methods[n], the methods of RemoteMBeanServer in the order of their names and parameter types;
 * RemoteMBeanServerImpl_WLSkel reads and answers them by the same table. A call suspends the
 * caller's transaction, writes the arguments in parameter order and reads the result as the
 * declared return type; an exception that the method does not declare comes back as a
 * RemoteRuntimeException.
 */
public class RemoteMBeanServerImpl_WLStub extends AbstractStub implements RemoteMBeanServer {
  private static final Object[] NONE = new Object[0];

  static final Method[] methods = table(RemoteMBeanServer.class);

  public RemoteMBeanServerImpl_WLStub() {
  }

  public RemoteMBeanServerImpl_WLStub(RemoteReference reference) throws RemoteException {
    super(reference);
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  /** The remote methods of an interface, in the order of their names and parameter types. */
  public static Method[] table(Class remote) {
    TreeMap byName = new TreeMap();
    Method[] all = remote.getMethods();
    for (int i = 0; i < all.length; i++) {
      StringBuffer key = new StringBuffer(all[i].getName()).append('(');
      Class[] types = all[i].getParameterTypes();
      for (int j = 0; j < types.length; j++) key.append(j > 0 ? "," : "").append(types[j].getName());
      byName.put(key.append(')').toString(), all[i]);
    }
    return (Method[]) byName.values().toArray(new Method[byName.size()]);
  }

  private Object call(int n, Object[] args) {
    return call(ror, methods, n, args);
  }

  /** Calls methods[n] of a remote object's table through its remote reference. */
  public static Object call(RemoteReference ror, Method[] methods, int n, Object[] args) {
    Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
    InboundResponse response = null;
    try {
      OutboundRequest request = ror.getOutboundRequest(methods[n], n);
      Class[] types = methods[n].getParameterTypes();
      for (int i = 0; i < args.length; i++) RemoteMBeanServerImpl_WLSkel.write(request.getMsgOutput(), args[i], types[i]);
      response = request.sendReceive();
      return RemoteMBeanServerImpl_WLSkel.read(response.getMsgInput(), methods[n].getReturnType());
    } catch (Throwable t) {
      if (t instanceof Error) throw (Error) t;
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      Class[] declared = methods[n].getExceptionTypes();
      for (int i = 0; i < declared.length; i++) {
        if (declared[i].isInstance(t)) throw RemoteMBeanServerImpl_WLStub.<RuntimeException>declared(t);
      }
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    } finally {
      try {
        if (response != null) response.close();
      } catch (IOException e) {
      }
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }

  /** Throws an exception that the called method declares, past the compiler's check. */
  private static <T extends Throwable> T declared(Throwable t) throws T {
    throw (T) t;
  }

  public void addManagedHome(MBeanHome a0, String a1, String a2, int a3) {
    call(0, new Object[] { a0, a1, a2, new Integer(a3) });
  }

  public void addNotificationListener(ObjectName a0, NotificationListener a1, NotificationFilter a2, Object a3) throws InstanceNotFoundException {
    call(1, new Object[] { a0, a1, a2, a3 });
  }

  public void addNotificationListener(ObjectName a0, ObjectName a1, NotificationFilter a2, Object a3) throws InstanceNotFoundException {
    call(2, new Object[] { a0, a1, a2, a3 });
  }

  public WebLogicObjectName createAdminMBean(String a0, String a1, String a2, WebLogicObjectName a3) throws MBeanCreationException {
    return (WebLogicObjectName) call(3, new Object[] { a0, a1, a2, a3 });
  }

  public WebLogicObjectName createConfigurationMBean(String a0) throws MBeanCreationException {
    return (WebLogicObjectName) call(4, new Object[] { a0 });
  }

  public WebLogicObjectName createConfigurationMBean(String a0, String a1) throws MBeanCreationException {
    return (WebLogicObjectName) call(5, new Object[] { a0, a1 });
  }

  public WebLogicObjectName createConfigurationMBean(String a0, String a1, WebLogicObjectName a2) throws MBeanCreationException {
    return (WebLogicObjectName) call(6, new Object[] { a0, a1, a2 });
  }

  public ObjectInstance createMBean(String a0, ObjectName a1) throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException, NotCompliantMBeanException {
    return (ObjectInstance) call(7, new Object[] { a0, a1 });
  }

  public ObjectInstance createMBean(String a0, ObjectName a1, Object[] a2, String[] a3) throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException, NotCompliantMBeanException {
    return (ObjectInstance) call(8, new Object[] { a0, a1, a2, a3 });
  }

  public ObjectInstance createMBean(String a0, ObjectName a1, ObjectName a2) throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return (ObjectInstance) call(9, new Object[] { a0, a1, a2 });
  }

  public ObjectInstance createMBean(String a0, ObjectName a1, ObjectName a2, Object[] a3, String[] a4) throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
    return (ObjectInstance) call(10, new Object[] { a0, a1, a2, a3, a4 });
  }

  public ObjectInputStream deserialize(String a0, byte[] a1) throws OperationsException, ReflectionException {
    return (ObjectInputStream) call(11, new Object[] { a0, a1 });
  }

  public ObjectInputStream deserialize(String a0, ObjectName a1, byte[] a2) throws InstanceNotFoundException, OperationsException, ReflectionException {
    return (ObjectInputStream) call(12, new Object[] { a0, a1, a2 });
  }

  public ObjectInputStream deserialize(ObjectName a0, byte[] a1) throws InstanceNotFoundException, OperationsException {
    return (ObjectInputStream) call(13, new Object[] { a0, a1 });
  }

  public DomainMBean getActiveDomain() {
    return (DomainMBean) call(14, NONE);
  }

  public Object getAttribute(ObjectName a0, String a1) throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException {
    return call(15, new Object[] { a0, a1 });
  }

  public AttributeList getAttributes(ObjectName a0, String[] a1) throws InstanceNotFoundException, ReflectionException {
    return (AttributeList) call(16, new Object[] { a0, a1 });
  }

  public ClassLoader getClassLoader(ObjectName a0) throws InstanceNotFoundException {
    return (ClassLoader) call(17, new Object[] { a0 });
  }

  public ClassLoader getClassLoaderFor(ObjectName a0) throws InstanceNotFoundException {
    return (ClassLoader) call(18, new Object[] { a0 });
  }

  public ClassLoaderRepository getClassLoaderRepository() {
    return (ClassLoaderRepository) call(19, NONE);
  }

  public String getDefaultDomain() {
    return (String) call(20, NONE);
  }

  public String[] getDomains() {
    return (String[]) call(21, NONE);
  }

  public Integer getMBeanCount() {
    return (Integer) call(22, NONE);
  }

  public MBeanHome getMBeanHome() {
    return (MBeanHome) call(23, NONE);
  }

  public MBeanInfo getMBeanInfo(ObjectName a0) throws InstanceNotFoundException, IntrospectionException, ReflectionException {
    return (MBeanInfo) call(24, new Object[] { a0 });
  }

  public List getMBeans(String a0) throws InstanceNotFoundException, ConfigurationException, RemoteException {
    return (List) call(25, new Object[] { a0 });
  }

  public ObjectInstance getObjectInstance(ObjectName a0) throws InstanceNotFoundException {
    return (ObjectInstance) call(26, new Object[] { a0 });
  }

  public Object getSerializable(String a0, ObjectName a1) throws IOException, InstanceNotFoundException, ConfigurationException {
    return call(27, new Object[] { a0, a1 });
  }

  public String getServerName() {
    return (String) call(28, NONE);
  }

  public Object instantiate(String a0) throws ReflectionException, MBeanException {
    return call(29, new Object[] { a0 });
  }

  public Object instantiate(String a0, Object[] a1, String[] a2) throws ReflectionException, MBeanException {
    return call(30, new Object[] { a0, a1, a2 });
  }

  public Object instantiate(String a0, ObjectName a1) throws ReflectionException, MBeanException, InstanceNotFoundException {
    return call(31, new Object[] { a0, a1 });
  }

  public Object instantiate(String a0, ObjectName a1, Object[] a2, String[] a3) throws ReflectionException, MBeanException, InstanceNotFoundException {
    return call(32, new Object[] { a0, a1, a2, a3 });
  }

  public Object invoke(ObjectName a0, String a1, Object[] a2, String[] a3) throws InstanceNotFoundException, MBeanException, ReflectionException {
    return call(33, new Object[] { a0, a1, a2, a3 });
  }

  public boolean isInstanceOf(ObjectName a0, String a1) throws InstanceNotFoundException {
    return ((Boolean) call(34, new Object[] { a0, a1 })).booleanValue();
  }

  public boolean isRegistered(ObjectName a0) {
    return ((Boolean) call(35, new Object[] { a0 })).booleanValue();
  }

  public Set queryMBeans(ObjectName a0, QueryExp a1) {
    return (Set) call(36, new Object[] { a0, a1 });
  }

  public Set queryNames(ObjectName a0, QueryExp a1) {
    return (Set) call(37, new Object[] { a0, a1 });
  }

  public ObjectInstance registerMBean(Object a0, ObjectName a1) throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException {
    return (ObjectInstance) call(38, new Object[] { a0, a1 });
  }

  public void removeNotificationListener(ObjectName a0, NotificationListener a1) throws InstanceNotFoundException, ListenerNotFoundException {
    call(39, new Object[] { a0, a1 });
  }

  public void removeNotificationListener(ObjectName a0, NotificationListener a1, NotificationFilter a2, Object a3) throws InstanceNotFoundException, ListenerNotFoundException {
    call(40, new Object[] { a0, a1, a2, a3 });
  }

  public void removeNotificationListener(ObjectName a0, ObjectName a1) throws InstanceNotFoundException, ListenerNotFoundException {
    call(41, new Object[] { a0, a1 });
  }

  public void removeNotificationListener(ObjectName a0, ObjectName a1, NotificationFilter a2, Object a3) throws InstanceNotFoundException, ListenerNotFoundException {
    call(42, new Object[] { a0, a1, a2, a3 });
  }

  public void setAttribute(ObjectName a0, Attribute a1) throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
    call(43, new Object[] { a0, a1 });
  }

  public AttributeList setAttributes(ObjectName a0, AttributeList a1) throws InstanceNotFoundException, ReflectionException {
    return (AttributeList) call(44, new Object[] { a0, a1 });
  }

  public void unregisterMBean(ObjectName a0) throws InstanceNotFoundException, MBeanRegistrationException {
    call(45, new Object[] { a0 });
  }
}

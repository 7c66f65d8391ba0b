package com.sun.management.jmx;

/**
 * Stand-in for the MBean server class of the JMX 1.0 reference implementation
 * (outside code): an MBean server of the given default domain that hands
 * every call on to an MBean server of the JDK.
 */
public class MBeanServerImpl implements javax.management.MBeanServer {

  private final javax.management.MBeanServer server;

  public MBeanServerImpl(String defaultDomain) {
    server = javax.management.MBeanServerFactory.newMBeanServer(defaultDomain);
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1) throws javax.management.ReflectionException, javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException {
    return server.createMBean(a0, a1);
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, javax.management.ObjectName a2) throws javax.management.ReflectionException, javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.InstanceNotFoundException {
    return server.createMBean(a0, a1, a2);
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.ReflectionException, javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException {
    return server.createMBean(a0, a1, a2, a3);
  }

  public javax.management.ObjectInstance createMBean(java.lang.String a0, javax.management.ObjectName a1, javax.management.ObjectName a2, java.lang.Object[] a3, java.lang.String[] a4) throws javax.management.ReflectionException, javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.MBeanException, javax.management.NotCompliantMBeanException, javax.management.InstanceNotFoundException {
    return server.createMBean(a0, a1, a2, a3, a4);
  }

  public javax.management.ObjectInstance registerMBean(java.lang.Object a0, javax.management.ObjectName a1) throws javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.NotCompliantMBeanException {
    return server.registerMBean(a0, a1);
  }

  public void unregisterMBean(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException {
    server.unregisterMBean(a0);
  }

  public javax.management.ObjectInstance getObjectInstance(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    return server.getObjectInstance(a0);
  }

  public java.util.Set queryMBeans(javax.management.ObjectName a0, javax.management.QueryExp a1) {
    return server.queryMBeans(a0, a1);
  }

  public java.util.Set queryNames(javax.management.ObjectName a0, javax.management.QueryExp a1) {
    return server.queryNames(a0, a1);
  }

  public boolean isRegistered(javax.management.ObjectName a0) {
    return server.isRegistered(a0);
  }

  public java.lang.Integer getMBeanCount() {
    return server.getMBeanCount();
  }

  public java.lang.Object getAttribute(javax.management.ObjectName a0, java.lang.String a1) throws javax.management.MBeanException, javax.management.AttributeNotFoundException, javax.management.InstanceNotFoundException, javax.management.ReflectionException {
    return server.getAttribute(a0, a1);
  }

  public javax.management.AttributeList getAttributes(javax.management.ObjectName a0, java.lang.String[] a1) throws javax.management.InstanceNotFoundException, javax.management.ReflectionException {
    return server.getAttributes(a0, a1);
  }

  public void setAttribute(javax.management.ObjectName a0, javax.management.Attribute a1) throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    server.setAttribute(a0, a1);
  }

  public javax.management.AttributeList setAttributes(javax.management.ObjectName a0, javax.management.AttributeList a1) throws javax.management.InstanceNotFoundException, javax.management.ReflectionException {
    return server.setAttributes(a0, a1);
  }

  public java.lang.Object invoke(javax.management.ObjectName a0, java.lang.String a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.InstanceNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    return server.invoke(a0, a1, a2, a3);
  }

  public java.lang.String getDefaultDomain() {
    return server.getDefaultDomain();
  }

  public java.lang.String[] getDomains() {
    return server.getDomains();
  }

  public void addNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException {
    server.addNotificationListener(a0, a1, a2, a3);
  }

  public void addNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException {
    server.addNotificationListener(a0, a1, a2, a3);
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    server.removeNotificationListener(a0, a1);
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.ObjectName a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    server.removeNotificationListener(a0, a1, a2, a3);
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    server.removeNotificationListener(a0, a1);
  }

  public void removeNotificationListener(javax.management.ObjectName a0, javax.management.NotificationListener a1, javax.management.NotificationFilter a2, java.lang.Object a3) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException {
    server.removeNotificationListener(a0, a1, a2, a3);
  }

  public javax.management.MBeanInfo getMBeanInfo(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException, javax.management.IntrospectionException, javax.management.ReflectionException {
    return server.getMBeanInfo(a0);
  }

  public boolean isInstanceOf(javax.management.ObjectName a0, java.lang.String a1) throws javax.management.InstanceNotFoundException {
    return server.isInstanceOf(a0, a1);
  }

  public java.lang.Object instantiate(java.lang.String a0) throws javax.management.ReflectionException, javax.management.MBeanException {
    return server.instantiate(a0);
  }

  public java.lang.Object instantiate(java.lang.String a0, javax.management.ObjectName a1) throws javax.management.ReflectionException, javax.management.MBeanException, javax.management.InstanceNotFoundException {
    return server.instantiate(a0, a1);
  }

  public java.lang.Object instantiate(java.lang.String a0, java.lang.Object[] a1, java.lang.String[] a2) throws javax.management.ReflectionException, javax.management.MBeanException {
    return server.instantiate(a0, a1, a2);
  }

  public java.lang.Object instantiate(java.lang.String a0, javax.management.ObjectName a1, java.lang.Object[] a2, java.lang.String[] a3) throws javax.management.ReflectionException, javax.management.MBeanException, javax.management.InstanceNotFoundException {
    return server.instantiate(a0, a1, a2, a3);
  }

  public java.io.ObjectInputStream deserialize(javax.management.ObjectName a0, byte[] a1) throws javax.management.InstanceNotFoundException, javax.management.OperationsException {
    return server.deserialize(a0, a1);
  }

  public java.io.ObjectInputStream deserialize(java.lang.String a0, byte[] a1) throws javax.management.OperationsException, javax.management.ReflectionException {
    return server.deserialize(a0, a1);
  }

  public java.io.ObjectInputStream deserialize(java.lang.String a0, javax.management.ObjectName a1, byte[] a2) throws javax.management.InstanceNotFoundException, javax.management.OperationsException, javax.management.ReflectionException {
    return server.deserialize(a0, a1, a2);
  }

  public java.lang.ClassLoader getClassLoaderFor(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    return server.getClassLoaderFor(a0);
  }

  public java.lang.ClassLoader getClassLoader(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    return server.getClassLoader(a0);
  }

  public javax.management.loading.ClassLoaderRepository getClassLoaderRepository() {
    return server.getClassLoaderRepository();
  }
}

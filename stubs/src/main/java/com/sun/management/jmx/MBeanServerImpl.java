package com.sun.management.jmx;

/**
 * Stand-in for the MBean server class of the JMX 1.0 reference implementation
 * (outside code): an MBean server of the given default domain that hands
 * every call on to an MBean server of the JDK.
 */
public class MBeanServerImpl implements javax.management.MBeanServer {

  private final javax.management.MBeanServer server;

  /** The name objects MBeans were registered under, by canonical name. */
  private final java.util.Map names = java.util.Collections.synchronizedMap(new java.util.HashMap());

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

  /**
   * The JDK's server registers a copy of the name as a plain ObjectName; the
   * MBeans of the server expect the name they were given (a subclass of
   * ObjectName) in preRegister, as the JMX 1.0 server passed it. A dynamic
   * MBean is therefore registered through an adapter that hands it that name,
   * and queries answer with the name objects the MBeans were registered under.
   */
  public javax.management.ObjectInstance registerMBean(java.lang.Object object, javax.management.ObjectName name) throws javax.management.InstanceAlreadyExistsException, javax.management.MBeanRegistrationException, javax.management.NotCompliantMBeanException {
    if (name != null && name.getClass() != javax.management.ObjectName.class
        && object instanceof javax.management.DynamicMBean) {
      object = object instanceof javax.management.NotificationBroadcaster
        ? new BroadcasterAdapter((javax.management.DynamicMBean) object, name)
        : new Adapter((javax.management.DynamicMBean) object, name);
    }
    javax.management.ObjectInstance oi = server.registerMBean(object, name);
    if (name != null && oi.getObjectName().equals(name)) {
      names.put(oi.getObjectName().getCanonicalName(), name);
    }
    return original(oi);
  }

  /** The name object an MBean was registered under, for a name the JDK's server returned. */
  private javax.management.ObjectName original(javax.management.ObjectName n) {
    javax.management.ObjectName o = n == null ? null : (javax.management.ObjectName) names.get(n.getCanonicalName());
    return o != null ? o : n;
  }

  private javax.management.ObjectInstance original(javax.management.ObjectInstance oi) {
    javax.management.ObjectName o = original(oi.getObjectName());
    return o == oi.getObjectName() ? oi : new javax.management.ObjectInstance(o, oi.getClassName());
  }

  /** A dynamic MBean as registered, with the name object it was registered under. */
  static class Adapter implements javax.management.DynamicMBean, javax.management.MBeanRegistration {
    final javax.management.DynamicMBean mbean;
    final javax.management.ObjectName name;

    Adapter(javax.management.DynamicMBean mbean, javax.management.ObjectName name) {
      this.mbean = mbean;
      this.name = name;
    }

    public Object getAttribute(String a) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
      return mbean.getAttribute(a);
    }

    public void setAttribute(javax.management.Attribute a) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
      mbean.setAttribute(a);
    }

    public javax.management.AttributeList getAttributes(String[] a) {
      return mbean.getAttributes(a);
    }

    public javax.management.AttributeList setAttributes(javax.management.AttributeList a) {
      return mbean.setAttributes(a);
    }

    public Object invoke(String a, Object[] p, String[] s) throws javax.management.MBeanException, javax.management.ReflectionException {
      return mbean.invoke(a, p, s);
    }

    public javax.management.MBeanInfo getMBeanInfo() {
      return mbean.getMBeanInfo();
    }

    public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName n) throws Exception {
      if (mbean instanceof javax.management.MBeanRegistration) {
        javax.management.ObjectName r = ((javax.management.MBeanRegistration) mbean).preRegister(server, name);
        return r == null ? n : r;
      }
      return n;
    }

    public void postRegister(Boolean done) {
      if (mbean instanceof javax.management.MBeanRegistration) ((javax.management.MBeanRegistration) mbean).postRegister(done);
    }

    public void preDeregister() throws Exception {
      if (mbean instanceof javax.management.MBeanRegistration) ((javax.management.MBeanRegistration) mbean).preDeregister();
    }

    public void postDeregister() {
      if (mbean instanceof javax.management.MBeanRegistration) ((javax.management.MBeanRegistration) mbean).postDeregister();
    }
  }

  /** The adapter of an MBean that sends notifications. */
  static class BroadcasterAdapter extends Adapter implements javax.management.NotificationBroadcaster {
    BroadcasterAdapter(javax.management.DynamicMBean mbean, javax.management.ObjectName name) {
      super(mbean, name);
    }

    public void addNotificationListener(javax.management.NotificationListener l, javax.management.NotificationFilter f, Object h) {
      ((javax.management.NotificationBroadcaster) mbean).addNotificationListener(l, f, h);
    }

    public void removeNotificationListener(javax.management.NotificationListener l) throws javax.management.ListenerNotFoundException {
      ((javax.management.NotificationBroadcaster) mbean).removeNotificationListener(l);
    }

    public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
      return ((javax.management.NotificationBroadcaster) mbean).getNotificationInfo();
    }
  }

  public void unregisterMBean(javax.management.ObjectName name) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException {
    server.unregisterMBean(name);
    names.remove(name.getCanonicalName());
  }

  public javax.management.ObjectInstance getObjectInstance(javax.management.ObjectName a0) throws javax.management.InstanceNotFoundException {
    return original(server.getObjectInstance(a0));
  }

  public java.util.Set queryMBeans(javax.management.ObjectName name, javax.management.QueryExp query) {
    java.util.Set result = new java.util.HashSet();
    for (java.util.Iterator it = server.queryMBeans(name, query).iterator(); it.hasNext(); ) {
      result.add(original((javax.management.ObjectInstance) it.next()));
    }
    return result;
  }

  public java.util.Set queryNames(javax.management.ObjectName name, javax.management.QueryExp query) {
    java.util.Set result = new java.util.HashSet();
    for (java.util.Iterator it = server.queryNames(name, query).iterator(); it.hasNext(); ) {
      result.add(original((javax.management.ObjectName) it.next()));
    }
    return result;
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

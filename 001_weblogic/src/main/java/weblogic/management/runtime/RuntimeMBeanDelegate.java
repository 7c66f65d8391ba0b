package weblogic.management.runtime;

import java.util.HashMap;

import java.io.Serializable;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.StandardMBean;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;

/**
 * Base class of the runtime MBeans: a running part of the server extends it,
 * implements its runtime interface (a *RuntimeMBean), and is registered in the
 * server's MBean server under its name and type when it is made. Attribute
 * and operation access goes through the runtime interface.
 */
public abstract class RuntimeMBeanDelegate implements RuntimeMBean, Serializable {

  private String name;
  private String type;
  private WebLogicMBean parent;
  private WebLogicObjectName objectName;
  private boolean registered;
  private transient StandardMBean dynamic;
  private transient NotificationBroadcasterSupport broadcaster = new NotificationBroadcasterSupport();

  protected RuntimeMBeanDelegate(String name, String type) throws ManagementException {
    this(name, type, (RuntimeMBean) null);
  }

  protected RuntimeMBeanDelegate(String name, RuntimeMBean parent) throws ManagementException {
    this(name, null, parent);
  }

  protected RuntimeMBeanDelegate(String name, String type, RuntimeMBean parent)
    throws ManagementException
  {
    this.name = name;
    this.parent = parent;
    this.type = type != null ? type : typeOf(getClass());
    try {
      objectName = new WebLogicObjectName(name, this.type, Admin.getDomainName(),
                                          Admin.getServerName(),
                                          parent == null ? null : parent.getObjectName());
    } catch (javax.management.MalformedObjectNameException e) {
      throw new ManagementException(e);
    }
    register();
  }

  /** The runtime interface that a class implements gives its type: FooRuntimeMBean is FooRuntime. */
  static String typeOf(Class cls) {
    Class intf = runtimeInterface(cls);
    if (intf == null) return cls.getName().substring(cls.getName().lastIndexOf('.') + 1);
    String n = intf.getName().substring(intf.getName().lastIndexOf('.') + 1);
    return n.substring(0, n.length() - "MBean".length());
  }

  static Class runtimeInterface(Class cls) {
    for (Class c = cls; c != null; c = c.getSuperclass()) {
      Class[] intfs = c.getInterfaces();
      for (int i = 0; i < intfs.length; i++) {
        if (intfs[i].getName().endsWith("RuntimeMBean") && RuntimeMBean.class.isAssignableFrom(intfs[i])
            && intfs[i] != RuntimeMBean.class) {
          return intfs[i];
        }
      }
    }
    return null;
  }

  private void register() throws ManagementException {
    MBeanHome home = Admin.getMBeanHome();
    if (home == null) return;   // no management system in this JVM
    try {
      home.getMBeanServer().registerMBean(this, objectName);
    } catch (Exception e) {
      throw new ManagementException("registering " + objectName, e);
    }
  }

  /** Removes this MBean from the MBean server it was registered in. */
  public void unregister() throws ManagementException {
    MBeanHome home = Admin.getMBeanHome();
    if (home == null || !registered) return;
    try {
      home.getMBeanServer().unregisterMBean(objectName);
    } catch (Exception e) {
      throw new ManagementException("unregistering " + objectName, e);
    }
  }

  private synchronized StandardMBean dynamic() {
    if (dynamic == null) {
      Class intf = runtimeInterface(getClass());
      try {
        dynamic = new StandardMBean(this, intf == null ? RuntimeMBean.class : intf);
      } catch (NotCompliantMBeanException e) {
        throw new weblogic.management.ManagementError(e);
      }
    }
    return dynamic;
  }

  public String getName() { return name; }

  public void setName(String name) throws InvalidAttributeValueException {
    throw new InvalidAttributeValueException("the name of a runtime MBean is fixed");
  }

  public String getType() { return type; }

  public WebLogicObjectName getObjectName() { return objectName; }

  public WebLogicMBean getParent() { return parent; }

  public void setParent(WebLogicMBean parent) throws ConfigurationException {
    this.parent = parent;
  }

  public boolean isCachingDisabled() { return true; }

  public boolean isRegistered() { return registered; }

  public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    return dynamic().getAttribute(attribute);
  }

  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    dynamic().setAttribute(attribute);
  }

  public AttributeList getAttributes(String[] attributes) {
    return dynamic().getAttributes(attributes);
  }

  public AttributeList setAttributes(AttributeList attributes) {
    return dynamic().setAttributes(attributes);
  }

  public Object invoke(String actionName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    return dynamic().invoke(actionName, params, signature);
  }

  /**
   * The class named in the description is the runtime interface (RuntimeMBean for a class that has
   * none of its own), which views of this MBean implement.
   */
  public MBeanInfo getMBeanInfo() {
    MBeanInfo info = dynamic().getMBeanInfo();
    Class intf = runtimeInterface(getClass());
    return new MBeanInfo((intf == null ? RuntimeMBean.class : intf).getName(), info.getDescription(), info.getAttributes(),
                         info.getConstructors(), info.getOperations(), info.getNotifications());
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
    return name == null ? objectName : name;
  }

  public void postRegister(Boolean registrationDone) {
    registered = registrationDone != null && registrationDone.booleanValue();
  }

  public void preDeregister() throws Exception {
  }

  public void postDeregister() {
    registered = false;
  }

  private synchronized NotificationBroadcasterSupport broadcaster() {
    if (broadcaster == null) broadcaster = new NotificationBroadcasterSupport();
    return broadcaster;
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter,
                                      Object handback)
  {
    broadcaster().addNotificationListener(listener, filter, handback);
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    broadcaster().removeNotificationListener(listener);
  }

  public MBeanNotificationInfo[] getNotificationInfo() {
    return new MBeanNotificationInfo[0];
  }

  /** Sends a notification to the listeners of this MBean. */
  public void sendNotification(Notification notification) {
    broadcaster().sendNotification(notification);
  }

  public String toString() {
    return String.valueOf(objectName);
  }

   private static final HashMap registry = new HashMap();


   public RuntimeMBeanDelegate(String name, RuntimeMBeanDelegate parent) {
      this(name, (String)null, parent);
   }


   private RuntimeMBeanDelegate(String name, String type, RuntimeMBeanDelegate parent) {
      this.name = name;
      this.type = type != null ? type : typeOf(getClass());
      this.parent = parent;
      try {
         objectName = new WebLogicObjectName(name, this.type, Admin.getDomainName(),
                                             Admin.getServerName(),
                                             parent == null ? null : parent.getObjectName());
      } catch (javax.management.MalformedObjectNameException e) {
         throw new weblogic.management.ManagementError(e);
      }
      synchronized(registry) {
         registry.put(String.valueOf(this.getObjectName()), this);
      }
   }


   public static RuntimeMBeanDelegate find(String objectName) {
      synchronized(registry) {
         return (RuntimeMBeanDelegate)registry.get(objectName);
      }
   }
}

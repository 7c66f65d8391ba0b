package weblogic.management.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;

/**
 * The invocation handler behind the typed view of a registered MBean that an
 * MBean home hands out: getters and setters of the MBean interface become
 * attribute reads and writes on the MBean server, other methods become
 * operations. MBean references travel as object names and come back as typed
 * views of the MBeans they name.
 */
public class MBeanProxy implements InvocationHandler, Serializable {

  private final ObjectName name;
  private final MBeanHome home;
  private boolean unregistered;

  public MBeanProxy(ObjectName name, MBeanHome home) {
    this.name = name;
    this.home = home;
  }

  /** Called when the MBean behind this view is deleted: later calls fail. */
  public void unregister() {
    unregistered = true;
  }

  private MBeanServer server() {
    return home.getMBeanServer();
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    String m = method.getName();
    int n = args == null ? 0 : args.length;
    Class declaring = method.getDeclaringClass();
    if (declaring == Object.class) {
      if (m.equals("equals")) {
        Object other = args[0];
        if (other instanceof WebLogicMBean) {
          return Boolean.valueOf(name.equals(((WebLogicMBean) other).getObjectName()));
        }
        return Boolean.FALSE;
      }
      if (m.equals("hashCode")) return new Integer(name.hashCode());
      if (m.equals("toString")) return name.toString();
      return method.invoke(this, args);
    }
    if (unregistered) {
      throw new javax.management.InstanceNotFoundException(name.toString() + " was deleted");
    }
    try {
      // the JMX methods of the MBean itself
      if (m.equals("getObjectName") && n == 0) return name instanceof WebLogicObjectName ? name : new WebLogicObjectName(name);
      if (m.equals("getName") && n == 0) return name.getKeyProperty("Name");
      if (m.equals("getType") && n == 0) return name.getKeyProperty("Type");
      if (m.equals("getMBeanInfo") && n == 0) return server().getMBeanInfo(name);
      if (m.equals("isRegistered") && n == 0) return Boolean.valueOf(server().isRegistered(name));
      if (m.equals("isCachingDisabled") && n == 0) return Boolean.TRUE;
      if (m.equals("getAttribute") && n == 1 && args[0] instanceof String) {
        return server().getAttribute(name, (String) args[0]);
      }
      if (m.equals("setAttribute") && n == 1 && args[0] instanceof Attribute) {
        server().setAttribute(name, (Attribute) args[0]);
        return null;
      }
      if (m.equals("getAttributes") && n == 1 && args[0] instanceof String[]) {
        return server().getAttributes(name, (String[]) args[0]);
      }
      if (m.equals("setAttributes") && n == 1 && args[0] instanceof AttributeList) {
        return server().setAttributes(name, (AttributeList) args[0]);
      }
      if (m.equals("invoke") && n == 3 && (args[0] instanceof String)
          && method.getParameterTypes()[1] == Object[].class) {
        return server().invoke(name, (String) args[0], (Object[]) args[1], (String[]) args[2]);
      }
      if (m.equals("addNotificationListener") && n == 3) {
        server().addNotificationListener(name, (NotificationListener) args[0],
                                         (NotificationFilter) args[1], args[2]);
        return null;
      }
      if (m.equals("removeNotificationListener") && n == 1) {
        server().removeNotificationListener(name, (NotificationListener) args[0]);
        return null;
      }
      if (m.equals("getNotificationInfo") && n == 0) {
        return server().getMBeanInfo(name).getNotifications();
      }
      if (m.equals("preRegister") || m.equals("postRegister")
          || m.equals("preDeregister") || m.equals("postDeregister")) {
        return m.equals("preRegister") ? args[1] : null;
      }
      if (m.equals("getParent") && n == 0) {
        ObjectName parent = (ObjectName) server().getAttribute(name, "Parent");
        return parent == null ? null : home.getMBean(parent);
      }

      // attributes of the MBean interface
      MBeanInfo info = server().getMBeanInfo(name);
      String attr = null;
      if (n == 0 && m.startsWith("get") && m.length() > 3) attr = m.substring(3);
      else if (n == 0 && m.startsWith("is") && m.length() > 2) attr = m.substring(2);
      if (attr != null && findAttribute(info, attr, false) != null) {
        return fromServer(server().getAttribute(name, attr), method.getReturnType());
      }
      if (n == 1 && m.startsWith("set") && m.length() > 3
          && findAttribute(info, m.substring(3), true) != null) {
        server().setAttribute(name, new Attribute(m.substring(3), toServer(args[0])));
        return null;
      }

      // everything else is an operation
      Class[] types = method.getParameterTypes();
      String[] sig = new String[types.length];
      Object[] params = new Object[n];
      for (int i = 0; i < types.length; i++) {
        sig[i] = types[i].getName();
        params[i] = toServer(args[i]);
      }
      return fromServer(server().invoke(name, m, params, sig), method.getReturnType());
    } catch (MBeanException e) {
      throw unwrap(method, e.getTargetException());
    } catch (ReflectionException e) {
      throw unwrap(method, e.getTargetException());
    } catch (RuntimeMBeanException e) {
      throw unwrap(method, e.getTargetException());
    } catch (RuntimeOperationsException e) {
      throw unwrap(method, e.getTargetException());
    } catch (RuntimeErrorException e) {
      throw e.getTargetError();
    }
  }

  private static MBeanAttributeInfo findAttribute(MBeanInfo info, String attr, boolean writable) {
    if (info == null) return null;
    MBeanAttributeInfo[] attrs = info.getAttributes();
    for (int i = 0; i < attrs.length; i++) {
      if (attrs[i].getName().equals(attr) && (writable ? attrs[i].isWritable() : attrs[i].isReadable())) {
        return attrs[i];
      }
    }
    return null;
  }

  /** The exception as the interface method may throw it; undeclared checked ones stay wrapped. */
  private static Throwable unwrap(Method method, Throwable t) {
    if (t instanceof java.lang.reflect.InvocationTargetException) {
      t = ((java.lang.reflect.InvocationTargetException) t).getTargetException();
    }
    if (t instanceof MBeanException && ((MBeanException) t).getTargetException() != null) {
      t = ((MBeanException) t).getTargetException();
    }
    if (t instanceof RuntimeException || t instanceof Error) return t;
    Class[] declared = method.getExceptionTypes();
    for (int i = 0; i < declared.length; i++) {
      if (declared[i].isInstance(t)) return t;
    }
    return new java.lang.reflect.UndeclaredThrowableException(t);
  }

  /** MBean views become object names before they reach the MBean server. */
  static Object toServer(Object value) {
    if (value instanceof WebLogicMBean) {
      return ((WebLogicMBean) value).getObjectName();
    }
    if (value instanceof WebLogicMBean[]) {
      WebLogicMBean[] beans = (WebLogicMBean[]) value;
      WebLogicObjectName[] names = new WebLogicObjectName[beans.length];
      for (int i = 0; i < beans.length; i++) {
        names[i] = beans[i] == null ? null : beans[i].getObjectName();
      }
      return names;
    }
    return value;
  }

  /** Object names coming back from the MBean server become views of the type the caller wants. */
  private Object fromServer(Object value, Class wanted) throws Exception {
    if (value instanceof ObjectName && !ObjectName.class.isAssignableFrom(wanted)) {
      return home.getMBean((ObjectName) value);
    }
    if (value instanceof ObjectName[] && wanted.isArray()
        && !ObjectName.class.isAssignableFrom(wanted.getComponentType())) {
      ObjectName[] names = (ObjectName[]) value;
      Object result = Array.newInstance(wanted.getComponentType(), names.length);
      for (int i = 0; i < names.length; i++) {
        Array.set(result, i, names[i] == null ? null : home.getMBean(names[i]));
      }
      return result;
    }
    return value;
  }
}

package weblogic.management.internal;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.AttributeChangeNotification;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.NoAccessException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;

/**
 * Shared helpers of the management system: the MBean descriptions built from
 * the MBean interfaces, the creation of MBeans by type, the names of the
 * copies of administration MBeans that each server holds, and value
 * conversions.
 *
 * An MBean type "Foo" is described by the interface
 * weblogic.management.configuration.FooMBean (or ...runtime.FooMBean, or
 * ...configuration.application.FooMBean); its
 * implementation is weblogic.management.mbeans.custom.Foo when that class
 * exists, ConfigurationMBeanImpl otherwise. What the interface cannot say
 * about an attribute (default, legal values and bounds, legal check, whether
 * it is written to config.xml) is read from the resource FooMBean.properties
 * beside the interface, as ATTRIBUTE.default, .legalValues (comma separated),
 * .legalMin, .legalMax, .legalNull, .legalCheck, .configurable, .dynamic and
 * .excluded.
 */
public class Helper {

  private static final String CONFIG_PACKAGE = "weblogic.management.configuration.";
  private static final String RUNTIME_PACKAGE = "weblogic.management.runtime.";
  private static final String CUSTOM_PACKAGE = "weblogic.management.mbeans.custom.";

  /** Methods of the common MBean interfaces that are not attributes or operations of a type. */
  private static final Set BASE_METHODS = new HashSet(Arrays.asList(new String[] {
    "addNotificationListener", "removeNotificationListener", "getNotificationInfo",
    "getAttribute", "setAttribute", "getAttributes", "setAttributes", "invoke", "getMBeanInfo",
    "preRegister", "postRegister", "preDeregister", "postDeregister",
    "getObjectName", "isCachingDisabled", "isRegistered",
    "getSetFields"
  }));

  private static final Map infos = new HashMap();
  private static int autoNameCount = 0;

  // ---------------------------------------------------------------- messages

  public static void warning(String msg) {
    System.err.println("<Warning> <Management> " + msg);
  }

  public static void error(String msg, Throwable t) {
    System.err.println("<Error> <Management> " + msg);
    if (t != null) t.printStackTrace();
  }

  // ---------------------------------------------------------------- types and classes

  /** The MBean type of an interface or implementation class name: ...ServerMBean gives Server. */
  public static String mbeanType(String className) {
    String n = className;
    if (n.startsWith("[L") && n.endsWith(";")) n = n.substring(2, n.length() - 1);
    while (n.endsWith("[]")) n = n.substring(0, n.length() - 2);
    n = n.substring(n.lastIndexOf('.') + 1);
    if (n.endsWith("MBean")) n = n.substring(0, n.length() - "MBean".length());
    return n;
  }

  public static Class findClass(String className) throws ClassNotFoundException {
    if (className.equals("boolean")) return boolean.class;
    if (className.equals("int")) return int.class;
    if (className.equals("long")) return long.class;
    if (className.equals("short")) return short.class;
    if (className.equals("byte")) return byte.class;
    if (className.equals("char")) return char.class;
    if (className.equals("float")) return float.class;
    if (className.equals("double")) return double.class;
    if (className.equals("void")) return void.class;
    if (className.endsWith("[]")) {
      Class component = findClass(className.substring(0, className.length() - 2));
      return Array.newInstance(component, 0).getClass();
    }
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    try {
      return Class.forName(className, false, cl != null ? cl : Helper.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      return Class.forName(className, false, Helper.class.getClassLoader());
    }
  }

  public static Class wrapClass(Class c) {
    if (!c.isPrimitive()) return c;
    if (c == boolean.class) return Boolean.class;
    if (c == int.class) return Integer.class;
    if (c == long.class) return Long.class;
    if (c == short.class) return Short.class;
    if (c == byte.class) return Byte.class;
    if (c == char.class) return Character.class;
    if (c == float.class) return Float.class;
    if (c == double.class) return Double.class;
    return Void.class;
  }

  public static Class getMBeanClass(ClassLoader loader, MBeanInfo info) throws ClassNotFoundException {
    return Class.forName(info.getClassName(), false, loader != null ? loader : Helper.class.getClassLoader());
  }

  /** The public method of cls with that name whose parameters accept the given types. */
  public static Method getMethod(Class cls, String name, Class[] types) throws NoSuchMethodException {
    Method[] ms = cls.getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (!ms[i].getName().equals(name)) continue;
      Class[] p = ms[i].getParameterTypes();
      if (p.length != types.length) continue;
      boolean ok = true;
      for (int j = 0; j < p.length && ok; j++) {
        ok = types[j] == null || wrapClass(p[j]).isAssignableFrom(wrapClass(types[j]))
          || (WebLogicMBean.class.isAssignableFrom(componentOf(p[j]))
              && ObjectName.class.isAssignableFrom(componentOf(types[j])))
          || (ObjectName.class.isAssignableFrom(componentOf(p[j]))
              && WebLogicMBean.class.isAssignableFrom(componentOf(types[j])));
      }
      if (ok) return ms[i];
    }
    throw new NoSuchMethodException(cls.getName() + "." + name);
  }

  private static Class componentOf(Class c) {
    while (c.isArray()) c = c.getComponentType();
    return c;
  }

  public static String makePlural(String name) {
    if (name.endsWith("s")) return name + "es";
    if (name.endsWith("y") && name.length() > 1 && "aeiou".indexOf(name.charAt(name.length() - 2)) < 0) {
      return name.substring(0, name.length() - 1) + "ies";
    }
    return name + "s";
  }

  public static synchronized String assignAutoName(String type) {
    MBeanHome home = Admin.getMBeanHome();
    String name;
    do {
      name = type + "-" + (++autoNameCount);
    } while (home != null && isTaken(home.getMBeanServer(), name, type));
    return name;
  }

  private static boolean isTaken(MBeanServer server, String name, String type) {
    try {
      return server.isRegistered(new WebLogicObjectName(name, type, Admin.getDomainName()));
    } catch (MalformedObjectNameException e) {
      return false;
    }
  }

  // ---------------------------------------------------------------- MBean descriptions

  /** The description of the type of an administration MBean (Server) or of its copy (ServerConfig). */
  public static MBeanInfo getAdminOrConfigMBeanInfo(String type) {
    String base = type.endsWith("Config") ? type.substring(0, type.length() - "Config".length()) : type;
    try {
      return getMBeanInfo(interfaceFor(base));
    } catch (ClassNotFoundException e) {
      throw new ConfigurationError("no MBean interface for type " + type, e);
    } catch (ConfigurationException e) {
      throw new ConfigurationError(e);
    }
  }

  static Class interfaceFor(String type) throws ClassNotFoundException {
    try {
      return findClass(CONFIG_PACKAGE + type + "MBean");
    } catch (ClassNotFoundException e) {
      try {
        return findClass(RUNTIME_PACKAGE + type + "MBean");
      } catch (ClassNotFoundException e2) {
        // the descriptors of applications' modules
        return findClass(CONFIG_PACKAGE + "application." + type + "MBean");
      }
    }
  }

  /** The description of an MBean interface: one attribute per getter, one operation per other method. */
  public static MBeanInfo getMBeanInfo(Class intf) throws ConfigurationException {
    synchronized (infos) {
      ExtendedInfo info = (ExtendedInfo) infos.get(intf);
      if (info == null) {
        info = buildInfo(intf);
        infos.put(intf, info);
      }
      return info;
    }
  }

  private static ExtendedInfo buildInfo(Class intf) throws ConfigurationException {
    if (!intf.isInterface()) {
      throw new ConfigurationException(intf.getName() + " is not an MBean interface");
    }
    Properties meta = new Properties();
    loadMetadata(intf, meta, new HashSet());
    Method[] methods = intf.getMethods();
    if (weblogic.management.configuration.ConfigurationMBean.class.isAssignableFrom(intf)) {
      // an administration MBean also takes the registration of the copies that servers hold
      Method[] admin = weblogic.management.configuration.AdminMBean.class.getMethods();
      Method[] all = new Method[methods.length + admin.length];
      System.arraycopy(methods, 0, all, 0, methods.length);
      System.arraycopy(admin, 0, all, methods.length, admin.length);
      methods = all;
    }
    Map getters = new TreeMap();
    Map setters = new HashMap();
    List ops = new ArrayList();
    for (int i = 0; i < methods.length; i++) {
      Method m = methods[i];
      if (Modifier.isStatic(m.getModifiers()) || BASE_METHODS.contains(m.getName())) continue;
      String n = m.getName();
      Class[] p = m.getParameterTypes();
      if (p.length == 0 && n.startsWith("get") && n.length() > 3 && m.getReturnType() != void.class) {
        getters.put(n.substring(3), m);
      } else if (p.length == 0 && n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
        getters.put(n.substring(2), m);
      } else {
        boolean setter = p.length == 1 && n.startsWith("set") && n.length() > 3;
        if (setter) setters.put(n.substring(3), m);
        // setters of simple values are attributes only; those taking an object are also
        // operations, which is how a child finds the setter of its parent
        if (!setter || !(p[0].isPrimitive() || n.equals("setParent"))) ops.add(m);
      }
    }
    List attrs = new ArrayList();
    Set names = new java.util.TreeSet(getters.keySet());
    names.addAll(setters.keySet());
    for (Iterator it = names.iterator(); it.hasNext(); ) {
      String attr = (String) it.next();
      Method getter = (Method) getters.get(attr);
      Method setter = (Method) setters.get(attr);
      if (setter != null && getter != null && setter.getParameterTypes()[0] != getter.getReturnType()) setter = null;
      // an attribute that the interface only sets is still kept and read by the MBean
      Class type = getter != null ? getter.getReturnType() : setter.getParameterTypes()[0];
      boolean writable = setter != null;
      String typeName = type.getName();
      Object dflt = parseValue(type, meta.getProperty(attr + ".default"));
      if (dflt == null && type.isPrimitive()) dflt = primitiveDefault(type);
      Object[] legalValues = null;
      String lv = meta.getProperty(attr + ".legalValues");
      if (lv != null) {
        List vals = new ArrayList();
        for (StringTokenizer st = new StringTokenizer(lv, ","); st.hasMoreTokens(); ) {
          vals.add(parseValue(type, st.nextToken().trim()));
        }
        legalValues = vals.toArray();
      }
      attrs.add(new ExtendedAttributeInfo(
        attr, typeName, attr + " of " + mbeanType(intf.getName()),
        true, writable, getter != null && getter.getName().startsWith("is"),
        dflt, legalValues,
        bool(meta, attr + ".legalNull", !type.isPrimitive()),
        longOrNull(meta.getProperty(attr + ".legalMin")),
        longOrNull(meta.getProperty(attr + ".legalMax")),
        meta.getProperty(attr + ".legalCheck"),
        bool(meta, attr + ".configurable", writable && !attr.equals("Parent")),
        bool(meta, attr + ".dynamic", true),
        bool(meta, attr + ".excluded", false)));
    }
    // An operation that takes MBeans is listed with their interfaces (as views of the
    // MBeans pass them) and again with object names (as the MBeans pass them to each other).
    List opInfos = new ArrayList();
    for (int i = 0; i < ops.size(); i++) {
      Method m = (Method) ops.get(i);
      Class[] p = m.getParameterTypes();
      MBeanParameterInfo[] sig = new MBeanParameterInfo[p.length];
      MBeanParameterInfo[] byName = new MBeanParameterInfo[p.length];
      boolean takesMBeans = false;
      for (int j = 0; j < p.length; j++) {
        sig[j] = new MBeanParameterInfo("p" + j, p[j].getName(), "");
        String named = p[j].getName();
        if (WebLogicMBean.class.isAssignableFrom(p[j])) {
          named = WebLogicObjectName.class.getName();
        } else if (p[j].isArray() && WebLogicMBean.class.isAssignableFrom(p[j].getComponentType())) {
          named = WebLogicObjectName[].class.getName();
        }
        takesMBeans |= !named.equals(p[j].getName());
        byName[j] = new MBeanParameterInfo("p" + j, named, "");
      }
      boolean dynamic = bool(meta, m.getName() + ".dynamic", false);
      opInfos.add(new ExtendedOperationInfo(m.getName(), m.getName(), sig, m.getReturnType().getName(),
                                            MBeanOperationInfo.ACTION_INFO, dynamic));
      if (takesMBeans) {
        opInfos.add(new ExtendedOperationInfo(m.getName(), m.getName(), byName, m.getReturnType().getName(),
                                              MBeanOperationInfo.ACTION_INFO, dynamic));
      }
    }
    ExtendedOperationInfo[] operations =
      (ExtendedOperationInfo[]) opInfos.toArray(new ExtendedOperationInfo[opInfos.size()]);
    MBeanNotificationInfo[] notifs = new MBeanNotificationInfo[] {
      new MBeanNotificationInfo(new String[] { AttributeChangeNotification.ATTRIBUTE_CHANGE },
                                AttributeChangeNotification.class.getName(), "attribute changes")
    };
    return new ExtendedInfo(intf.getName(), mbeanType(intf.getName()),
                            (ExtendedAttributeInfo[]) attrs.toArray(new ExtendedAttributeInfo[attrs.size()]),
                            new MBeanConstructorInfo[0], operations, notifs);
  }

  /** Reads the metadata of the interface and its super-interfaces; the interface's own wins. */
  private static void loadMetadata(Class intf, Properties into, Set seen) {
    if (!seen.add(intf)) return;
    Class[] supers = intf.getInterfaces();
    for (int i = 0; i < supers.length; i++) loadMetadata(supers[i], into, seen);
    String res = intf.getName().substring(intf.getName().lastIndexOf('.') + 1) + ".properties";
    InputStream in = intf.getResourceAsStream(res);
    if (in == null) return;
    try {
      try {
        into.load(in);
      } finally {
        in.close();
      }
    } catch (java.io.IOException e) {
      warning("cannot read " + res + ": " + e);
    }
  }

  private static boolean bool(Properties p, String key, boolean dflt) {
    String v = p.getProperty(key);
    return v == null ? dflt : Boolean.valueOf(v.trim()).booleanValue();
  }

  private static Long longOrNull(String v) {
    return v == null ? null : Long.valueOf(v.trim());
  }

  private static Object primitiveDefault(Class type) {
    if (type == boolean.class) return Boolean.FALSE;
    if (type == int.class) return new Integer(0);
    if (type == long.class) return new Long(0);
    if (type == short.class) return new Short((short) 0);
    if (type == byte.class) return new Byte((byte) 0);
    if (type == char.class) return new Character((char) 0);
    if (type == float.class) return new Float(0);
    if (type == double.class) return new Double(0);
    return null;
  }

  /** A string as a value of a simple type; null for null or for a type that has no string form. */
  private static Object parseValue(Class type, String s) {
    if (s == null) return null;
    Class t = wrapClass(type);
    if (t == String.class) return s;
    if (t == Boolean.class) return Boolean.valueOf(s.trim());
    if (t == Integer.class) return Integer.valueOf(s.trim());
    if (t == Long.class) return Long.valueOf(s.trim());
    if (t == Short.class) return Short.valueOf(s.trim());
    if (t == Byte.class) return Byte.valueOf(s.trim());
    if (t == Double.class) return Double.valueOf(s.trim());
    if (t == Float.class) return Float.valueOf(s.trim());
    if (t == Character.class) return new Character(s.charAt(0));
    if (t == String[].class) return splitList(s);
    return null;
  }

  private static String[] splitList(String s) {
    List l = new ArrayList();
    for (StringTokenizer st = new StringTokenizer(s, ","); st.hasMoreTokens(); ) {
      String tok = st.nextToken().trim();
      if (tok.length() > 0) l.add(tok);
    }
    return (String[]) l.toArray(new String[l.size()]);
  }

  /** The writable attribute of that name, or null; the case of the name may differ. */
  public static MBeanAttributeInfo getWriteAttribute(String attrName, MBeanInfo info) {
    if (info == null) return null;
    MBeanAttributeInfo[] attrs = info.getAttributes();
    for (int i = 0; i < attrs.length; i++) {
      if (attrs[i].isWritable() && attrs[i].getName().equals(attrName)) return attrs[i];
    }
    for (int i = 0; i < attrs.length; i++) {
      if (attrs[i].isWritable() && attrs[i].getName().equalsIgnoreCase(attrName)) return attrs[i];
    }
    return null;
  }

  /**
   * The string form of a value (as in config.xml or a -D option) as a value of
   * the attribute's type: MBean references are names of MBeans of the domain,
   * lists are comma separated, properties are key=value pairs separated by ';'.
   */
  public static Object getTypedValue(MBeanAttributeInfo info, String value, String domainName,
                                     boolean admin)
    throws ClassNotFoundException, MalformedObjectNameException
  {
    Class type = findClass(info.getType());
    if (value == null) return null;
    if (type.isArray() && WebLogicMBean.class.isAssignableFrom(type.getComponentType())) {
      String[] names = splitList(value);
      WebLogicObjectName[] result = new WebLogicObjectName[names.length];
      for (int i = 0; i < names.length; i++) {
        result[i] = referenceTo(names[i], type.getComponentType(), domainName, admin);
      }
      return result;
    }
    if (WebLogicMBean.class.isAssignableFrom(type)) {
      if (value.length() == 0) return null;
      return referenceTo(value, type, domainName, admin);
    }
    if (type == Properties.class || type == Map.class) {
      Properties p = new Properties();
      for (StringTokenizer st = new StringTokenizer(value, ";"); st.hasMoreTokens(); ) {
        String tok = st.nextToken();
        int eq = tok.indexOf('=');
        if (eq > 0) p.put(tok.substring(0, eq).trim(), tok.substring(eq + 1).trim());
      }
      return p;
    }
    Object v = parseValue(type, value);
    return v != null ? v : value;
  }

  /**
   * The name of the MBean of the domain that a reference names: an MBean of
   * the reference's own type, or, for a type that only other types implement
   * (Target: a server or a cluster), the MBean of that name whose type
   * implements it.
   */
  private static WebLogicObjectName referenceTo(String name, Class intf, String domainName, boolean admin)
    throws MalformedObjectNameException
  {
    String t = mbeanType(intf.getName());
    WebLogicObjectName direct = new WebLogicObjectName(name, admin ? t : t + "Config", domainName);
    MBeanHome home = Admin.getAdminMBeanHome();
    if (home == null || home.getMBeanServer().isRegistered(direct)) return direct;
    MBeanServer mbs = home.getMBeanServer();
    for (Iterator it = mbs.queryNames(new ObjectName(domainName + ":Name=" + name + ",*"), null).iterator();
         it.hasNext(); ) {
      ObjectName on = (ObjectName) it.next();
      if (on.getKeyProperty("Location") != null) continue;
      try {
        MBeanInfo info = mbs.getMBeanInfo(on);
        if (info != null && intf.isAssignableFrom(findClass(info.getClassName()))) {
          return on instanceof WebLogicObjectName ? (WebLogicObjectName) on : new WebLogicObjectName(on);
        }
      } catch (Exception e) {
        // not a reference of this kind
      }
    }
    return direct;
  }

  // ---------------------------------------------------------------- values

  /** MBean views become names. */
  public static Object unwrap(Object o) {
    return MBeanProxy.toServer(o);
  }

  /** A copy of a mutable value (array, properties, map, list, date), so that callers share no state. */
  public static Object cloneIfNeeded(Object o) {
    if (o == null) return null;
    if (o.getClass().isArray()) {
      int n = Array.getLength(o);
      Object copy = Array.newInstance(o.getClass().getComponentType(), n);
      System.arraycopy(o, 0, copy, 0, n);
      return copy;
    }
    if (o instanceof Properties) return ((Properties) o).clone();
    if (o instanceof Hashtable) return ((Hashtable) o).clone();
    if (o instanceof HashMap) return ((HashMap) o).clone();
    if (o instanceof ArrayList) return ((ArrayList) o).clone();
    if (o instanceof Date) return ((Date) o).clone();
    return o;
  }

  public static String prettyPrint(Object o) {
    if (o == null) return "null";
    if (o.getClass().isArray()) {
      StringBuffer sb = new StringBuffer("[");
      for (int i = 0; i < Array.getLength(o); i++) {
        if (i > 0) sb.append(", ");
        sb.append(prettyPrint(Array.get(o, i)));
      }
      return sb.append("]").toString();
    }
    return o.toString();
  }

  /** The elements of a that are not in b. */
  public static Set subset(Collection a, Collection b) {
    Set result = new HashSet(a);
    result.removeAll(b);
    return result;
  }

  // ---------------------------------------------------------------- access

  /**
   * Checks that the caller may perform action (get, set or invoke) on the MBean.
   * The server keeps no access lists for MBeans here, so every action is allowed.
   */
  public static void checkPermission(ObjectName name, String action) throws NoAccessException {
  }

  // ---------------------------------------------------------------- creation

  /** The class that implements MBeans of the type. */
  static Class implementationFor(String type) {
    String base = type.endsWith("Config") ? type.substring(0, type.length() - "Config".length()) : type;
    try {
      return findClass(CUSTOM_PACKAGE + base);
    } catch (ClassNotFoundException e) {
      return ConfigurationMBeanImpl.class;
    }
  }

  static ConfigurationMBeanImpl newImpl(String type) throws MBeanCreationException {
    try {
      return (ConfigurationMBeanImpl) implementationFor(type)
        .getConstructor(new Class[] { String.class }).newInstance(new Object[] { type });
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw new MBeanCreationException("creating MBean of type " + type, e.getTargetException());
    } catch (Exception e) {
      throw new MBeanCreationException("creating MBean of type " + type, e);
    } catch (ConfigurationError e) {
      throw new MBeanCreationException("creating MBean of type " + type, e);
    }
  }

  /**
   * Creates and registers an administration MBean of the domain in this
   * server's MBean server (on the administration server: the domain's).
   */
  public static WebLogicObjectName createAdminMBean(String name, String type, String domain,
                                                    WebLogicObjectName parent)
    throws MBeanCreationException
  {
    try {
      WebLogicObjectName on = new WebLogicObjectName(name, type, domain, parent);
      register(newImpl(type), on);
      return on;
    } catch (MalformedObjectNameException e) {
      throw new MBeanCreationException(e);
    }
  }

  /** Creates and registers a configuration MBean held by this server (its name has this server's Location). */
  public static WebLogicObjectName createConfigurationMBean(String name, String type,
                                                            WebLogicObjectName parent)
    throws MBeanCreationException
  {
    try {
      WebLogicObjectName on = new WebLogicObjectName(name, type, Admin.getDomainName(),
                                                     Admin.getServerName(), parent);
      register(newImpl(type), on);
      return on;
    } catch (MalformedObjectNameException e) {
      throw new MBeanCreationException(e);
    }
  }

  private static void register(ConfigurationMBeanImpl impl, WebLogicObjectName on)
    throws MBeanCreationException
  {
    MBeanHome home = Admin.getMBeanHome();
    if (home == null) throw new MBeanCreationException("no MBean home in this server");
    try {
      home.getMBeanServer().registerMBean(impl, on);
    } catch (Exception e) {
      throw new MBeanCreationException("registering " + on, e);
    }
  }

  /** The operation of the parent that adds a child of the child's type (addFoo for a Foo). */
  public static MBeanOperationInfo getAdder(MBeanServer mbs, ObjectName child, ObjectName parent,
                                            ClassLoader loader)
    throws ClassNotFoundException, IntrospectionException, InstanceNotFoundException,
           ReflectionException
  {
    MBeanInfo childInfo = mbs.getMBeanInfo(child);
    MBeanInfo parentInfo = mbs.getMBeanInfo(parent);
    if (childInfo == null || parentInfo == null) return null;
    Class childClass = getMBeanClass(loader, childInfo);
    MBeanOperationInfo[] ops = parentInfo.getOperations();
    for (int i = 0; i < ops.length; i++) {
      if (!ops[i].getName().startsWith("add")) continue;
      MBeanParameterInfo[] sig = ops[i].getSignature();
      if (sig.length != 1) continue;
      Class arg = findClass(sig[0].getType());
      if (arg.isAssignableFrom(childClass)) return ops[i];
    }
    return null;
  }

  // ---------------------------------------------------------------- copies held by servers

  /** The name of the administration MBean that a server's copy was made from. */
  public static WebLogicObjectName getAdminName(WebLogicObjectName on) {
    Hashtable props = new Hashtable();
    for (Iterator it = on.getKeyPropertyList().entrySet().iterator(); it.hasNext(); ) {
      Map.Entry e = (Map.Entry) it.next();
      String key = (String) e.getKey();
      String value = (String) e.getValue();
      if (key.equals("Location")) continue;
      if (key.equals("Type") && value.endsWith("Config")) value = value.substring(0, value.length() - 6);
      else if (!key.equals("Name") && !key.equals("Type") && key.endsWith("Config")) key = key.substring(0, key.length() - 6);
      props.put(key, value);
    }
    try {
      return new WebLogicObjectName(on.getDomain(), props);
    } catch (MalformedObjectNameException e) {
      throw new ConfigurationError(e);
    }
  }

  /**
   * The name of this server's copy of an administration MBean; the copy is
   * fetched from the administration server and registered here when this
   * server does not hold it yet. Names that already carry a Location are
   * returned as they are.
   */
  public static ObjectName ensureObjectNameLocalAndImported(ObjectName on) throws ConfigurationException {
    if (on == null) return null;
    String server = Admin.getServerName();
    try {
      WebLogicObjectName local;
      if (on.getKeyProperty("Location") != null) {
        local = on instanceof WebLogicObjectName ? (WebLogicObjectName) on : new WebLogicObjectName(on);
        // a copy of this server that another copy names is imported as well
        if (!server.equals(on.getKeyProperty("Location"))) return local;
        on = getAdminName(local);
      } else {
        local = new WebLogicObjectName(on, server);
      }
      MBeanHome home = Admin.getMBeanHome();
      if (home == null) return local;
      RemoteMBeanServer mbs = home.getMBeanServer();
      if (!mbs.isRegistered(local)) {
        // a parent's name made from its child's lacks the keys of the parent's own parent
        Set same = mbs.queryNames(new ObjectName(local.getCanonicalName() + ",*"), null);
        if (!same.isEmpty()) return new WebLogicObjectName((ObjectName) same.iterator().next());
        MBeanHome adminHome = Admin.getAdminMBeanHome();
        // a managed server's bootstrap copies come before it reaches the administration server
        if (adminHome == null) return local;
        Object copy = adminHome.getMBeanServer().getSerializable(server, on);
        mbs.registerMBean(copy, local);
      }
      return local;
    } catch (ConfigurationException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationException("importing " + on, e);
    }
  }

  public static ObjectName ensureLocalAndImported(ObjectName on) throws ConfigurationException {
    return ensureObjectNameLocalAndImported(on);
  }

  /** The value of an attribute of a server's copy, with its MBean references made local. */
  public static Object ensureLocalAndImported(String attrName, Object value) throws ConfigurationException {
    if (value instanceof ObjectName) {
      return ensureObjectNameLocalAndImported((ObjectName) value);
    }
    if (value instanceof ObjectName[]) {
      ObjectName[] names = (ObjectName[]) value;
      WebLogicObjectName[] result = new WebLogicObjectName[names.length];
      for (int i = 0; i < names.length; i++) {
        result[i] = (WebLogicObjectName) ensureObjectNameLocalAndImported(names[i]);
      }
      return result;
    }
    return value;
  }
}

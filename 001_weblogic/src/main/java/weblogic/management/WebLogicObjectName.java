package weblogic.management;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * The JMX name of a server MBean: its domain and the keys Name and Type, the
 * key Location for a copy held by one server, and one key naming the parent
 * (the key is the parent's type, the value its name) with those of the parent's
 * own ancestors.
 */
public class WebLogicObjectName extends ObjectName {

  private static final long serialVersionUID = 1L;

  static final String NAME = "Name";
  static final String TYPE = "Type";
  static final String LOCATION = "Location";

  public WebLogicObjectName(String objectName) throws MalformedObjectNameException {
    super(objectName);
  }

  public WebLogicObjectName(ObjectName objectName) throws MalformedObjectNameException {
    super(objectName.getCanonicalName());
  }

  public WebLogicObjectName(String domain, Hashtable props) throws MalformedObjectNameException {
    super(domain, props);
  }

  public WebLogicObjectName(String name, String type) throws MalformedObjectNameException {
    this(name, type, defaultDomain());
  }

  public WebLogicObjectName(String name, String type, String domain)
    throws MalformedObjectNameException
  {
    super(domainOf(domain), keys(name, type, null, null));
  }

  public WebLogicObjectName(String name, String type, String domain, String location)
    throws MalformedObjectNameException
  {
    super(domainOf(domain), keys(name, type, location, null));
  }

  public WebLogicObjectName(String name, String type, String domain, WebLogicObjectName parent)
    throws MalformedObjectNameException
  {
    super(domainOf(domain), keys(name, type, null, parent));
  }

  public WebLogicObjectName(String name, String type, String domain, String location,
                            WebLogicObjectName parent)
    throws MalformedObjectNameException
  {
    super(domainOf(domain), keys(name, type, location, parent));
  }

  /**
   * The name of the copy of an MBean that the server named location holds:
   * its type and the key of its parent get the suffix "Config" and the key
   * Location names the server.
   */
  public WebLogicObjectName(ObjectName objectName, String location)
    throws MalformedObjectNameException
  {
    super(objectName.getDomain(), localized(objectName.getKeyPropertyList(), location));
  }

  /** The same name under another parent. */
  public WebLogicObjectName(WebLogicObjectName objectName, WebLogicObjectName parent)
    throws MalformedObjectNameException
  {
    super(objectName.getDomain(), keys(objectName.getName(), objectName.getType(),
                                       objectName.getLocation(), parent));
  }

  /**
   * The domain of this server (Admin.getDomainName()), "weblogic" before it
   * is known. Admin is reached by name so that the names of MBeans do not
   * depend on the administration classes.
   */
  private static String defaultDomain() {
    String domain = null;
    try {
      domain = (String) Class.forName("weblogic.management.Admin")
        .getMethod("getDomainName", new Class[0]).invoke(null, new Object[0]);
    } catch (Exception e) {
      // no administration classes: the default domain
    }
    return domain == null ? "weblogic" : domain;
  }

  private static String domainOf(String domain) {
    return domain == null ? defaultDomain() : domain;
  }

  private static Hashtable keys(String name, String type, String location,
                                WebLogicObjectName parent)
  {
    Hashtable ht = new Hashtable();
    if (name != null) ht.put(NAME, name);
    if (type != null) ht.put(TYPE, type);
    if (location != null) ht.put(LOCATION, location);
    // the domain is the name's own domain: an MBean of the domain names no parent (as setParent ignores it)
    if (parent != null && parent.getType() != null && parent.getName() != null && !parent.getType().matches("Domain(Config)?")) {
      ht.put(parent.getType(), parent.getName());
      for (Enumeration e = parent.getKeyPropertyList().keys(); e.hasMoreElements(); ) {
        String key = (String) e.nextElement();
        if (!key.equals(NAME) && !key.equals(TYPE) && !key.equals(LOCATION)) ht.put(key, parent.getKeyProperty(key));
      }
    }
    return ht;
  }

  private static Hashtable localized(Hashtable props, String location) {
    Hashtable ht = new Hashtable();
    for (Enumeration e = props.keys(); e.hasMoreElements(); ) {
      String key = (String) e.nextElement();
      String value = (String) props.get(key);
      if (key.equals(TYPE)) {
        if (!value.endsWith("Config")) value = value + "Config";
      } else if (!key.equals(NAME) && !key.equals(LOCATION) && !key.endsWith("Config")) {
        key = key + "Config";
      }
      ht.put(key, value);
    }
    ht.put(LOCATION, location);
    return ht;
  }

  public String getName() {
    return getKeyProperty(NAME);
  }

  public String getType() {
    return getKeyProperty(TYPE);
  }

  public String getLocation() {
    return getKeyProperty(LOCATION);
  }

  /**
   * The name of the parent MBean, or null when this name has none. Of the
   * ancestors' keys, the parent's is the one whose type takes this name's type
   * by an adder or setter of its MBean interface.
   */
  public WebLogicObjectName getParent() {
    Hashtable props = getKeyPropertyList();
    String parent = null;
    for (Enumeration e = props.keys(); e.hasMoreElements(); ) {
      String key = (String) e.nextElement();
      if (!key.equals(NAME) && !key.equals(TYPE) && !key.equals(LOCATION)
          && (parent == null || holds(key, getType()))) parent = key;
    }
    if (parent == null) return null;
    Hashtable ht = (Hashtable) props.clone();
    ht.put(NAME, ht.remove(parent));
    ht.put(TYPE, parent);
    try {
      return new WebLogicObjectName(getDomain(), ht);
    } catch (MalformedObjectNameException mone) {
      return null;
    }
  }

  private static boolean holds(String parent, String child) {
    if (child == null) return false;
    try {
      Class c = mbeanInterface(child);
      Method[] ms = mbeanInterface(parent).getMethods();
      for (int i = 0; i < ms.length; i++) {
        Class[] p = ms[i].getParameterTypes();
        if (p.length == 1 && ms[i].getName().matches("add.*|set.*") && !ms[i].getName().equals("setParent")
            && (p[0].isArray() ? p[0].getComponentType() : p[0]).isAssignableFrom(c)) return true;
      }
    } catch (ClassNotFoundException e) {
      // a type of no MBean interface holds nothing
    }
    return false;
  }

  private static Class mbeanInterface(String type) throws ClassNotFoundException {
    if (type.endsWith("Config")) type = type.substring(0, type.length() - "Config".length());
    return Class.forName("weblogic.management." + (type.endsWith("Runtime") ? "runtime." : "configuration.") + type + "MBean");
  }
}

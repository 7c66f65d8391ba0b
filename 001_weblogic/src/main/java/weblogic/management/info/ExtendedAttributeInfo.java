package weblogic.management.info;

import javax.management.MBeanAttributeInfo;

/**
 * The description of an MBean attribute with the server's additions: its
 * default, its legal values, bounds and check expression, and whether it is
 * written to the configuration, may change while running, or is left out of
 * the configuration DTD.
 */
public class ExtendedAttributeInfo extends MBeanAttributeInfo {

  private static final long serialVersionUID = 1L;

  private final Object defaultValue;
  private final Object[] legalValues;
  private final boolean legalNull;
  private final Long legalMin;
  private final Long legalMax;
  private final String legalCheck;
  private final boolean configurable;
  private final boolean dynamic;
  private final boolean excluded;

  public ExtendedAttributeInfo(String name, String type, String description,
                               boolean isReadable, boolean isWritable, boolean isIs,
                               Object defaultValue, Object[] legalValues, boolean legalNull,
                               Long legalMin, Long legalMax, String legalCheck,
                               boolean configurable, boolean dynamic, boolean excluded)
  {
    super(name, type, description, isReadable, isWritable, isIs);
    this.defaultValue = defaultValue;
    this.legalValues = legalValues;
    this.legalNull = legalNull;
    this.legalMin = legalMin;
    this.legalMax = legalMax;
    this.legalCheck = legalCheck;
    this.configurable = configurable;
    this.dynamic = dynamic;
    this.excluded = excluded;
  }

  public Object getDefaultValue() { return defaultValue; }

  public Object[] getLegalValues() { return legalValues; }

  public boolean getLegalNull() { return legalNull; }

  public Long getLegalMin() { return legalMin; }

  public Long getLegalMax() { return legalMax; }

  /** A BeanShell expression over "value" and "self" that must be true for a new value. */
  public String getLegalCheck() { return legalCheck; }

  public boolean isConfigurable() { return configurable; }

  public boolean isDynamic() { return dynamic; }

  public boolean isExcluded() { return excluded; }

  /** The class named by getType(), or null when it cannot be loaded. */
  public Class getTypeClass() {
    return classFor(getType());
  }

  static Class classFor(String type) {
    if (type == null) return null;
    if (type.equals("boolean")) return boolean.class;
    if (type.equals("int")) return int.class;
    if (type.equals("long")) return long.class;
    if (type.equals("short")) return short.class;
    if (type.equals("byte")) return byte.class;
    if (type.equals("char")) return char.class;
    if (type.equals("float")) return float.class;
    if (type.equals("double")) return double.class;
    if (type.equals("void")) return void.class;
    try {
      return Class.forName(type, false, ExtendedAttributeInfo.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      try {
        return Class.forName(type, false, Thread.currentThread().getContextClassLoader());
      } catch (ClassNotFoundException e2) {
        return null;
      }
    }
  }
}

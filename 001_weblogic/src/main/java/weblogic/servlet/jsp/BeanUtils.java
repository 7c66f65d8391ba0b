package weblogic.servlet.jsp;

/**
 * Type rules of the page compiler for bean and tag handler properties.
 */
public class BeanUtils {
  private static final Class[] CONVERTIBLE = {
    String.class, Object.class, boolean.class, Boolean.class, byte.class, Byte.class,
    char.class, Character.class, short.class, Short.class, int.class, Integer.class,
    long.class, Long.class, float.class, Float.class, double.class, Double.class
  };

  /**
   * Whether c or one of its superclasses implements the named interface, directly or through
   * another interface.
   */
  public static boolean implementsInterface(Class c, String name) {
    for (; c != null; c = c.getSuperclass()) {
      if (c.getName().equals(name)) return true;
      Class[] ifs = c.getInterfaces();
      for (int i = 0; i < ifs.length; i++) {
        if (implementsInterface(ifs[i], name)) return true;
      }
    }
    return false;
  }

  /**
   * Whether a string literal of the page can be turned into a value of type c.
   */
  public static boolean isStringConvertible(Class c) {
    for (int i = 0; i < CONVERTIBLE.length; i++) {
      if (CONVERTIBLE[i] == c) return true;
    }
    return false;
  }

  /**
   * The Java expression that turns the string literal expr (quotes included) into a value of
   * type c.
   */
  public static String convert(Class c, String expr) {
    if (c == String.class || c == Object.class) return expr;
    if (c == boolean.class) return "Boolean.valueOf(" + expr + ").booleanValue()";
    if (c == Boolean.class) return "Boolean.valueOf(" + expr + ")";
    if (c == byte.class) return "Byte.parseByte(" + expr + ")";
    if (c == Byte.class) return "Byte.valueOf(" + expr + ")";
    if (c == char.class) return expr + ".charAt(0)";
    if (c == Character.class) return "new Character(" + expr + ".charAt(0))";
    if (c == short.class) return "Short.parseShort(" + expr + ")";
    if (c == Short.class) return "Short.valueOf(" + expr + ")";
    if (c == int.class) return "Integer.parseInt(" + expr + ")";
    if (c == Integer.class) return "Integer.valueOf(" + expr + ")";
    if (c == long.class) return "Long.parseLong(" + expr + ")";
    if (c == Long.class) return "Long.valueOf(" + expr + ")";
    if (c == float.class) return "Float.parseFloat(" + expr + ")";
    if (c == Float.class) return "Float.valueOf(" + expr + ")";
    if (c == double.class) return "Double.parseDouble(" + expr + ")";
    if (c == Double.class) return "Double.valueOf(" + expr + ")";
    throw new IllegalArgumentException("cannot convert a string to " + c.getName());
  }
}

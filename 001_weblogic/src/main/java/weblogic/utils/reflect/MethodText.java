package weblogic.utils.reflect;

import java.lang.reflect.Method;

/**
 * Formats a method as text; the format is chosen by bit flags (see the constants), and the same
 * flags always give the same text for the same method.
 */
public class MethodText {
  public static final int RETURN_TYPE = 8;
  public static final int NAME = 256;
  public static final int PARAMETER_TYPES = 512;

  private final int format;
  private Method method;

  public MethodText(int format) {
    this.format = format;
  }

  public void setMethod(Method m) {
    this.method = m;
  }

  public String toString() {
    if (method == null) return "";
    StringBuffer sb = new StringBuffer();
    if ((format & RETURN_TYPE) != 0) sb.append(typeName(method.getReturnType())).append(' ');
    if ((format & NAME) != 0) sb.append(method.getName());
    if ((format & PARAMETER_TYPES) != 0) {
      sb.append('(');
      Class[] p = method.getParameterTypes();
      for (int i = 0; i < p.length; i++) {
        if (i > 0) sb.append(", ");
        sb.append(typeName(p[i]));
      }
      sb.append(')');
    }
    return sb.toString();
  }

  private static String typeName(Class c) {
    if (c.isArray()) return typeName(c.getComponentType()) + "[]";
    return c.getName();
  }
}

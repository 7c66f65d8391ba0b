package weblogic.utils.reflect;

import java.lang.reflect.Method;

/**
 * Identifies a method by its name and parameter types, whatever class declares it.
 */
public class MethodKey {
  private final String key;

  public MethodKey(Method m) {
    StringBuffer sb = new StringBuffer(m.getName()).append('(');
    Class[] p = m.getParameterTypes();
    for (int i = 0; i < p.length; i++) {
      if (i > 0) sb.append(',');
      sb.append(p[i].getName());
    }
    key = sb.append(')').toString();
  }

  public boolean equals(Object o) {
    return o instanceof MethodKey && ((MethodKey) o).key.equals(key);
  }

  public int hashCode() {
    return key.hashCode();
  }

  public String toString() {
    return key;
  }
}

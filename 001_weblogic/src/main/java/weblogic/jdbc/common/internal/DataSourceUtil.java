package weblogic.jdbc.common.internal;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Helpers for pools whose "driver" is an XA data source class.
 */
public class DataSourceUtil {

  /**
   * Whether the named class is a javax.sql.XADataSource.
   */
  public static boolean isXADataSource(String className) {
    try {
      return javax.sql.XADataSource.class.isAssignableFrom(Class.forName(className));
    } catch (Throwable t) {
      return false;
    }
  }

  /**
   * Sets each property on the data source bean through its setter (a String,
   * int or boolean one); a property without a setter is skipped.
   */
  public static void setProperties(Object ds, Properties p) throws Exception {
    if (p == null) return;
    for (Enumeration e = p.propertyNames(); e.hasMoreElements(); ) {
      String key = (String)e.nextElement();
      setProperty(ds, key, p.getProperty(key));
    }
  }

  public static boolean setProperty(Object ds, String key, String value) throws Exception {
    String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    Method[] ms = ds.getClass().getMethods();
    for (int i = 0; i < ms.length; i++) {
      Method m = ms[i];
      if (!m.getName().equalsIgnoreCase(setter) || m.getParameterTypes().length != 1) continue;
      Class t = m.getParameterTypes()[0];
      if (t == String.class) m.invoke(ds, new Object[] { value });
      else if (t == Integer.TYPE) m.invoke(ds, new Object[] { Integer.valueOf(value) });
      else if (t == Boolean.TYPE) m.invoke(ds, new Object[] { Boolean.valueOf(value) });
      else continue;
      return true;
    }
    return false;
  }
}

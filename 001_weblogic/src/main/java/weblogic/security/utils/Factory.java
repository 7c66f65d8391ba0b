package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes and disposes of the objects of a pool.
 */
public interface Factory {
  Object newInstance() throws InvocationTargetException;

  void destroyInstance(Object o);
}

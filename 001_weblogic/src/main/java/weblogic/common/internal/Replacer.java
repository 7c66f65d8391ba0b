package weblogic.common.internal;

import java.io.IOException;

/**
 * Swaps objects for what travels in their place when written, and back when read.
 */
public interface Replacer {
  public Object replaceObject(Object o) throws IOException;

  public Object resolveObject(Object o) throws IOException;
}

/*
 * Supplies the object written in place of each object during serialization by
 * ReplacingObjectOutputStream.
 */
package weblogic.interop;

import java.io.IOException;

public interface Replacer
{
  Object replaceObject (Object o) throws IOException;
}

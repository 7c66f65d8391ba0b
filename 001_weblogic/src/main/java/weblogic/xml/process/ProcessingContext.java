package weblogic.xml.process;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of a reader at one element: the element's path (".a.b." for an
 * element b inside the root a), its text, and the objects
 * that rules bound by name for the rules of inner elements. Each element has
 * its own context; a bound object is seen from inner elements.
 */
public class ProcessingContext {

  private final ProcessingContext parent;
  private final String path;
  private final Map bound = new HashMap();
  private final StringBuffer value = new StringBuffer();

  ProcessingContext(ProcessingContext parent, String path) {
    this.parent = parent;
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public ProcessingContext getParent() {
    return parent;
  }

  public void addBoundObject(Object o, String name) {
    bound.put(name, o);
  }

  /** The object bound under the name here or at an enclosing element. */
  public Object getBoundObject(String name) {
    for (ProcessingContext c = this; c != null; c = c.parent) {
      if (c.bound.containsKey(name)) return c.bound.get(name);
    }
    return null;
  }

  void appendValue(char[] ch, int start, int length) {
    value.append(ch, start, length);
  }

  /** The text of the element, without its inner elements' text. */
  public String getValue() {
    return value.toString();
  }
}

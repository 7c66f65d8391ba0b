package weblogic.xml.process;

import java.util.HashMap;
import java.util.Map;

/**
 * The element a processor is handling: its path from the root (".a.b."), its text, and the
 * objects bound by name to it or to an element that encloses it.
 */
public class ProcessingContext {
   private final ProcessingContext parent;
   private final String path;
   private final StringBuffer value = new StringBuffer();
   private Map bound;

   ProcessingContext(ProcessingContext parent, String name) {
      this.parent = parent;
      this.path = (parent == null ? "." : parent.path) + name + ".";
   }

   ProcessingContext parentContext() {
      return parent;
   }

   public String getPath() {
      return path;
   }

   public String getValue() {
      return value.toString();
   }

   void addText(char[] ch, int start, int len) {
      value.append(ch, start, len);
   }

   public void addBoundObject(Object o, String name) {
      if (bound == null) bound = new HashMap();
      bound.put(name, o);
   }

   /** The object bound under the name here or at the nearest enclosing element, or null. */
   public Object getBoundObject(String name) {
      for (ProcessingContext c = this; c != null; c = c.parent) {
         if (c.bound != null && c.bound.containsKey(name)) return c.bound.get(name);
      }
      return null;
   }
}

package weblogic.xml.process;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * An element (or a text) that a generator is writing. Children are made with newElementNode and
 * newTextNode and filled before they are released; when the root is released the whole document
 * is written to its writer, indented, each element on its own line and a text inline.
 */
public class GeneratingContext {
   private final String name;
   private final boolean text;
   private final List children = new ArrayList();
   private String value;
   private Writer writer;
   private GeneratingContext parent;
   private boolean delayedWrite = true;

   public GeneratingContext(String name) {
      this(name, false);
   }

   private GeneratingContext(String name, boolean text) {
      this.name = name;
      this.text = text;
   }

   public void setWriter(Writer w) {
      this.writer = w;
   }

   /** ".name." */
   public String getPath() {
      return "." + name + ".";
   }

   /**
    * With delayed write (the default) an element that gets no content is left out; without it,
    * the element is written even when empty.
    */
   public void setDelayedWrite(boolean b) {
      delayedWrite = b;
   }

   public GeneratingContext newElementNode(String childName) {
      GeneratingContext c = new GeneratingContext(childName, false);
      c.parent = this;
      children.add(c);
      return c;
   }

   public GeneratingContext newTextNode() {
      GeneratingContext c = new GeneratingContext(null, true);
      c.parent = this;
      children.add(c);
      return c;
   }

   public void setValue(String v) {
      this.value = v;
   }

   /** Done with this node; releasing the root writes the document. */
   public void release() throws XMLProcessingException {
      if (parent == null && writer != null) {
         try {
            write(writer, "");
            writer.flush();
         } catch (IOException e) {
            throw new XMLProcessingException(e);
         }
      }
   }

   private boolean empty() {
      if (text) return value == null;
      if (!delayedWrite) return false;
      for (int i = 0; i < children.size(); i++) {
         if (!((GeneratingContext) children.get(i)).empty()) return false;
      }
      return true;
   }

   private void write(Writer w, String indent) throws IOException {
      if (empty() && parent != null) return;
      boolean textOnly = !children.isEmpty();
      for (int i = 0; i < children.size(); i++) {
         if (!((GeneratingContext) children.get(i)).text) textOnly = false;
      }
      w.write(indent + "<" + name + ">");
      if (textOnly) {
         for (int i = 0; i < children.size(); i++) {
            GeneratingContext c = (GeneratingContext) children.get(i);
            if (c.value != null) w.write(escape(c.value));
         }
      } else if (!children.isEmpty()) {
         w.write("\n");
         for (int i = 0; i < children.size(); i++) {
            GeneratingContext c = (GeneratingContext) children.get(i);
            if (c.text) {
               if (c.value != null) w.write(indent + "  " + escape(c.value) + "\n");
            } else {
               c.write(w, indent + "  ");
            }
         }
         w.write(indent);
      }
      w.write("</" + name + ">\n");
   }

   private static String escape(String s) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch (c) {
         case '<': sb.append("&lt;"); break;
         case '>': sb.append("&gt;"); break;
         case '&': sb.append("&amp;"); break;
         default: sb.append(c);
         }
      }
      return sb.toString();
   }
}

package weblogic.servlet.internal.dd;

import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Writes a descriptor as indented XML.
 */
public class ServletXMLWriter {
  private final PrintWriter out;
  private int depth;

  public ServletXMLWriter(OutputStream os) {
    out = new PrintWriter(os);
  }

  private void indent() {
    for (int i = 0; i < depth; i++) out.print("  ");
  }

  public void start(String name) {
    indent();
    out.println("<" + name + ">");
    depth++;
  }

  public void end(String name) {
    depth--;
    indent();
    out.println("</" + name + ">");
  }

  /**
   * An element with text; nothing is written for a null value.
   */
  public void element(String name, Object value) {
    if (value == null) return;
    indent();
    out.println("<" + name + ">" + DDUtils.escape(String.valueOf(value)) + "</" + name + ">");
  }

  public void empty(String name) {
    indent();
    out.println("<" + name + "/>");
  }

  public void flush() {
    out.flush();
  }
}

package weblogic.xml.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes an XML document element by element to a byte stream (UTF-8),
 * indenting nested elements in PRETTY mode.
 */
public class XMLOutputStream {

  public static final int PRETTY = 1;

  private final Writer out;
  private final boolean pretty;
  private int depth = 0;
  private boolean startOpen = false;

  public XMLOutputStream(OutputStream out, int mode) throws IOException {
    this.out = new OutputStreamWriter(out, "UTF-8");
    this.pretty = (mode & PRETTY) != 0;
    this.out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    newline();
  }

  private void newline() throws IOException {
    if (pretty) out.write("\n");
  }

  private void indent() throws IOException {
    if (pretty) for (int i = 0; i < depth; i++) out.write("  ");
  }

  private void closeStart() throws IOException {
    if (startOpen) {
      out.write(">");
      newline();
      startOpen = false;
    }
  }

  /** Opens an element; attributes are name, value pairs. */
  public void startElement(String name, String[] attributes) throws IOException {
    closeStart();
    indent();
    out.write("<" + name);
    for (int i = 0; attributes != null && i + 1 < attributes.length; i += 2) {
      if (attributes[i + 1] != null) {
        out.write(" " + attributes[i] + "=\"" + escape(attributes[i + 1]) + "\"");
      }
    }
    startOpen = true;
    depth++;
  }

  public void endElement(String name) throws IOException {
    depth--;
    if (startOpen) {
      out.write("/>");
      newline();
      startOpen = false;
      return;
    }
    indent();
    out.write("</" + name + ">");
    newline();
  }

  /** An element holding only text. */
  public void textElement(String name, String text) throws IOException {
    closeStart();
    indent();
    out.write("<" + name + ">" + escape(text) + "</" + name + ">");
    newline();
  }

  public void flush() throws IOException {
    closeStart();
    out.flush();
  }

  public static String escape(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; s != null && i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}

package weblogic.html;

import java.util.Vector;

/**
 * An HTML element that holds others, written between its start and end tags in the order added.
 */
public class HtmlContainer extends HtmlElement {
  private final String tag;
  private final Vector elements = new Vector();

  HtmlContainer(String tag) {
    this.tag = tag;
  }

  /** Adds an element; returns this container, so that additions chain. */
  public HtmlContainer addElement(HtmlElement e) {
    elements.addElement(e);
    return this;
  }

  /** The attributes of the start tag, each with its leading space. */
  String attributes() {
    return "";
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append('<').append(tag).append(attributes()).append(">\n");
    for (int i = 0; i < elements.size(); i++) sb.append(elements.elementAt(i)).append('\n');
    sb.append("</").append(tag).append('>');
    return sb.toString();
  }

  static String quote(String s) {
    StringBuffer sb = new StringBuffer("\"");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"') sb.append("&quot;");
      else if (c == '&') sb.append("&amp;");
      else if (c == '<') sb.append("&lt;");
      else sb.append(c);
    }
    return sb.append('"').toString();
  }
}

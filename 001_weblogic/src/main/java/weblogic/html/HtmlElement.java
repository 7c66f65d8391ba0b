package weblogic.html;

/**
 * A piece of an HTML page that writes itself as HTML text.
 */
public abstract class HtmlElement {
  public abstract String toString();
}

package weblogic.html;

/**
 * Text of a page, written as it is given.
 */
public class StringElement extends HtmlElement {
  private final String text;

  public StringElement(String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }
}

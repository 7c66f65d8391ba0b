package weblogic.html;

/**
 * A PARAM element of an applet: a name and its value.
 */
public class ParamElement extends HtmlElement {
  private final String name;
  private final String value;

  public ParamElement(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String toString() {
    return "<PARAM NAME=" + HtmlContainer.quote(name) + " VALUE=" + HtmlContainer.quote(value) + ">";
  }
}

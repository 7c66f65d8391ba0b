package weblogic.html;

/**
 * An HR element, aligned as set.
 */
public class HorizontalRuleElement extends HtmlElement {
  private AlignType align;

  public void setAlign(AlignType align) {
    this.align = align;
  }

  public String toString() {
    return align == null ? "<HR>" : "<HR ALIGN=" + align + ">";
  }
}

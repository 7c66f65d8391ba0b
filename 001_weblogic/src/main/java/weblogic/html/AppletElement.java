package weblogic.html;

/**
 * An APPLET element: the applet's class, its size and alignment, and the PARAM elements added to it.
 */
public class AppletElement extends HtmlContainer {
  private final String code;
  private final int width;
  private final int height;
  private final AlignType align;

  public AppletElement(String code, int width, int height, AlignType align) {
    super("APPLET");
    this.code = code;
    this.width = width;
    this.height = height;
    this.align = align;
  }

  String attributes() {
    return " CODE=" + quote(code) + " WIDTH=" + width + " HEIGHT=" + height + " ALIGN=" + align;
  }
}

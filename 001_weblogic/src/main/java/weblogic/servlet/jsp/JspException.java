package weblogic.servlet.jsp;

/**
 * A fault in a page or in what it uses, found while the page is compiled; it tells where.
 */
public class JspException extends JspExtensionException {
  private final int line;
  private final String uri;

  public JspException(String msg, int line, String uri) {
    super(msg);
    this.line = line;
    this.uri = uri;
  }

  public int getLine() {
    return line;
  }

  public String getURI() {
    return uri;
  }

  public String toString() {
    return getClass().getName() + ": " + uri + "(" + line + "): " + getMessage();
  }
}

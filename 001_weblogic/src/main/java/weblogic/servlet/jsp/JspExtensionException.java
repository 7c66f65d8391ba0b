package weblogic.servlet.jsp;

/**
 * A failure of a page compiler extension, such as a tag library; it is unchecked, so that it
 * passes through the page parser.
 */
public class JspExtensionException extends RuntimeException {
  public JspExtensionException(String msg) {
    super(msg);
  }
}

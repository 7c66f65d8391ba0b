package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An HTML page that a servlet writes to its response: a title, and a body to which elements are
 * added.
 */
public class ServletPage {
  private final String title;
  private final HtmlContainer body = new HtmlContainer("BODY");

  public ServletPage(String title) {
    this.title = title;
  }

  public HtmlContainer getBody() {
    return body;
  }

  /** Writes the page, in ISO-8859-1. */
  public void output(OutputStream out) throws IOException {
    String page = "<HTML>\n<HEAD>\n<TITLE>" + title + "</TITLE>\n</HEAD>\n" + body + "\n</HTML>\n";
    out.write(page.getBytes("ISO-8859-1"));
  }
}

package weblogic.servlet.jsp;

import java.util.Dictionary;

import weblogic.management.ManagementException;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * The stub of a servlet given by a JSP file: its class is the page class that the page compiler
 * makes from the file.
 */
public class JspStub extends ServletStubImpl {
  private final JspConfig jspc;
  private String filePath;

  public JspStub(String name, String className, Dictionary params, WebAppServletContext context,
                 JspConfig jspc) throws ManagementException {
    super(name, className, params, context);
    this.jspc = jspc;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public String getFilePath() {
    return filePath;
  }

  public JspConfig getJspConfig() {
    return jspc;
  }
}

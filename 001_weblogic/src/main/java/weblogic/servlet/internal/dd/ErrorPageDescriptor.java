package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * The page shown for an HTTP error code or an exception type.
 */
public class ErrorPageDescriptor {
  private String errorCode;
  private String exceptionType;
  private String location;

  public ErrorPageDescriptor(Element e) {
    errorCode = DDUtils.text(e, "error-code");
    exceptionType = DDUtils.text(e, "exception-type");
    location = DDUtils.text(e, "location");
  }

  public String getErrorCode() { return errorCode; }
  public String getExceptionType() { return exceptionType; }
  public String getLocation() { return location; }

  void toXML(ServletXMLWriter w) {
    w.start("error-page");
    w.element("error-code", errorCode);
    w.element("exception-type", exceptionType);
    w.element("location", location);
    w.end("error-page");
  }
}

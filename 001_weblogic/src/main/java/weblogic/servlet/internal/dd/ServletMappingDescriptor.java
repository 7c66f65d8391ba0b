package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * A URL pattern mapped to a servlet.
 */
public class ServletMappingDescriptor {
  private String servletName;
  private String urlPattern;

  public ServletMappingDescriptor(Element e) {
    servletName = DDUtils.text(e, "servlet-name");
    urlPattern = DDUtils.text(e, "url-pattern");
  }

  public String getServletName() { return servletName; }
  public String getUrlPattern() { return urlPattern; }

  void toXML(ServletXMLWriter w) {
    w.start("servlet-mapping");
    w.element("servlet-name", servletName);
    w.element("url-pattern", urlPattern);
    w.end("servlet-mapping");
  }
}

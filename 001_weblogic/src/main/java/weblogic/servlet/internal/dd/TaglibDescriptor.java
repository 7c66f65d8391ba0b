package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * A tag library that a web application names: its URI in pages and the location of its
 * descriptor.
 */
public class TaglibDescriptor {
  private String uri;
  private String location;

  public TaglibDescriptor(Element e) {
    uri = DDUtils.text(e, "taglib-uri");
    location = DDUtils.text(e, "taglib-location");
  }

  public String getURI() { return uri; }
  public String getLocation() { return location; }

  void toXML(ServletXMLWriter w) {
    w.start("taglib");
    w.element("taglib-uri", uri);
    w.element("taglib-location", location);
    w.end("taglib");
  }
}

package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * A name and value pair: a context or init parameter, or a parameter of a server descriptor.
 */
public class ParameterDescriptor {
  private String name;
  private String value;
  private String description;

  public ParameterDescriptor(Element e) {
    name = DDUtils.text(e, "param-name");
    value = DDUtils.text(e, "param-value");
    description = DDUtils.text(e, "description");
  }

  public String getParamName() { return name; }
  public String getParamValue() { return value; }
  public String getDescription() { return description; }

  void toXML(ServletXMLWriter w, String tag) {
    w.start(tag);
    w.element("param-name", name);
    w.element("param-value", value);
    w.element("description", description);
    w.end(tag);
  }
}

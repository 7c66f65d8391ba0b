package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * An entry of a web application's naming environment: name, type and value.
 */
public class EnvEntryDescriptor {
  private String name;
  private String type;
  private String value;

  public EnvEntryDescriptor(Element e) {
    name = DDUtils.text(e, "env-entry-name");
    type = DDUtils.text(e, "env-entry-type");
    value = DDUtils.text(e, "env-entry-value");
  }

  public String getName() { return name; }
  public String getType() { return type; }
  public String getValue() { return value; }

  void toXML(ServletXMLWriter w) {
    w.start("env-entry");
    w.element("env-entry-name", name);
    w.element("env-entry-value", value);
    w.element("env-entry-type", type);
    w.end("env-entry");
  }
}

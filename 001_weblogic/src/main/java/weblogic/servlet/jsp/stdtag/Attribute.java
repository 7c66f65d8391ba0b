package weblogic.servlet.jsp.stdtag;

import java.util.List;

import weblogic.xml.dtdc.XmlElement;

/**
 * The attribute element of a tag in a tag library descriptor.
 */
public class Attribute extends XmlElement {
  public List getNameElements() { return getElements("name"); }
  public List getRequiredElements() { return getElements("required"); }
  public List getRtexprvalueElements() { return getElements("rtexprvalue"); }
}

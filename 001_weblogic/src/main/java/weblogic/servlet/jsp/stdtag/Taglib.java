package weblogic.servlet.jsp.stdtag;

import java.util.List;

import weblogic.xml.dtdc.XmlElement;

/**
 * The taglib element of a tag library descriptor.
 */
public class Taglib extends XmlElement {
  public List getTagElements() { return getElements("tag"); }
  public List getShortnameElements() { return getElements("shortname"); }
  public List getTlibversionElements() { return getElements("tlibversion"); }
  public List getJspversionElements() { return getElements("jspversion"); }
  public List getInfoElements() { return getElements("info"); }
}

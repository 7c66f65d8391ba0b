package weblogic.servlet.jsp.stdtag;

import java.util.List;

import weblogic.xml.dtdc.XmlElement;

/**
 * The tag element of a tag library descriptor.
 */
public class Tag extends XmlElement {
  public List getNameElements() { return getElements("name"); }
  public List getTagclassElements() { return getElements("tagclass"); }
  public List getTeiclassElements() { return getElements("teiclass"); }
  public List getBodycontentElements() { return getElements("bodycontent"); }
  public List getInfoElements() { return getElements("info"); }
  public List getAttributeElements() { return getElements("attribute"); }
}

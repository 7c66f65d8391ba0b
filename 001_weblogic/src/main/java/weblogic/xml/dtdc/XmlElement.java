package weblogic.xml.dtdc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An element of a parsed document: its name, its child elements in order and its character
 * data. Classes for the elements of one document type extend it with getters by child name.
 */
public class XmlElement {
  private String name;
  private final List children = new ArrayList();
  private final List data = new ArrayList();

  public String getElementName() {
    return name;
  }

  void setElementName(String name) {
    this.name = name;
  }

  void addElement(XmlElement child) {
    children.add(child);
  }

  DataElement dataElement() {
    if (data.isEmpty()) data.add(new DataElement());
    return (DataElement) data.get(0);
  }

  /**
   * The child elements with the given name, in document order.
   */
  protected List getElements(String childName) {
    List r = new ArrayList();
    for (Iterator i = children.iterator(); i.hasNext();) {
      XmlElement e = (XmlElement) i.next();
      if (childName.equals(e.name)) r.add(e);
    }
    return r;
  }

  public List getDataElements() {
    return data;
  }

  /**
   * No child elements and no character data but white space.
   */
  public boolean isEmpty() {
    if (!children.isEmpty()) return false;
    return data.isEmpty() || ((DataElement) data.get(0)).getValue().trim().length() == 0;
  }
}

package weblogic.xml.dtdc;

import java.util.Stack;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

/**
 * Builds the element tree of a document: an element whose name has a class in the given package
 * (the name with its first letter in upper case and dashes dropped, "taglib" gives Taglib) becomes
 * an object of that class, any other a plain XmlElement.
 */
public class Handler extends HandlerBase {
  private final String pkg;
  private final boolean validate;
  private final Stack open = new Stack();
  private XmlElement top;

  public Handler(String pkg, boolean validate) {
    this.pkg = pkg;
    this.validate = validate;
  }

  public XmlElement getTopLevel() {
    return top;
  }

  public void startElement(String name, AttributeList atts) throws SAXException {
    XmlElement e = newElement(name);
    e.setElementName(name);
    if (open.isEmpty()) {
      top = e;
    } else {
      ((XmlElement) open.peek()).addElement(e);
    }
    open.push(e);
  }

  public void endElement(String name) throws SAXException {
    open.pop();
  }

  public void characters(char[] ch, int start, int length) throws SAXException {
    if (!open.isEmpty()) ((XmlElement) open.peek()).dataElement().append(ch, start, length);
  }

  private XmlElement newElement(String name) throws SAXException {
    StringBuffer cn = new StringBuffer();
    boolean up = true;
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (c == '-' || c == '_' || c == '.') {
        up = true;
      } else {
        cn.append(up ? Character.toUpperCase(c) : c);
        up = false;
      }
    }
    try {
      Class c = Class.forName(pkg + "." + cn, true, Handler.class.getClassLoader());
      if (XmlElement.class.isAssignableFrom(c)) return (XmlElement) c.newInstance();
    } catch (ClassNotFoundException e) {
      if (validate) throw new SAXException("unknown element <" + name + ">");
    } catch (Exception e) {
      throw new SAXException(e);
    }
    return new XmlElement();
  }
}

package weblogic.xml.jaxp;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The server's DOM builder factory: it hands on to the platform's factory with the settings made
 * on it.
 */
public class WebLogicDocumentBuilderFactory extends DocumentBuilderFactory {
  private final DocumentBuilderFactory delegate =
    DocumentBuilderFactory.newInstance("com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl", null);

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
    delegate.setValidating(isValidating());
    delegate.setNamespaceAware(isNamespaceAware());
    delegate.setIgnoringComments(isIgnoringComments());
    delegate.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
    delegate.setExpandEntityReferences(isExpandEntityReferences());
    delegate.setCoalescing(isCoalescing());
    return delegate.newDocumentBuilder();
  }

  public void setAttribute(String name, Object value) {
    delegate.setAttribute(name, value);
  }

  public Object getAttribute(String name) {
    return delegate.getAttribute(name);
  }

  public void setFeature(String name, boolean value) throws ParserConfigurationException {
    delegate.setFeature(name, value);
  }

  public boolean getFeature(String name) throws ParserConfigurationException {
    return delegate.getFeature(name);
  }
}

package weblogic.apache.xerces.jaxp;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The DOM builder factory of the server's XML parser, which tools name as
 * the JVM's JAXP factory (javax.xml.parsers.DocumentBuilderFactory). Every
 * setting is kept on a builder factory of the JDK, which builds the documents.
 */
public class DocumentBuilderFactoryImpl extends DocumentBuilderFactory {

  static final String JDK_DOM_FACTORY =
    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl";

  private final DocumentBuilderFactory delegate;

  public DocumentBuilderFactoryImpl() {
    delegate = DocumentBuilderFactory.newInstance(JDK_DOM_FACTORY,
                                                  DocumentBuilderFactoryImpl.class.getClassLoader());
  }

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
    delegate.setNamespaceAware(isNamespaceAware());
    delegate.setValidating(isValidating());
    delegate.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
    delegate.setExpandEntityReferences(isExpandEntityReferences());
    delegate.setIgnoringComments(isIgnoringComments());
    delegate.setCoalescing(isCoalescing());
    return delegate.newDocumentBuilder();
  }

  public void setAttribute(String name, Object value) throws IllegalArgumentException {
    delegate.setAttribute(name, value);
  }

  public Object getAttribute(String name) throws IllegalArgumentException {
    return delegate.getAttribute(name);
  }

  public void setFeature(String name, boolean value) throws ParserConfigurationException {
    delegate.setFeature(name, value);
  }

  public boolean getFeature(String name) throws ParserConfigurationException {
    return delegate.getFeature(name);
  }
}

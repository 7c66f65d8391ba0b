package weblogic.apache.xerces.jaxp;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The SAX parser factory of the server's XML parser, which tools name as
 * the JVM's JAXP factory (javax.xml.parsers.SAXParserFactory). Every
 * setting is kept on a parser factory of the JDK, which builds the parsers.
 */
public class SAXParserFactoryImpl extends SAXParserFactory {

  static final String JDK_SAX_FACTORY =
    "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl";

  private final SAXParserFactory delegate;

  public SAXParserFactoryImpl() {
    delegate = SAXParserFactory.newInstance(JDK_SAX_FACTORY,
                                            SAXParserFactoryImpl.class.getClassLoader());
  }

  public SAXParser newSAXParser()
    throws ParserConfigurationException, SAXException
  {
    delegate.setNamespaceAware(isNamespaceAware());
    delegate.setValidating(isValidating());
    return delegate.newSAXParser();
  }

  public void setFeature(String name, boolean value)
    throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException
  {
    delegate.setFeature(name, value);
  }

  public boolean getFeature(String name)
    throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException
  {
    return delegate.getFeature(name);
  }
}

package weblogic.servlet.jsp.stdtag;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * Parser of tag library descriptors. The document type that a descriptor names is not fetched:
 * the element classes of this package stand for it.
 */
public class TaglibParser implements Parser {
  private final Parser parser;

  public TaglibParser() throws SAXException {
    try {
      parser = SAXParserFactory.newInstance().newSAXParser().getParser();
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
    parser.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
  }

  public void setLocale(Locale locale) throws SAXException { parser.setLocale(locale); }
  public void setEntityResolver(EntityResolver resolver) { parser.setEntityResolver(resolver); }
  public void setDTDHandler(DTDHandler handler) { parser.setDTDHandler(handler); }
  public void setDocumentHandler(DocumentHandler handler) { parser.setDocumentHandler(handler); }
  public void setErrorHandler(ErrorHandler handler) { parser.setErrorHandler(handler); }
  public void parse(InputSource source) throws SAXException, IOException { parser.parse(source); }
  public void parse(String systemId) throws SAXException, IOException { parser.parse(systemId); }
}

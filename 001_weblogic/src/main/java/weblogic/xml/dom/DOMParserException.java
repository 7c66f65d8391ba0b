package weblogic.xml.dom;

import org.xml.sax.SAXException;

import weblogic.utils.NestedException;

/**
 * A document that could not be parsed.
 */
public class DOMParserException extends NestedException {
  public DOMParserException(SAXException e) {
    super(e.getMessage(), e);
  }
}

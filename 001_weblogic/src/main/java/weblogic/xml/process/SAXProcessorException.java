package weblogic.xml.process;

import org.xml.sax.SAXException;

/**
 * A processor refused an element of the document it was reading.
 */
public class SAXProcessorException extends SAXException {

  public SAXProcessorException(String msg) {
    super(msg);
  }

  public SAXProcessorException(String msg, Exception nested) {
    super(msg, nested);
  }
}

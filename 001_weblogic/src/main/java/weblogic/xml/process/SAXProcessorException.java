package weblogic.xml.process;

import org.xml.sax.SAXException;

/**
 * An error raised by a processor while it handles an element.
 */
public class SAXProcessorException extends SAXException {
   public SAXProcessorException(String msg) {
      super(msg);
   }
}

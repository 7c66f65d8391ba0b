package weblogic.xml.process;

/**
 * An element value that the processor refuses.
 */
public class SAXValidationException extends SAXProcessorException {
   public SAXValidationException(String msg) {
      super(msg);
   }
}

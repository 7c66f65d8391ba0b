package weblogic.xml.process;

/**
 * An element of the document has a value that its rules do not allow.
 */
public class SAXValidationException extends SAXProcessorException {

  public SAXValidationException(String msg) {
    super(msg);
  }
}

package weblogic.xml.process;

/**
 * Processing an XML document failed (its content was not what the processor expects).
 */
public class XMLProcessingException extends Exception {

  public XMLProcessingException(String msg) {
    super(msg);
  }

  public XMLProcessingException(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public XMLProcessingException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}

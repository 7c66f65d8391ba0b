package weblogic.xml.process;

/**
 * No processor could be made for a document.
 */
public class ProcessorFactoryException extends Exception {

  public ProcessorFactoryException(String msg) {
    super(msg);
  }

  public ProcessorFactoryException(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public ProcessorFactoryException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}

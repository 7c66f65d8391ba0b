package weblogic.xml.process;

/**
 * An XML document could not be parsed.
 */
public class XMLParsingException extends Exception {

  public XMLParsingException(String msg) {
    super(msg);
  }

  public XMLParsingException(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public XMLParsingException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}

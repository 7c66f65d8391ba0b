package weblogic.xml.process;

/**
 * Functions that the rules of readers use on the current element.
 */
public class Functions {

  /** The element's text, trimmed. */
  public static String value(ProcessingContext context) {
    return context.getValue().trim();
  }
}

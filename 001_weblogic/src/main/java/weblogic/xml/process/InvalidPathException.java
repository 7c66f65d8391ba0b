package weblogic.xml.process;

/**
 * A generator was asked for an element it has no instructions for.
 */
public class InvalidPathException extends XMLProcessingException {
   public InvalidPathException(String msg) {
      super(msg);
   }
}

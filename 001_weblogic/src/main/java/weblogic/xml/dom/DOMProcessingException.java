package weblogic.xml.dom;

/**
 * A DOM tree that lacks an element or value its reader needs.
 */
public class DOMProcessingException extends Exception {
   public DOMProcessingException(String msg) {
      super(msg);
   }
}

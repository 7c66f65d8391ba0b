package weblogic.xml.process;

/**
 * A document that the parser refuses: not well-formed, or not valid against its DTD.
 */
public class XMLParsingException extends Exception {
   public XMLParsingException(String msg) {
      super(msg);
   }

   public XMLParsingException(Throwable t) {
      super(t.toString(), t);
   }
}

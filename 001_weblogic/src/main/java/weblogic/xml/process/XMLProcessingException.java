package weblogic.xml.process;

/**
 * An error while reading or writing an XML document with a processor or generator.
 */
public class XMLProcessingException extends Exception {
   public XMLProcessingException(String msg) {
      super(msg);
   }

   public XMLProcessingException(Throwable t) {
      super(t.toString(), t);
   }
}

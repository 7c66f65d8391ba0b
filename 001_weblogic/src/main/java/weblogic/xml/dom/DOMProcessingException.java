package weblogic.xml.dom;

import weblogic.utils.NestedException;

/**
 * A parsed document whose content cannot be used.
 */
public class DOMProcessingException extends NestedException {
   public DOMProcessingException(String msg) {
      super(msg);
   }

   public DOMProcessingException(Throwable nested) {
      super(nested);
   }
}

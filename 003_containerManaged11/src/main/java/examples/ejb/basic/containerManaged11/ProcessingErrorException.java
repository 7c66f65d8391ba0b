/*
 * Checked exception for processing failures, with an optional detail message.
 */
package examples.ejb.basic.containerManaged11;

public class ProcessingErrorException extends Exception {
   public ProcessingErrorException() {
   }

   public ProcessingErrorException(String message) {
      super(message);
   }
}

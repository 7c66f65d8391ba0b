package weblogic.ejb20.ejbc;

/**
 * An error found while compiling the container classes of a bean.
 */
public class EJBCException extends Exception {
   public EJBCException(String msg) {
      super(msg);
   }
}

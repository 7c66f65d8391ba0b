package weblogic.ejb20.cmp.rdbms;

/**
 * An error in the RDBMS mapping of a CMP bean.
 */
public class RDBMSException extends Exception {
   public RDBMSException(String msg) {
      super(msg);
   }
}

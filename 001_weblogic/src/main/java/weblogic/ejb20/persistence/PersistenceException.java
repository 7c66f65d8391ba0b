package weblogic.ejb20.persistence;

/**
 * A bean's persistence type is missing, not installed, or does not fit the bean.
 */
public class PersistenceException extends Exception {
  public PersistenceException(String msg) {
    super(msg);
  }
}

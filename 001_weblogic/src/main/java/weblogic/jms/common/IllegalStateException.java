package weblogic.jms.common;

/**
 * The server's form of the JMS IllegalStateException, with a linked cause.
 */
public class IllegalStateException extends javax.jms.IllegalStateException {
  public IllegalStateException(String reason) {
    super(reason);
  }

  public IllegalStateException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public IllegalStateException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

package weblogic.jms.common;

/**
 * The server's form of the JMS MessageNotReadableException, with a linked cause.
 */
public class MessageNotReadableException extends javax.jms.MessageNotReadableException {
  public MessageNotReadableException(String reason) {
    super(reason);
  }

  public MessageNotReadableException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public MessageNotReadableException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

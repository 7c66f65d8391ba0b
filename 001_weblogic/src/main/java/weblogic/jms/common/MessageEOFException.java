package weblogic.jms.common;

/**
 * The server's form of the JMS MessageEOFException, with a linked cause.
 */
public class MessageEOFException extends javax.jms.MessageEOFException {
  public MessageEOFException(String reason) {
    super(reason);
  }

  public MessageEOFException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public MessageEOFException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

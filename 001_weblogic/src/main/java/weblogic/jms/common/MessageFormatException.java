package weblogic.jms.common;

/**
 * The server's form of the JMS MessageFormatException, with a linked cause.
 */
public class MessageFormatException extends javax.jms.MessageFormatException {
  public MessageFormatException(String reason) {
    super(reason);
  }

  public MessageFormatException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public MessageFormatException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

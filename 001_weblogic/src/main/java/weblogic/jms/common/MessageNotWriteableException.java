package weblogic.jms.common;

/**
 * The server's form of the JMS MessageNotWriteableException, with a linked cause.
 */
public class MessageNotWriteableException extends javax.jms.MessageNotWriteableException {
  public MessageNotWriteableException(String reason) {
    super(reason);
  }

  public MessageNotWriteableException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public MessageNotWriteableException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

package weblogic.jms.common;

/**
 * The server's form of the JMS ResourceAllocationException, with a linked cause.
 */
public class ResourceAllocationException extends javax.jms.ResourceAllocationException {
  public ResourceAllocationException(String reason) {
    super(reason);
  }

  public ResourceAllocationException(String reason, String errorCode) {
    super(reason, errorCode);
  }

  public ResourceAllocationException(String reason, Exception linked) {
    super(reason);
    setLinkedException(linked);
  }
}

package weblogic.common.internal;

/**
 * A DynaQueue is at its capacity.
 */
public class QueueFullException extends Exception {
  public QueueFullException(String msg) {
    super(msg);
  }
}

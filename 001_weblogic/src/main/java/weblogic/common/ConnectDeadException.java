package weblogic.common;

/**
 * A pooled resource turned out to be dead and could not be refreshed.
 */
public class ConnectDeadException extends ResourceException {
  public ConnectDeadException(String msg) {
    super(msg);
  }

  public ConnectDeadException(String msg, Throwable nested) {
    super(msg, nested);
  }
}

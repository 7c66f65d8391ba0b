package weblogic.common;

/**
 * A resource pool has been disabled and hands out nothing.
 */
public class ConnectDisabledException extends ResourceException {
  public ConnectDisabledException(String msg) {
    super(msg);
  }
}

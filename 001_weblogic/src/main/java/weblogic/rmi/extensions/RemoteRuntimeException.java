package weblogic.rmi.extensions;

/**
 * Unchecked carrier for a checked exception that a remote call raised and the called interface
 * does not declare.
 */
public class RemoteRuntimeException extends RuntimeException {
  public RemoteRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }
}

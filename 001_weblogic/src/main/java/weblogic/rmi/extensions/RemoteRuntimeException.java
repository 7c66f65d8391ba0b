package weblogic.rmi.extensions;

/**
 * Unchecked carrier of a remote failure that the called method may not declare.
 */
public class RemoteRuntimeException extends RuntimeException {
  public RemoteRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

  public RemoteRuntimeException(Throwable cause) {
    super(cause);
  }

  public Throwable getNested() {
    return getCause();
  }
}

package weblogic.rmi;

/**
 * The server's own name for java.rmi.ServerException, so that code may name either.
 */
public class ServerException extends java.rmi.ServerException {
  public ServerException(String message) {
    super(message);
  }

  public ServerException(String message, Exception cause) {
    super(message, cause);
  }
}

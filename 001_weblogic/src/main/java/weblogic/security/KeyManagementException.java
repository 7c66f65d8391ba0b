package weblogic.security;

/**
 * Raised when a key is missing or cannot be used.
 */
public class KeyManagementException extends Exception {
  public KeyManagementException(String message) {
    super(message);
  }
}

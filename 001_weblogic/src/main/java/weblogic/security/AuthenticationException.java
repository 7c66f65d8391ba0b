package weblogic.security;

/**
 * Raised when a signature or credential does not verify.
 */
public class AuthenticationException extends Exception {
  public AuthenticationException(String message) {
    super(message);
  }
}

package weblogic.deployment;

/**
 * A component's naming environment could not be set up.
 */
public class EnvironmentException extends Exception {
  public EnvironmentException(String msg) {
    super(msg);
  }
}

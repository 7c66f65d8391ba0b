package weblogic.rmi.rmic;

/**
 * The class implements no remote interface.
 */
public class NonRemoteClassException extends Exception {
  public NonRemoteClassException(String message) {
    super(message);
  }
}

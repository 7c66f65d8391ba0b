package weblogic.utils;

/**
 * A state the code holds to be impossible; carries the exception that led
 * to it, if any.
 */
public class AssertionError extends Error {

  public AssertionError() {
    super();
  }

  public AssertionError(String msg) {
    super(msg);
  }

  public AssertionError(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public AssertionError(String msg, Throwable nested) {
    super(msg, nested);
  }
}

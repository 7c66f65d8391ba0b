package weblogic.utils;

/**
 * An unchecked exception that carries the exception that caused it.
 */
public class NestedRuntimeException extends RuntimeException {
  public NestedRuntimeException(String msg) {
    super(msg);
  }

  public NestedRuntimeException(Throwable nested) {
    super(nested);
  }

  public NestedRuntimeException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}

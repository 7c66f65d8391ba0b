package weblogic.utils;

/**
 * A checked exception that carries the exception that caused it.
 */
public class NestedException extends Exception {
  public NestedException() {
  }

  public NestedException(String msg) {
    super(msg);
  }

  public NestedException(Throwable nested) {
    super(nested);
  }

  public NestedException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }

  public Throwable getNestedException() {
    return getCause();
  }
}

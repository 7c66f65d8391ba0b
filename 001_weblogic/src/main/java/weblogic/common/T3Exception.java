package weblogic.common;

/**
 * The server's base checked exception; it may carry a nested cause.
 */
public class T3Exception extends Exception {

  private Throwable nested;

  public T3Exception() {
    super();
  }

  public T3Exception(String msg) {
    super(msg);
  }

  public T3Exception(String msg, Throwable nested) {
    super(msg);
    this.nested = nested;
  }

  public Throwable getNestedException() {
    return nested;
  }
}

package weblogic.common;

/**
 * The server's base checked exception, an I/O exception; it may carry a nested cause.
 */
public class T3Exception extends java.io.IOException {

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

package weblogic.common;

/**
 * A resource (such as a pool connection) could not be made, found or reserved.
 */
public class ResourceException extends T3Exception {

  public ResourceException() {
    super();
  }

  public ResourceException(String msg) {
    super(msg);
  }

  public ResourceException(String msg, Throwable nested) {
    super(msg, nested);
  }
}

package weblogic.rmi.extensions;

/**
 * Where the outcome of an asynchronous call is set: a value, or the Throwable it failed with.
 */
public interface AsyncResult {
  public void setResult(Object result);
}

package weblogic.common;

/**
 * A parameter could not be set.
 */
public class ParamSetException extends T3Exception {
  public ParamSetException(String msg) {
    super(msg);
  }
}

package weblogic.common;

/**
 * A parameter set could not be read or changed.
 */
public class ParamSetException extends Exception {
  public ParamSetException(String msg) {
    super(msg);
  }
}

package weblogic.common;

import java.io.Serializable;

/**
 * A set of named parameters.
 */
public class ParamSet implements Serializable {
  private static final long serialVersionUID = 1L;

  public ParamSet() {
  }
}

package weblogic.rjvm;

import weblogic.common.WLObjectInput;

/**
 * The reply to a request: its body, or the Throwable it failed with. getThrowable waits until
 * one of them is there.
 */
public interface Response {
  public WLObjectInput getMsg();

  public Throwable getThrowable();

  public Object getTxContext();

  public boolean isAvailable();
}

package weblogic.common.internal;

import java.io.Serializable;

/**
 * A client's connection parameters as its context on the server keeps them: the disconnect
 * time-outs in minutes and verbosity.
 */
public class T3ClientParams implements Serializable {
  private static final long serialVersionUID = 1L;
  public int hardDisconnectTimeoutMins = -1;
  public int idleDisconnectTimeoutMins = -1;
  public int softDisconnectTimeoutMins = -1;
  public boolean verbose = false;

  public T3ClientParams() {
  }
}

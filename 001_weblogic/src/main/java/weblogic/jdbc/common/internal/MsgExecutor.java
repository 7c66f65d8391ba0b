package weblogic.jdbc.common.internal;

import weblogic.rjvm.RJVM;

/**
 * A server class that executes the messages naming it (Msg.executeClassName()) that come from
 * the client JVM origin.
 */
public interface MsgExecutor {
  public Object execute(Object msg, RJVM origin) throws Exception;
}

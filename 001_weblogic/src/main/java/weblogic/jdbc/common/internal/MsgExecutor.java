package weblogic.jdbc.common.internal;

/**
 * A server class that executes the messages naming it (Msg.executeClassName()).
 */
public interface MsgExecutor {
  public Object execute(Object msg) throws Exception;
}

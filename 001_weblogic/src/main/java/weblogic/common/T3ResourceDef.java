package weblogic.common;

/**
 * A pool of resources that are reserved and released.
 */
public interface T3ResourceDef {

  public Object reserve() throws ResourceException;

  public Object reserveNoWait() throws ResourceException;

  public Object reserveWaitSecs(int secs) throws ResourceException;

  public void release(Object rsrc);
}

package weblogic.transaction.internal;

import javax.transaction.xa.XAException;

/**
 * An XA resource could not be used: it is unavailable, unregistered or the
 * transaction timed out before the call.
 */
public class ResourceAccessException extends XAException {

  public ResourceAccessException(String msg) {
    super(msg);
  }
}

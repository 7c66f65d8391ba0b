package weblogic.rmi.spi;

import java.io.IOException;

import weblogic.rjvm.RJVM;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * A call as it arrives at the server side.
 */
public interface InboundRequest {
  public int getOperationID() throws IOException;

  public MsgInput getMsgInput();

  public OutboundResponse getOutboundResponse();

  public Object getTxContext();

  public AuthenticatedUser getUser();

  public RJVM getOrigin();

  public boolean isCollocated();

  public void close() throws IOException;
}

package weblogic.rmi.spi;

import java.rmi.RemoteException;

/**
 * One remote call being made: the arguments are written to its output, then it is sent and the
 * reply awaited.
 */
public interface OutboundRequest {
  MsgOutput getMsgOutput();

  InboundResponse sendReceive() throws Throwable;
}

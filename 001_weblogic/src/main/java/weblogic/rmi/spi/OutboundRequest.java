package weblogic.rmi.spi;

import java.rmi.RemoteException;

/**
 * A call on its way out: the arguments are written to getMsgOutput, then one of the send methods
 * ships it.
 */
public interface OutboundRequest {
  public MsgOutput getMsgOutput();

  public void setTxContext(Object txContext);

  public void setTimeOut(int millis);

  public InboundResponse sendReceive() throws Throwable;

  public void sendOneWay() throws RemoteException;

  public void sendAsync(AsyncCallback callback) throws RemoteException;
}

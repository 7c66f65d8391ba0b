package weblogic.rmi.spi;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * The reply a server side writes for an InboundRequest: a result through getMsgOutput and send,
 * or a Throwable through sendThrowable.
 */
public interface OutboundResponse {
  public MsgOutput getMsgOutput() throws RemoteException;

  public void setTxContext(Object txContext);

  public void send() throws RemoteException;

  public void sendThrowable(Throwable t);

  public void close() throws IOException;
}

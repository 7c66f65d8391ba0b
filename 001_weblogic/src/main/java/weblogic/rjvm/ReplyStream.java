package weblogic.rjvm;

import java.rmi.RemoteException;

import weblogic.common.WLObjectOutput;

/**
 * The body of a reply to a request, sent back as a result or as a Throwable.
 */
public interface ReplyStream extends WLObjectOutput {
  public void setTxContext(Object txContext);

  public void send() throws RemoteException;

  public void sendThrowable(Throwable t);
}

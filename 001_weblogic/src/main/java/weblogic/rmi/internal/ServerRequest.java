/*
 * Outbound request that never leaves the process. It writes the arguments into a CBV output
 * stream, wraps the resulting input stream, the current user and any transaction context in an
 * InboundServerRequest, and hands it straight to a BasicRequestDispatcher. sendReceive then builds
 * an InboundServerResponse from the response stream and the transaction context stored through
 * setResponseStream and setTxContext, and uses the problem recorded through setThrowable.
 * Arguments go through either getMsgOutput or marshalArgs before a send.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;

import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.Security;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

public class ServerRequest
  implements OutboundRequest, OperationConstants
{
  int methodIndex;
  CBVInputStream responseStream;
  BasicRequestDispatcher dispatcher;
  Object txContext;
  InboundResponse inboundResponse;
  CBVOutputStream sos;
  Throwable problem;

  public ServerRequest(BasicRequestDispatcher dispatcher, int methodIndex)
    throws IOException
  {
    this.methodIndex = methodIndex;
    this.dispatcher = dispatcher;
  }

  InboundResponse getInboundResponse() throws IOException
  {
    return new InboundServerResponse(this, this.txContext, this.responseStream);
  }

  public MsgOutput getMsgOutput()
  {
    if (this.sos != null) {
      return this.sos;
    }

    makeCBVOutputStream();

    return this.sos;
  }

  private AuthenticatedUser getUser() {
    return Security.getCurrentUser();
  }

  private void makeCBVOutputStream() {
    this.sos = new CBVOutputStream();
  }

  /**
   * With no arguments nothing is written and sos keeps its value; otherwise sos is replaced by a
   * CBVOutputV12, which discards anything written through getMsgOutput.
   */
  public void marshalArgs(Method method, Object[] args) throws IOException
  {
    if (args.length > 0)
    {
      this.sos = new CBVOutputV12();

      ((CBVOutputV12)this.sos).marshal(method, args);
    }
  }

  /**
   * Goes through sendOneWay, so a thread with an active transaction is refused. If building the
   * response fails, the IOException is kept in problem and the listener gets the previous
   * inboundResponse, which is null on first use.
   */
  public void sendAsync(AsyncCallback listener) throws RemoteException
  {
    sendOneWay();

    try {
      this.inboundResponse = getInboundResponse();
    } catch (IOException e) {
      this.problem = e;
    }
    listener.setInboundResponse(this.inboundResponse);
  }

  public void sendOneWay() throws RemoteException
  {
    // sendReceive calls the raw path directly, so only one-way and async sends are refused inside
    // a transaction.
    if (TxHelper.getTransaction() != null) {
      throw new RemoteException("Oneway calls are prohibited when transaction is active in a thread");
    }

    sendOneWayRaw();
  }

  private void sendOneWayRaw()
    throws RemoteException
  {
    CBVInputStream in = null;
    try
    {
      // Flushing first makes sure buffered data is part of the input stream that is built from sos
      // below.
      if (this.sos != null) {
        this.sos.flush();
      }
    } catch (IOException e) {
      throw new MarshalException("Cound not flush msg output", e);
    }

    TransactionManager tm = TxHelper.getTransactionManager();
    // Cleared so that a context left from an earlier send or from setTxContext is not sent again.
    this.txContext = null;
    if (tm != null) {
      this.txContext = tm.getInterceptor().sendRequest(); }

    InboundServerRequest req = null;
    if (this.sos != null)
    {
      req = new InboundServerRequest(this, this.methodIndex, getUser(), this.txContext, this.sos.makeCBVInputStream());
    }
    else
    {
      // When no arguments were written, the request gets a null input stream, since in is never
      // assigned.
      req = new InboundServerRequest(this, this.methodIndex, getUser(), this.txContext, in);
    }

    this.dispatcher.dispatch(req);
  }

  public InboundResponse sendReceive() throws Throwable
  {
    sendOneWayRaw();

    InboundResponse inboundResponse = getInboundResponse();
    AbstractOutboundRequest.receivedTxResponse(inboundResponse.getTxContext());

    // When a problem was recorded, the next object on the response stream is read and thrown as
    // the call's failure.
    if (this.problem != null) {
      throw ((Throwable)this.responseStream.readObject());
    }

    return inboundResponse;
  }

  public void setResponseStream(CBVInputStream s)
  {
    this.responseStream = s;
  }

  public void setTxContext(Object txContext) {
    this.txContext = txContext;
  }

  public void setThrowable(Throwable problem) {
    this.problem = problem;
  }

  /**
   * Ignored: no time-out applies to these requests.
   */
  public void setTimeOut(int millisecs)
  {
  }
}

package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Outcome of an asynchronous call. On the server side it sends the value given to setResult as
 * the reply (a Throwable as the failure); on the client side it is handed the reply.
 */
public class AsyncResultImpl implements AsyncResult, AsyncCallback {
  private OutboundResponse out;
  private InboundResponse response;

  public AsyncResultImpl() {
  }

  public AsyncResultImpl(OutboundResponse out) {
    this.out = out;
  }

  public void setResult(Object result) {
    if (out != null) {
      if (result instanceof Throwable) {
        out.sendThrowable((Throwable) result);
      } else {
        try {
          out.getMsgOutput().writeObject(result, Object.class);
          out.send();
        } catch (IOException e) {
          out.sendThrowable(new java.rmi.MarshalException("error marshalling return", e));
        }
      }
    }
  }

  public synchronized void setInboundResponse(InboundResponse response) {
    this.response = response;
  }
}

package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Outcome of an asynchronous call. On the server side it sends the value given to setResult as
 * the reply (a Throwable as the failure); on the client side it receives the reply.
 */
public class AsyncResultImpl implements AsyncResult, AsyncCallback {
  private OutboundResponse out;
  private InboundResponse response;
  private Object result;
  private boolean done;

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
    synchronized (this) {
      this.result = result;
      done = true;
      notifyAll();
    }
  }

  public synchronized void setInboundResponse(InboundResponse response) {
    this.response = response;
    done = true;
    notifyAll();
  }

  /**
   * Waits for the outcome and returns it; a failure is thrown.
   */
  public Object getObject() throws Exception {
    InboundResponse r;
    synchronized (this) {
      while (!done) wait();
      r = response;
    }
    if (r == null) {
      if (result instanceof Exception) throw (Exception) result;
      return result;
    }
    Throwable t = r.getThrowable();
    if (t instanceof Exception) throw (Exception) t;
    if (t != null) throw new RemoteException("Asynchronous call failed", t);
    try {
      return r.getMsgInput() == null ? null : r.getMsgInput().readObject(Object.class);
    } finally {
      r.close();
    }
  }
}

package weblogic.rjvm;

import weblogic.common.WLObjectInput;

/**
 * The reply to a request sent over a t3 connection, once it arrives.
 */
final class T3Response implements Response {
  private final ResponseListener listener;
  private WLObjectInput msg;
  private Throwable throwable;

  T3Response(ResponseListener listener) {
    this.listener = listener;
  }

  void setMsg(WLObjectInput msg) {
    synchronized (this) {
      this.msg = msg;
      notifyAll();
    }
    if (listener != null) listener.response(this);
  }

  void setThrowable(Throwable t) {
    synchronized (this) {
      this.throwable = t;
      notifyAll();
    }
    if (listener != null) listener.response(this);
  }

  public synchronized WLObjectInput getMsg() {
    return msg;
  }

  public synchronized Throwable getThrowable() {
    while (!isAvailable()) {
      try {
        wait();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return e;
      }
    }
    return throwable;
  }

  public Object getTxContext() {
    return null;
  }

  public synchronized boolean isAvailable() {
    return msg != null || throwable != null;
  }
}

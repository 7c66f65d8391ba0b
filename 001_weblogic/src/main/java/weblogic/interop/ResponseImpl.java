/*
 * Holds the outcome of one request, either a reply stream or a Throwable, and wakes whoever is
 * waiting for it. Callers block in getThrowable until isAvailable is true. If a listener was
 * given, it is called on the notifying thread after a waiting thread is woken.
 */
package weblogic.interop;

class ResponseImpl implements weblogic.rjvm.Response, weblogic.rjvm.PeerGoneListener
{
  weblogic.common.WLObjectInput msg;
  java.lang.Throwable throwable;

  weblogic.rjvm.ResponseListener listener;

  ResponseImpl ()
  {
  }

  ResponseImpl (weblogic.rjvm.ResponseListener l)
  {
    listener = l;
  }

  /**
   * The no-argument notify here is Object.notify, which wakes a single waiting thread; it is not
   * one of the overloads below.
   */
  private void doNotify ()
  {
    synchronized (this)
    {
      notify ();
    }

    if (listener != null) listener.response (this);
  }

  public weblogic.common.WLObjectInput getMsg ()
  {
    return msg;
  }

  /**
   * Returns null when a reply message arrived. On interrupt, it restores the interrupt flag and
   * returns the InterruptedException itself.
   */
  public synchronized java.lang.Throwable getThrowable ()
  {
    while (!isAvailable ())
    {
      try {
        wait ();
      } catch (java.lang.InterruptedException ie) {
        Thread.currentThread ().interrupt ();
        return ie;
      }
    }

    return throwable;
  }

  public java.lang.Object getTxContext ()
  {
    return null;
  }

  public boolean isAvailable ()
  {
    return throwable != null || msg != null;
  }

  void notify (java.lang.Throwable result)
  {
    throwable = result;
    doNotify ();
  }

  void notify (weblogic.common.WLObjectInput result)
  {
    msg = result;
    doNotify ();
  }

  public void peerGone (weblogic.rjvm.PeerGoneEvent event)
  {
    notify (new weblogic.rmi.ConnectException (event.toString ()));
  }
}

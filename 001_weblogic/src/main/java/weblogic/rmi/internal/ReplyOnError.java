/*
 * Queued work item that answers an inbound request on an execute thread: with no throwable it
 * sends the normal response, otherwise it sends the throwable back.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.MarshalException;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.rmi.spi.InboundRequest;

public class ReplyOnError implements ExecuteRequest {
  private Throwable th;
  private InboundRequest request;

  public ReplyOnError(InboundRequest request, Throwable th) {
    this.th = null;
    this.request = request;
    this.th = th;
  }

  public void execute(ExecuteThread thread)
    throws Exception
  {
    try
    {
      if (this.th == null) {
        this.request.getOutboundResponse().send();
      } else {
        this.request.getOutboundResponse().sendThrowable(this.th);
      }
    } catch (IOException e) {
      // If sending fails with an IOException, a MarshalException naming the original throwable is
      // sent instead.
      this.request.getOutboundResponse().sendThrowable(
        new MarshalException("Send reply to client failed for [" + 
        this.th + "]", e));
    }
  }
}

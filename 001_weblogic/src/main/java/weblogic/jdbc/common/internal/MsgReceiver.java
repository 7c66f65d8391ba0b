package weblogic.jdbc.common.internal;

import java.rmi.RemoteException;

import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * The server's receiver of its clients' messages (at T3Client.EXECUTE_ID):
 * each names the class that executes it, a MsgExecutor; the result, or what
 * it threw, is the reply. The messages of one connection are executed one
 * after the other, in the order they were sent.
 */
public class MsgReceiver implements RemoteInvokable {

  public void invoke(RemoteRequest request) throws RemoteException {
    InboundRequest in = (InboundRequest) request;
    OutboundResponse out = in.getOutboundResponse();
    try {
      Class c = Class.forName(request.readString());
      if (!MsgExecutor.class.isAssignableFrom(c))
        throw new ClassCastException(c.getName() + " executes no messages");
      Object result = ((MsgExecutor) c.newInstance()).execute(request.readObject(), in.getOrigin());
      out.getMsgOutput().writeObject(result, Object.class);
      out.send();
    } catch (Exception e) {
      out.sendThrowable(e);
    }
  }
}

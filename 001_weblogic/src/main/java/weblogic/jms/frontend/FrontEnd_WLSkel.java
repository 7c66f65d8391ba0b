package weblogic.jms.frontend;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.jms.client.JMSCallbackRemote;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches FrontEndRemote calls: 0 connectionCreate, which reads the callback as
 * FrontEnd_WLStub writes it and returns the new connection.
 */
public final class FrontEnd_WLSkel extends Skeleton {
   protected final int get_weblogic_template_version() {
      return 4;
   }

   public OutboundResponse invoke(ServerReference ref, int methodIndex, InboundRequest request, OutboundResponse response) throws Throwable {
      if (methodIndex != 0) {
         throw new weblogic.rmi.UnmarshalException("Method identifier [" + this.methodInfo(methodIndex) + "] out of range");
      }
      JMSCallbackRemote callback;
      try {
         callback = (JMSCallbackRemote)request.getMsgInput().readObject(JMSCallbackRemote.class);
      } catch (IOException e) {
         throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
         throw new UnmarshalException("error unmarshalling arguments", e);
      }
      FEConnectionRemote result = ((FrontEndRemote)ref.getImplementation()).connectionCreate(callback);
      BasicServerAdapter.associateTxContext(request, response);
      try {
         response.getMsgOutput().writeObject(result, FEConnectionRemote.class);
      } catch (IOException e) {
         throw new MarshalException("error marshalling return", e);
      }
      return response;
   }
}

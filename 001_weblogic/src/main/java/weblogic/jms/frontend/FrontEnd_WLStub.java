package weblogic.jms.frontend;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.jms.JMSException;

import weblogic.jms.client.JMSCallbackRemote;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Client stub of FrontEndRemote: connectionCreate is method index 0; it writes the callback and
 * reads back the connection's stub.
 */
public class FrontEnd_WLStub extends AbstractStub implements FrontEndRemote {
   private static Method[] methods;

   public FrontEnd_WLStub() {
   }

   public FrontEnd_WLStub(RemoteReference ror) throws RemoteException {
      super(ror);
   }

   protected final int get_weblogic_template_version() {
      return 4;
   }

   public synchronized Method[] wl_getMethods() {
      if (methods == null) {
         try {
            methods = new Method[] { FrontEndRemote.class.getMethod("connectionCreate", new Class[] { JMSCallbackRemote.class }) };
         } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.toString());
         }
      }
      return methods;
   }

   public FEConnectionRemote connectionCreate(JMSCallbackRemote callback) throws JMSException, RemoteException {
      InboundResponse response = null;
      try {
         OutboundRequest request = this.ror.getOutboundRequest(this.wl_getMethods()[0], 0);
         try {
            request.getMsgOutput().writeObject(callback, JMSCallbackRemote.class);
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         response = request.sendReceive();
         return (FEConnectionRemote)response.getMsgInput().readObject(FEConnectionRemote.class);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (JMSException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (IOException e) {
         throw new UnmarshalException("error unmarshalling return", e);
      } catch (Throwable e) {
         throw new UnexpectedException("undeclared checked exception", (Exception)e);
      } finally {
         try {
            if (response != null) response.close();
         } catch (IOException ignore) {
         }
      }
   }
}

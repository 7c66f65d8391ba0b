package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ObjectIO;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server-side skeleton of a ReaderBlockGetterImpl: it reads the arguments of
 * the method whose number the stub sends, by their declared types, calls the
 * getter and writes the result back by the return type.
 */
public final class ReaderBlockGetterImpl_WLSkel extends Skeleton {

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public OutboundResponse invoke(ServerReference ref, int method, InboundRequest request, OutboundResponse response)
    throws Throwable
  {
    if (method < 0 || method >= ReaderBlockGetterImpl_WLStub.methods.length)
      throw new UnmarshalException("Method identifier [" + method + "] out of range");
    Method m = ReaderBlockGetterImpl_WLStub.methods[method];
    Class[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    try {
      for (int i = 0; i < types.length; i++) args[i] = ObjectIO.readObject(request.getMsgInput(), types[i]);
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    }
    Object result;
    try {
      result = m.invoke(ref.getImplementation(), args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getTargetException();
    }
    BasicServerAdapter.associateTxContext(request, response);
    if (m.getReturnType() != Void.TYPE) {
      try {
        ObjectIO.writeObject(response.getMsgOutput(), result, m.getReturnType());
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    return response;
  }
}

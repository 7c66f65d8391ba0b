package weblogic.management.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ObjectIO;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton of the management objects whose stub numbers its calls by its method table: call n is
 * methods[n] of the stub, its arguments read in the order of the method's parameters, its result
 * written as the method's return type.
 */
public abstract class MethodTableSkeleton extends Skeleton {
  protected final int get_weblogic_template_version() {
    return 4;
  }

  /** The stub's table, methods[n] being the method that the stub sends as n. */
  protected abstract Method[] methods();

  /** The result as it goes back to the caller: as the object returned it. */
  protected Object reply(Object result) {
    return result;
  }

  public OutboundResponse invoke(ServerReference sref, int methodIndex, InboundRequest request,
                                 OutboundResponse response) throws Throwable {
    Method[] methods = methods();
    if (methodIndex < 0 || methodIndex >= methods.length) {
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
    }
    Method m = methods[methodIndex];
    Class[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    MsgInput in = request.getMsgInput();
    try {
      for (int i = 0; i < types.length; i++) args[i] = ObjectIO.readObject(in, types[i]);
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    }
    Object result;
    try {
      result = m.invoke(sref.getImplementation(), args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    BasicServerAdapter.associateTxContext(request, response);
    if (m.getReturnType() != Void.TYPE) {
      try {
        ObjectIO.writeObject(response.getMsgOutput(), reply(result), m.getReturnType());
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    return response;
  }
}

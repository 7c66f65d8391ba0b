package weblogic.management.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches incoming calls on the administration server's MBean server by method number, the
 * numbers of RemoteMBeanServerImpl_WLStub's table: reads the arguments as the stub writes them,
 * calls the MBean server and writes the result as the declared return type. The MBean homes' and
 * the remote notification listener's skeletons dispatch the same way by their stubs' tables.
 */
public final class RemoteMBeanServerImpl_WLSkel extends Skeleton {

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    return dispatch(RemoteMBeanServerImpl_WLStub.methods, sref, methodIndex, request, response);
  }

  public static OutboundResponse dispatch(Method[] methods, ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    if (methodIndex < 0 || methodIndex >= methods.length)
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    Method m = methods[methodIndex];
    Class[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    try {
      for (int i = 0; i < args.length; i++) args[i] = read(request.getMsgInput(), types[i]);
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
    try {
      write(response.getMsgOutput(), result, m.getReturnType());
    } catch (IOException e) {
      throw new MarshalException("error marshalling return", e);
    }
    return response;
  }

  /** Writes a value of the declared type: an int or a boolean as such, nothing for void. */
  static void write(MsgOutput out, Object value, Class type) throws IOException {
    if (type == Integer.TYPE) out.writeInt(((Integer) value).intValue());
    else if (type == Boolean.TYPE) out.writeBoolean(((Boolean) value).booleanValue());
    else if (type != Void.TYPE) out.writeObject(value, type);
  }

  static Object read(MsgInput in, Class type) throws IOException, ClassNotFoundException {
    if (type == Integer.TYPE) return new Integer(in.readInt());
    if (type == Boolean.TYPE) return Boolean.valueOf(in.readBoolean());
    return type == Void.TYPE ? null : in.readObject(type);
  }
}

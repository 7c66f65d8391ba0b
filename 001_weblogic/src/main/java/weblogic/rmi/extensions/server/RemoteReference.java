package weblogic.rmi.extensions.server;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;

import weblogic.rmi.spi.OutboundRequest;

/**
 * The client side of a remote object: it carries the calls a stub makes to the object it names.
 * Stubs either build a request themselves (getOutboundRequest) or hand the whole call over (invoke);
 * the int is the method's slot in the stub's method table.
 */
public interface RemoteReference {
  OutboundRequest getOutboundRequest(Method method, int slot) throws IOException;

  Object invoke(Remote stub, Method method, Object[] args, int slot) throws Throwable;
}

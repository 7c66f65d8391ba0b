/*
 * Client stub that forwards create(String, String, boolean) to a remote factory. It gets an
 * outbound request for the reflected create method, writes the two strings and the boolean, sends
 * and waits, then reads back a weblogic.rmi.Remote. Both constructors call ensureInitialized,
 * which looks up that Method once under a static lock. Class objects are loaded by name on first
 * use and cached in static fields. The response is closed in finally whether the call succeeds or
 * fails.
 */
package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

public class RMIFactoryImpl_WLStub extends AbstractStub implements RMIFactoryRemote,Remote,Externalizable,Stub {
  
  private static Method[] methods;
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods;
  private static Method createMethod;

  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  
  static Class stringClass;
  static Class remoteClass;
  static Class remoteFactoryClass;
  
  static {
    // createMethod is still null here, so slot 0 holds null until ensureInitialized fills it.
    methods = new Method[] { createMethod};
    verbose_methods = false;
  }
  
  public RMIFactoryImpl_WLStub() {
    super();
    ensureInitialized();
  }
  
  public RMIFactoryImpl_WLStub(RemoteReference rref) throws RemoteException {
    super(rref);
    ensureInitialized();
  }
  
  public weblogic.rmi.Remote create(String param0, String param1, boolean param2) throws Exception {
    InboundResponse response = null;
    try {
      OutboundRequest request;
      try {
        request = ror.getOutboundRequest(createMethod,0);
        MsgOutput out = request.getMsgOutput();
        out.writeObject(param0, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        out.writeObject(param1, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        out.writeBoolean(param2);
      } catch (RemoteException e) {
        throw e;
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try {
        return (weblogic.rmi.Remote)response.getMsgInput().readObject(remoteClass != null ? remoteClass : (remoteClass = loadClass("weblogic.rmi.Remote")));
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return",e);
      }
      catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return",e);
      }
    } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw e;
    } catch (Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception) e);
    } finally {
      try {
        // A failure while closing is ignored so that it cannot replace the call's result or its
        // exception.
        if (response != null) response.close();
      }
      catch (IOException ignore) {
      }
    }
  }

  /**
   * Double-checked: the volatile flag skips the lock once it is set, and the check inside the lock
   * stops two threads from both doing the lookup.
   */
  private static void ensureInitialized() {
    if (initialized) return;
    try {
      synchronized(lock) { if (initialized) return;
      createMethod = (remoteFactoryClass != null ? remoteFactoryClass : (remoteFactoryClass = loadClass("weblogic.rmi.internal.RMIFactoryRemote"))).getMethod("create",stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Boolean.TYPE);
      methods[0] = createMethod;
      initialized = true; }
    } catch (NoSuchMethodException ex){
      throw new NoSuchMethodError(ex.toString());
    }
  }
  
  protected final  int get_weblogic_template_version()
  {
    return WEBLOGIC_TEMPLATE_VERSION;
  }
  
  public Method[] wl_getMethods() { ensureInitialized(); return methods; }
  
  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline caching
   * expressions need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

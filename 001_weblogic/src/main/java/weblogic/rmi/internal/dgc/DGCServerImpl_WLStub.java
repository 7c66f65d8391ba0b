/*
 * Client-side stub that sends the three DGCServer calls, each taking an int array of ids, over a
 * remote reference as one-way messages that wait for no reply. Both constructors and wl_getMethods
 * call ensureInitialized, which resolves the three interface Method objects once under a lock and
 * stores them both in named static fields and in the shared methods array. Each call passes its
 * Method and its slot in that array (enroll 0, renewLease 1, unenroll 2) to the inherited ror to
 * build the request, marshals the ids, sends it, and turns any checked failure into an unchecked
 * RemoteRuntimeException.
 */
package weblogic.rmi.internal.dgc;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class DGCServerImpl_WLStub
  extends AbstractStub
  implements DGCServer, Remote, Externalizable, Stub
{
  private static Method enrollMethod;
  private static Method renewLeaseMethod;
  private static Method unenrollMethod;
  /**
   * Built while the three Method fields are still null, so every slot starts null;
   * ensureInitialized fills slots 0 to 2 in the same order as the request indexes the call methods
   * pass.
   */
  private static Method[] methods = {
    enrollMethod, renewLeaseMethod, unenrollMethod };

  /**
   * Together with initialized, guards the one-time lookup; initialized is volatile, so a thread
   * that reads true also sees the Method fields written before it was set.
   */
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;

  private static final boolean verbose_methods = false;

  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  
  public DGCServerImpl_WLStub() {
    // Both constructors resolve the Methods, including the no-argument one that is used when an
    // Externalizable stub is read back, so requests are never built with a null Method.
    ensureInitialized();
  }

  public DGCServerImpl_WLStub(RemoteReference ref) throws RemoteException {
    super(ref);
    ensureInitialized();
  }

  public void enroll(int[] ids)
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try {
			// Index 0 matches enroll's slot in methods.
			request = this.ror.getOutboundRequest(enrollMethod, 0);
		  try
		  {
		    // The ids are written with int[] as their declared type; "[I" is the JVM name of that
		    // class, loaded once and cached in intArrayClass.
		    request.getMsgOutput().writeObject(ids, intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
		  }
		  catch (RemoteException e)
		  {
		    throw e;
		  }
		  catch (IOException e)
		  {
		    // MarshalException is itself a RemoteException, so it is caught again by the outer
		    // Throwable handler and wrapped there.
		    throw new MarshalException("error marshalling arguments", e);
		  }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendOneWay();

    } catch (Throwable t) {
      if ((t instanceof Error))
      {
        throw ((Error)t);
      }
      if ((t instanceof RuntimeException))
      {
        throw ((RuntimeException)t);
      }
      // enroll declares no checked exceptions, so checked failures end up here; for example, a
      // stream failure during writeObject becomes a MarshalException and then a
      // RemoteRuntimeException.
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    } finally {
      try {
        if (response != null) response.close(); 
      }catch (IOException ignored){
      }
      
    }
    
  }

  private static void ensureInitialized()
  {
    // Lock-free fast path once set; the check is repeated inside the lock so only the first thread
    // through performs the lookups.
    if (initialized)
      return;
    try
    {
      synchronized (lock) {
        if (initialized) {
          return;
        }

      enrollMethod = (dgcServerClass != null ? dgcServerClass : (dgcServerClass = loadClass("weblogic.rmi.internal.dgc.DGCServer"))).getMethod("enroll", new Class[] { 
        intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")) });
      methods[0] = enrollMethod;
      renewLeaseMethod = ((dgcServerClass != null ? dgcServerClass : (dgcServerClass = loadClass("weblogic.rmi.internal.dgc.DGCServer"))).getMethod("renewLease", new Class[] { 
        intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")) }));
      methods[1] = renewLeaseMethod;
      unenrollMethod = ((dgcServerClass != null ? dgcServerClass : (dgcServerClass = loadClass("weblogic.rmi.internal.dgc.DGCServer"))).getMethod("unenroll", new Class[] { 
        intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")) }));
      methods[2] = unenrollMethod;
        initialized = true;
      }
    } catch (NoSuchMethodException e) {
      // A missing interface method surfaces as an Error, not a checked exception.
      throw new NoSuchMethodError(e.toString());
    }
    
  }

  /**
   * Returns the same value as WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version() { return 4; }


  public void renewLease(int[] ids)
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try {
			// Same marshalling and failure handling as enroll; index 1 matches renewLease's slot.
			request = this.ror.getOutboundRequest(renewLeaseMethod, 1);
		  try
		  {
		    request.getMsgOutput().writeObject(ids, intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
		  }
		  catch (RemoteException e)
		  {
		    throw e;
		  }
		  catch (IOException e)
		  {
		    throw new MarshalException("error marshalling arguments", e);
		  }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendOneWay();

    } catch (Throwable t) {
      if ((t instanceof Error))
      {
        throw ((Error)t);
      }
      if ((t instanceof RuntimeException))
      {
        throw ((RuntimeException)t);
      }
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    } finally {
      try {
        if (response != null) response.close(); 
      }catch (IOException ignored){
      }
      
    }
    
  }

  public void unenroll(int[] ids)
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try {
			// Same handling as enroll; index 2 matches unenroll's slot.
			request = this.ror.getOutboundRequest(unenrollMethod, 2);
		  try
		  {
		    request.getMsgOutput().writeObject(ids, intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
		  }
		  catch (RemoteException e)
		  {
		    throw e;
		  }
		  catch (IOException e)
		  {
		    throw new MarshalException("error marshalling arguments", e);
		  }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendOneWay();

    } catch (Throwable t) {
      if ((t instanceof Error))
      {
        throw ((Error)t);
      }
      if ((t instanceof RuntimeException))
      {
        throw ((RuntimeException)t);
      }
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    } finally {
      try {
        if (response != null) response.close(); 
      }catch (IOException ignored){
      }
      
    }
    
  }

  public Method[] wl_getMethods()
  {
    // Initializes first so callers never see the null slots the array starts with.
    ensureInitialized();
    return methods;
  }

  static Class intArrayClass;
  static Class dgcServerClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy class lookups need no
   * checked handling.
   */
  static Class loadClass(String name) { try { return Class.forName(name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
}

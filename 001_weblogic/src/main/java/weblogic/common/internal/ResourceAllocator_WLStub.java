/*
 * Client-side RMI stub for the Pool interface: each Pool method builds a request through the
 * inherited remote reference, writes any argument, sends it, reads the typed return if there is
 * one, and closes the reply. A request is identified by a reflected Method and by that Method's
 * index in the shared methods array. All Method handles and the array entries are resolved once
 * per class by ensureInitialized, which both constructors and wl_getMethods call before the
 * handles are used. I/O failures are turned into MarshalException while sending and
 * UnmarshalException while reading, and every other exception is passed to the caller unchanged.
 */
package weblogic.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

import weblogic.jdbc.common.Pool;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class ResourceAllocator_WLStub extends AbstractStub implements Pool, Remote, Externalizable, Stub
{
  /**
   * Eleven Method handles of Pool, one per remote call. Each call below passes its handle to
   * getOutboundRequest together with the index the handle holds in methods. They stay null until
   * ensureInitialized runs.
   */
  private static Method reserveMethod;
  private static Method reserveNoWaitMethod;
  private static Method reserveWaitSecsMethod;
  private static Method getPropertiesMethod;
  private static Method disableDroppingUsersMethod;
  private static Method disableFreezingUsersMethod;
  private static Method enableMethod;
  private static Method resetMethod;
  private static Method shrinkMethod;
  private static Method shutdownHardMethod;
  private static Method shutdownSoftMethod;
  // Entries are filled in by ensureInitialized()
  private static Method[] methods = { reserveMethod, reserveNoWaitMethod, reserveWaitSecsMethod, getPropertiesMethod, disableDroppingUsersMethod, disableFreezingUsersMethod, enableMethod, resetMethod, shrinkMethod, shutdownHardMethod, shutdownSoftMethod };
 
  /**
   * Monitor for the one-time reflective setup in ensureInitialized. It is never reassigned, so
   * every caller synchronizes on the same object.
   */
  private static volatile Object lock = new Object();
  /**
   * Volatile, so the unlocked check in ensureInitialized sees true only after the Method fields
   * and array entries written before it inside the lock are visible.
   */
  private static volatile boolean initialized=false;

  private final static boolean verbose_methods = false;
  /**
   * Constant returned unchanged by get_weblogic_template_version.
   */
  private final static int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Public no-arg constructor, which Externalizable requires when a stub is read back from a
   * stream. It still runs the Method setup, so the handles exist before any call.
   */
  public ResourceAllocator_WLStub() {
    super();
    ensureInitialized();
  }

  /**
   * Binds the stub to the given reference through AbstractStub, then does the same one-time setup.
   */
  public ResourceAllocator_WLStub(RemoteReference r) throws RemoteException {
    super(r);
    ensureInitialized();
  }

  /**
   * Sends call index 4, which must match the position of disableDroppingUsersMethod in methods.
   * There are no arguments and no return value, so the reply is only closed.
   */
  public void disableDroppingUsers() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(disableDroppingUsersMethod, 4);
      } catch(java.rmi.RemoteException ex) {
           // RemoteException extends IOException, so this clause must stay before the next one.
           // Otherwise a RemoteException from getOutboundRequest would be wrapped as a
           // MarshalException.
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      // The reply is kept in inboundResponse only so the finally block can close it. Nothing is
      // read from it.
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         // Every method here declares throws Exception, so checked exceptions leave unchanged,
         // including the MarshalException and UnmarshalException built above. The
         // UnexpectedException line is reached only by a Throwable that is neither an Error nor an
         // Exception.
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           // The reply is null when getOutboundRequest or sendReceive threw before one existed. An
           // IOException while closing is dropped, so it cannot replace the value being returned
           // or the exception already in flight.
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same pattern as disableDroppingUsers, with call index 5 matching disableFreezingUsersMethod's
   * slot in methods.
   */
  public void disableFreezingUsers() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(disableFreezingUsersMethod, 5);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same pattern, with call index 6 matching enableMethod's slot in methods.
   */
  public void enable() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(enableMethod, 6);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }
  /**
   * Runs the reflective lookups once per class. The lookups run inside the lock and the flag is set
   * only after they finish, so only the first caller resolves the Methods and later callers wait. A
   * method missing from Pool becomes NoSuchMethodError, which is unchecked, so the constructors
   * need no throws clause for it.
   */
  private static void ensureInitialized() {
    // Fast path without the lock once setup is done. Because initialized is volatile, this read
    // alone is enough.
    if (initialized) return;
    try {
      synchronized (lock) {
        // Second check inside the lock. A thread that waited while another did the setup returns
        // here instead of repeating the lookups.
        if (initialized) return;
      // poolClass is loaded by the first lookup and reused by the rest. Each getMethod result is
      // stored in its field and at its slot in methods. That slot must equal the index the
      // matching call passes to getOutboundRequest: reserve is 0, reserveNoWait 1, and so on
      // through shutdownSoft at 10.
      reserveMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("reserve");
      methods[0]=reserveMethod;
      reserveNoWaitMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("reserveNoWait");
      methods[1]=reserveNoWaitMethod;
      // The lookup asks for exactly one int parameter. A Pool signature taking Integer or any
      // other type would fail here with NoSuchMethodException.
      reserveWaitSecsMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("reserveWaitSecs", new Class[] { Integer.TYPE });
      methods[2]=reserveWaitSecsMethod;
      getPropertiesMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("getProperties");
      methods[3]=getPropertiesMethod;
      disableDroppingUsersMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("disableDroppingUsers");
      methods[4]=disableDroppingUsersMethod;
      disableFreezingUsersMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("disableFreezingUsers");
      methods[5]=disableFreezingUsersMethod;
      enableMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("enable");
      methods[6]=enableMethod;
      resetMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("reset");
      methods[7]=resetMethod;
      shrinkMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("shrink");
      methods[8]=shrinkMethod;
      shutdownHardMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("shutdownHard");
      methods[9]=shutdownHardMethod;
      shutdownSoftMethod=(poolClass!=null ? poolClass : (poolClass=loadClass("weblogic.jdbc.common.Pool"))).getMethod("shutdownSoft");
      methods[10]=shutdownSoftMethod;
        // Set last, after every entry is filled, so an unlocked reader never skips setup while an
        // entry is still null.
        initialized=true;
      }
    }
    catch(java.lang.NoSuchMethodException ex) { throw new java.lang.NoSuchMethodError(ex.toString()); }
  }

  /**
   * Call index 3. Unlike the void calls, the reply carries a Properties object that must be read
   * before the reply is closed.
   */
  public Properties getProperties() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(getPropertiesMethod, 3);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

      try {
      // readObject is given the expected class, loaded lazily into propertiesClass. An IOException
      // or ClassNotFoundException while reading becomes an UnmarshalException, which then passes
      // the Throwable handler as an ordinary Exception.
      return (Properties) inboundResponse.getMsgInput().readObject( (propertiesClass!=null ? propertiesClass : (propertiesClass=loadClass("java.util.Properties"))));
      } catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      } catch(java.lang.ClassNotFoundException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      }

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  protected final int get_weblogic_template_version()
  {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Call index 0. The reply is read with Object as the expected class, so whatever the remote side
   * returns is handed back without a narrower type check.
   */
  public Object reserve() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(reserveMethod, 0);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

      try {
      return inboundResponse.getMsgInput().readObject( (objectClass!=null ? objectClass : (objectClass=loadClass("java.lang.Object"))));
      } catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      } catch(java.lang.ClassNotFoundException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      }

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same as reserve but with call index 1. The reply is read the same way, into an untyped Object.
   */
  public Object reserveNoWait() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(reserveNoWaitMethod, 1);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

      try {
      return inboundResponse.getMsgInput().readObject( (objectClass!=null ? objectClass : (objectClass=loadClass("java.lang.Object"))));
      } catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      } catch(java.lang.ClassNotFoundException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      }

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Call index 2, and the only call here that carries an argument.
   */
  public Object reserveWaitSecs(int seconds) throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(reserveWaitSecsMethod, 2);
      try {
      // The int goes into the request's message output after the request is created and before
      // sendReceive sends it. The inner catches handle errors from this write; the outer ones
      // handle errors from getOutboundRequest. Both map IOException to MarshalException and let
      // RemoteException through.
      outboundRequest.getMsgOutput().writeInt( seconds);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

      try {
      // objectClass is shared by the three reserve calls and loaded on first use. Read errors
      // become UnmarshalException, as in getProperties.
      return inboundResponse.getMsgInput().readObject( (objectClass!=null ? objectClass : (objectClass=loadClass("java.lang.Object"))));
      } catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      } catch(java.lang.ClassNotFoundException ex) {
        throw new java.rmi.UnmarshalException("Unmarshalling return", ex);
      }

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same void pattern, with call index 7 matching resetMethod's slot in methods.
   */
  public void reset() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(resetMethod, 7);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same void pattern, with call index 8 matching shrinkMethod's slot in methods.
   */
  public void shrink() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(shrinkMethod, 8);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same void pattern, with call index 9 matching shutdownHardMethod's slot in methods.
   */
  public void shutdownHard() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(shutdownHardMethod, 9);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Same void pattern, with call index 10 matching shutdownSoftMethod, the last slot in methods.
   */
  public void shutdownSoft() throws Exception
  {
    OutboundRequest outboundRequest;
    InboundResponse inboundResponse=null;

    try
    {
      try {
      outboundRequest=ror.getOutboundRequest(shutdownSoftMethod, 10);
      } catch(java.rmi.RemoteException ex) {
           throw ex;
      } catch(java.io.IOException ex) {
         throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
  
      inboundResponse=outboundRequest.sendReceive();

    }
    // See if Throwable is declared in throws clause **************
    catch(Throwable t)
    {
         if(t instanceof Error) throw ((java.lang.Error)t);
         if(t instanceof RuntimeException) throw ((java.lang.RuntimeException)t);
         if(t instanceof Exception) throw ((java.lang.Exception)t);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
        try
        {
           if (inboundResponse != null)
                inboundResponse.close();
        }
        catch (IOException ignore) { }
    }
  }

  /**
   * Calls ensureInitialized itself, so the entries are filled before the array is handed out. It
   * returns the static array rather than a copy, so a caller that writes into it changes the table
   * every stub shares.
   */
  public Method[] wl_getMethods() {
    ensureInitialized();
    return methods;
  }
  /**
   * Filled on first use by the ternary expressions that call loadClass. poolClass is set inside
   * the lock, while propertiesClass and objectClass are set by the calls outside it. Two threads
   * may both run the same lookup, each storing the result of the same Class.forName call.
   */
  static Class poolClass;
  static Class propertiesClass;
  static Class objectClass;
  /**
   * Turns the checked ClassNotFoundException from Class.forName into NoClassDefFoundError, an
   * unchecked error. This lets the inline ternaries call it without their own try blocks. Inside
   * getProperties and the reserve calls, that error leaves through the Error branch of the
   * Throwable handler.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
}

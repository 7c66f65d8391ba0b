/*
 * A client-side stub that forwards each javax.naming.Context operation to a remote object through
 * the WebLogic RMI runtime. The constructors run ensureInitialized, which looks up every Context
 * method by reflection once per class and stores it in a static field and in the shared methods
 * array. Each operation then follows the same path: suspend the caller's transaction, get an
 * outbound request for the reflected method and its index, write the arguments with their declared
 * types, call sendReceive, read and cast a typed result if there is one, close the response, and
 * resume the transaction. Transport and marshalling failures reach callers as
 * RemoteRuntimeException, while NamingException, RuntimeException and Error pass through
 * unchanged.
 */
package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.transaction.TxHelper;

/**
 * One public method exists for each of the 29 Context operations, plus wl_getMethods for the
 * runtime. Every method passes getOutboundRequest the same number as its slot in methods, so the
 * reflected Method and the number always name the same operation. For example, lookup(String) uses
 * slot 1 and unbind(Name) uses slot 28. All reflective state is static and shared by every
 * instance, so one successful ensureInitialized serves them all.
 */
public class ContextWrapper_WLStub extends AbstractStub
  implements RemoteContext, Remote, Externalizable, weblogic.rmi.extensions.server.Stub
{
  /**
   * Each of these fields holds the javax.naming.Context Method with the matching name and
   * parameter types. They are null until ensureInitialized fills them. Remote calls made before
   * that would pass null to getOutboundRequest, and the constructors prevent this by initializing
   * first.
   */
  private static Method addToEnvironmentMethod;
  private static Method lookupStringMethod;
  private static Method lookupNameMethod;
  private static Method lookupLinkStringMethod;
  private static Method lookupLinkNameMethod;
  private static Method removeFromEnvironmentMethod;
  private static Method composeNameStringMethod;
  private static Method getNameInNamespaceMethod;
  private static Method getEnvironmentMethod;
  private static Method createSubcontextStringMethod;
  private static Method createSubcontextNameMethod;
  private static Method composeNameNameMethod;
  private static Method getNameParserStringMethod;
  private static Method getNameParserNameMethod;
  private static Method listStringMethod;
  private static Method listNameMethod;
  private static Method listBindingsStringMethod;
  private static Method listBindingsNameMethod;
  private static Method bindStringMethod;
  private static Method bindNameMethod;
  private static Method closeMethod;
  private static Method destroySubcontextStringMethod;
  private static Method destroySubcontextNameMethod;
  private static Method rebindStringMethod;
  private static Method rebindNameMethod;
  private static Method renameStringMethod;
  private static Method renameNameMethod;
  private static Method unbindStringMethod;
  private static Method unbindNameMethod;
  /**
   * The static initializer reads the Method fields while they still hold their default null, so
   * all 29 slots start out null. ensureInitialized overwrites slot 0 through slot 28 in this same
   * order. The slot order is the numbering each stub method sends with its request, so reordering
   * the array without changing those numbers would send a call under the wrong operation.
   */
  private static Method[] methods = { addToEnvironmentMethod, lookupStringMethod, lookupNameMethod, lookupLinkStringMethod, lookupLinkNameMethod, removeFromEnvironmentMethod, composeNameStringMethod, getNameInNamespaceMethod, getEnvironmentMethod, createSubcontextStringMethod, createSubcontextNameMethod, composeNameNameMethod, getNameParserStringMethod, getNameParserNameMethod, listStringMethod, listNameMethod, listBindingsStringMethod, listBindingsNameMethod, bindStringMethod, bindNameMethod, closeMethod, destroySubcontextStringMethod, destroySubcontextNameMethod, rebindStringMethod, rebindNameMethod, renameStringMethod, renameNameMethod, unbindStringMethod, unbindNameMethod };
  /**
   * Guards the check of initialized in ensureInitialized and the reflective lookups after it.
   */
  private static volatile Object lock = new Object();

  /**
   * The write to this volatile flag happens only after every Method field and array slot has been
   * assigned. A thread that reads true on the unsynchronized fast path therefore also sees the
   * filled array. It stays false if any lookup fails, so the next constructor call tries again.
   */
  private static volatile boolean initialized = false;

  private static final boolean verbose_methods = false;

  /**
   * get_weblogic_template_version returns this same value as a literal.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * These are lazy caches of Class objects that loadClass resolves by name the first time they are
   * used. Every use site has the form field != null ? field : (field = loadClass(...)), so a field
   * is set at most once per successful resolution and never cleared. They are not volatile, so two
   * threads that race may both call loadClass before either one stores its result.
   */
  static Class stringClass;
  static Class objectClass;
  static Class nameClass;
  static Class contextClass;
  static Class hashtableClass;
  static Class nameParserClass;
  static Class namingEnumerationClass;

  /**
   * Java serialization needs this public no-argument constructor to rebuild an Externalizable
   * stub. It still runs ensureInitialized, so a deserialized stub has its Method fields ready
   * before any operation is called.
   */
  public ContextWrapper_WLStub()
  {
    ensureInitialized();
  }

  /**
   * The reference is handed to AbstractStub before the reflective state is checked. A
   * NoSuchMethodError from ensureInitialized therefore surfaces here, at construction, rather than
   * on the first remote call.
   */
  public ContextWrapper_WLStub(RemoteReference ref) throws RemoteException {
    super(ref);
    ensureInitialized();
  }

  /**
   * Sends propName and propVal under slot 0 and returns whatever Object the remote side writes
   * back, which may be null. On the value-returning methods, the outer try exists only so its
   * catch can pass every throwable through rethrow unchanged.
   */
  public Object addToEnvironment(String propName, Object propVal)
    throws NamingException
  {
    try
    {
      // These are declared outside the inner try so that its finally can still see the response
      // and close it after a failure at any step.
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        // The caller's transaction is suspended before any bytes are written, so the remote call
        // runs outside it. The matching forceResume sits in the outer finally and runs on every
        // exit path.
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 0 matches methods[0]. The runtime receives both the reflected addToEnvironment
            // Method and its index.
            outboundRequest = this.ror.getOutboundRequest(addToEnvironmentMethod, 0);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              // Arguments are written in declaration order, first the String name and then the
              // Object value. Each one carries the Class that matches the Context signature. The
              // receiving side must read them in the same order and with the same types.
              msgOutput.writeObject(propName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
              msgOutput.writeObject(propVal, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            } catch (RemoteException e) {
              // RemoteException is a subclass of IOException, so this clause has to come before
              // the IOException clause. If the order were swapped, a RemoteException would be
              // wrapped a second time as a MarshalException.
              throw e;
            }
            catch (IOException e) {
              // Any other IOException raised while writing the arguments becomes a
              // MarshalException that keeps the original as its cause.
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            // The outer pair repeats the same rule for failures from getOutboundRequest itself. A
            // MarshalException from the inner block is a RemoteException, so it passes through
            // here unchanged.
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          // sendReceive blocks until the reply arrives. The response is assigned to
          // inboundResponse only after a successful return, so the finally closes nothing if the
          // send fails.
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The reply is read as java.lang.Object, the declared return type of addToEnvironment,
            // so no cast is needed.
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            // Stream errors and classes that cannot be resolved while reading the reply both
            // become UnmarshalException. That exception is a RemoteException, so the handler below
            // wraps it again.
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          // The handler checks types in this order: Error, then RuntimeException, then
          // NamingException, each rethrown as is. Everything else becomes RemoteRuntimeException,
          // including MarshalException, UnmarshalException and other RemoteExceptions. For
          // example, a socket IOException while writing propName becomes a MarshalException, which
          // reaches the caller as a RemoteRuntimeException with that MarshalException as its
          // cause.
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          // A failure while closing is swallowed, so it can never replace the returned value or
          // the exception that is already propagating.
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        // Runs after the response is closed, which restores the caller's transaction last. If
        // forceSuspend itself threw, localTransaction is still null when this line runs.
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * A void operation using slot 18 that writes the name as a String and the bound object as
   * Object. Unlike the value-returning methods, there is no outer rethrow wrapper, and the suspend
   * call sits directly inside the try whose finally resumes.
   */
  public void bind(String name, Object obj) throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 18 is methods[18], the bind(String, Object) entry.
          outboundRequest = this.ror.getOutboundRequest(bindStringMethod, 18);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            // The name is written before the object, matching the parameter order of Context.bind.
            msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            msgOutput.writeObject(obj, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        // No reply body is read for a void operation. The response is still stored so the finally
        // closes it.
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        // The failure mapping is the same as in the value-returning methods. Errors, unchecked
        // exceptions and NamingException keep their identity, and every remaining throwable is
        // wrapped.
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      // This resume is reached whether the call returned or threw, because it is the finally of
      // the block that contains the suspend.
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * The Name-based counterpart of bind(String, Object) uses slot 19. The name is written with
   * javax.naming.Name as its declared class instead of String.
   */
  public void bind(Name name, Object obj)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 19 is methods[19], the bind(Name, Object) entry.
          outboundRequest = this.ror.getOutboundRequest(bindNameMethod, 19);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            // The Name argument goes first, then the bound object as Object.
            msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            msgOutput.writeObject(obj, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        // The reply carries no value, so the only work left after sendReceive is closing the
        // response.
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends a request for slot 20 with no arguments. The remote close takes effect only if
   * sendReceive completes, and any RemoteException on the way reaches the caller as
   * RemoteRuntimeException.
   */
  public void close() throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // With no arguments, only getting the request can fail here, so there is a single catch
          // pair and no MsgOutput is touched.
          outboundRequest = this.ror.getOutboundRequest(closeMethod, 20);
        } catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          // An IOException that is not a RemoteException, thrown while getting the request, still
          // becomes a MarshalException so this method reports failures the same way as the ones
          // that write arguments.
          throw new MarshalException("error marshalling arguments", e);
        }
        // The request is sent even though nothing was written to it. The method number alone
        // identifies the operation.
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 6 with both parts written as String, name first and prefix second. Returns the
   * String the remote side composes, and a null reply returns null because the cast accepts it.
   */
  public String composeName(String name, String prefix)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 6 is methods[6], the composeName(String, String) entry.
            outboundRequest = this.ror.getOutboundRequest(composeNameStringMethod, 6);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
              // Both arguments use the same cached String class, so the first one's loadClass
              // call, if any, also serves the second.
              msgOutput.writeObject(prefix, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          String str = null;
          try
          {
            // The reply is read with String as its expected class and then cast. A reply of
            // another type would fail with ClassCastException, which the handler rethrows as a
            // RuntimeException.
            str = (String)inboundResponse.getMsgInput().readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return str;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 11 with two Name arguments and returns the composed Name. It mirrors the String
   * overload but uses Name for both arguments and for the result.
   */
  public Name composeName(Name name, Name prefix)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 11 is methods[11], the composeName(Name, Name) entry.
            outboundRequest = this.ror.getOutboundRequest(composeNameNameMethod, 11);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
              msgOutput.writeObject(prefix, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The reply is read as Object using the Name class hint, then cast to Name on return.
            result = inboundResponse.getMsgInput().readObject(nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((Name)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 9 with the String name and returns the new subcontext that the remote side writes
   * back, cast to Context. The returned object is whatever readObject produces from the reply.
   */
  public Context createSubcontext(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 9 is methods[9], the createSubcontext(String) entry.
            outboundRequest = this.ror.getOutboundRequest(createSubcontextStringMethod, 9);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The reply is read with javax.naming.Context as its expected class, which matches the
            // declared return type.
            result = inboundResponse.getMsgInput().readObject(contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((Context)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 10 with a Name argument and returns the created Context. The flow matches the
   * String overload step for step.
   */
  public Context createSubcontext(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 10 is methods[10], the createSubcontext(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(createSubcontextNameMethod, 10);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The Context class is resolved lazily here if no earlier call or ensureInitialized
            // has cached it yet.
            result = inboundResponse.getMsgInput().readObject(contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((Context)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 21 with the String name and returns nothing. Success means only that sendReceive
   * returned without throwing.
   */
  public void destroySubcontext(String name) throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 21 is methods[21], the destroySubcontext(String) entry.
          outboundRequest = this.ror.getOutboundRequest(destroySubcontextStringMethod, 21);
          try {
            // The single argument is written straight from getMsgOutput, without a local variable.
            // The IOException rules are the same as in the two-argument methods.
            outboundRequest.getMsgOutput().writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 22 with the Name argument and returns nothing. Failures map the same way as in the
   * String overload.
   */
  public void destroySubcontext(Name name)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 22 is methods[22], the destroySubcontext(Name) entry.
          outboundRequest = this.ror.getOutboundRequest(destroySubcontextNameMethod, 22);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Fills every Method field and its slot in methods, once per class. Double-checked locking keeps
   * repeat calls cheap: one volatile read returns at once after initialization succeeds. The
   * lookups use Class.getMethod on javax.naming.Context with exact parameter types, so each one
   * finds that interface's public method.
   */
  private static void ensureInitialized()
  {
    // This is the fast path, with no lock taken. Each constructor and wl_getMethods pay only this
    // read after the first success.
    if (initialized) return;
    try {
      synchronized (lock) {
        // This second check stops a thread that waited on the lock from repeating the lookups
        // another thread has just finished.
        if (initialized) return;

      // Looks up addToEnvironment(String, Object). The String and Object classes are loaded here
      // if they are not cached yet, so after this runs the lazy class fields are usually already
      // filled.
      addToEnvironmentMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("addToEnvironment", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

      // Each slot is written right after its Method is found. The indexes 0 through 28 here must
      // match the numbers the stub methods pass to getOutboundRequest.
      methods[0] = addToEnvironmentMethod;
      lookupStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("lookup", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[1] = lookupStringMethod;
      lookupNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("lookup", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[2] = lookupNameMethod;
      lookupLinkStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("lookupLink", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[3] = lookupLinkStringMethod;
      lookupLinkNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("lookupLink", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[4] = lookupLinkNameMethod;
      removeFromEnvironmentMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("removeFromEnvironment", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[5] = removeFromEnvironmentMethod;
      // composeName takes two Strings, so the same cached class appears twice in the parameter
      // array and matches Context.composeName(String, String).
      composeNameStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("composeName", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[6] = composeNameStringMethod;
      // An empty Class array selects the no-argument getNameInNamespace. The same form is used for
      // getEnvironment and close.
      getNameInNamespaceMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("getNameInNamespace", new Class[0]);

      methods[7] = getNameInNamespaceMethod;
      getEnvironmentMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("getEnvironment", new Class[0]);

      methods[8] = getEnvironmentMethod;
      createSubcontextStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("createSubcontext", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[9] = createSubcontextStringMethod;
      createSubcontextNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("createSubcontext", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[10] = createSubcontextNameMethod;
      // Two Name parameters select the Name overload of composeName, which goes into slot 11, away
      // from its String twin in slot 6.
      composeNameNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("composeName", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")), nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[11] = composeNameNameMethod;
      getNameParserStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("getNameParser", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[12] = getNameParserStringMethod;
      getNameParserNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("getNameParser", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[13] = getNameParserNameMethod;
      listStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("list", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[14] = listStringMethod;
      listNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("list", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[15] = listNameMethod;
      listBindingsStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("listBindings", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[16] = listBindingsStringMethod;
      listBindingsNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("listBindings", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[17] = listBindingsNameMethod;
      // bind(String, Object) goes into slot 18. The bind, close, destroySubcontext, rebind, rename
      // and unbind entries continue in consecutive slots up to 28.
      bindStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("bind", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

      methods[18] = bindStringMethod;
      bindNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("bind", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

      methods[19] = bindNameMethod;
      closeMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("close", new Class[0]);

      methods[20] = closeMethod;
      destroySubcontextStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("destroySubcontext", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[21] = destroySubcontextStringMethod;
      destroySubcontextNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("destroySubcontext", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[22] = destroySubcontextNameMethod;
      rebindStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("rebind", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

      methods[23] = rebindStringMethod;
      rebindNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("rebind", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

      methods[24] = rebindNameMethod;
      renameStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("rename", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[25] = renameStringMethod;
      renameNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("rename", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")), nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[26] = renameNameMethod;
      unbindStringMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("unbind", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[27] = unbindStringMethod;
      unbindNameMethod = (contextClass != null ? contextClass : (contextClass = loadClass("javax.naming.Context"))).getMethod("unbind", new Class[] { nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")) });

      methods[28] = unbindNameMethod;
        // The flag is set only after all 29 slots are assigned. Until then the fast path keeps
        // sending threads into the lock.
        initialized = true;
      }
    }
    catch (NoSuchMethodException localNoSuchMethodException) {
      // A missing Context method becomes NoSuchMethodError, which is unchecked, so the
      // constructors can propagate it without declaring it. initialized stays false and the lock
      // is released as the exception leaves the synchronized block.
      throw new NoSuchMethodError(localNoSuchMethodException.toString());
    }
  }

  /**
   * Sends slot 8 with no arguments and returns the environment Hashtable read from the reply. That
   * Hashtable is the object produced by reading the reply, not the remote side's table itself.
   */
  public Hashtable getEnvironment()
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 8 is methods[8], the getEnvironment entry. No arguments are written.
            outboundRequest = this.ror.getOutboundRequest(getEnvironmentMethod, 8);
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Hashtable localHashtable = null;
          try
          {
            // The reply is read with Hashtable as its expected class and cast. A null reply
            // returns null.
            localHashtable = (Hashtable)inboundResponse.getMsgInput().readObject(hashtableClass != null ? hashtableClass : (hashtableClass = loadClass("java.util.Hashtable")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return localHashtable;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 7 with no arguments and returns the remote context's full name as a String, read
   * from the reply.
   */
  public String getNameInNamespace()
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 7 is methods[7], the getNameInNamespace entry.
            outboundRequest = this.ror.getOutboundRequest(getNameInNamespaceMethod, 7);
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          String str = null;
          try
          {
            str = (String)inboundResponse.getMsgInput().readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return str;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 12 with a String name and returns the NameParser read from the reply. The caller
   * then uses that parser object as returned.
   */
  public NameParser getNameParser(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 12 is methods[12], the getNameParser(String) entry.
            outboundRequest = this.ror.getOutboundRequest(getNameParserStringMethod, 12);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The NameParser class is cached here on first use. ensureInitialized never loads it,
            // because no Context method takes a NameParser parameter.
            result = inboundResponse.getMsgInput().readObject(nameParserClass != null ? nameParserClass : (nameParserClass = loadClass("javax.naming.NameParser")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NameParser)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 13 with a Name argument and returns the NameParser read from the reply, following
   * the same steps as the String overload.
   */
  public NameParser getNameParser(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 13 is methods[13], the getNameParser(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(getNameParserNameMethod, 13);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(nameParserClass != null ? nameParserClass : (nameParserClass = loadClass("javax.naming.NameParser")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NameParser)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Returns the same value as WEBLOGIC_TEMPLATE_VERSION. Because the method is final, subclasses
   * cannot report a different value.
   */
  protected final int get_weblogic_template_version() {
    return 4;
  }

  /**
   * Sends slot 14 with a String name and returns a NamingEnumeration read from the reply. The
   * enumeration is whatever object the reply deserializes to. The response is closed before the
   * method returns it.
   */
  public NamingEnumeration list(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 14 is methods[14], the list(String) entry.
            outboundRequest = this.ror.getOutboundRequest(listStringMethod, 14);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // NamingEnumeration is resolved lazily here, and list, listBindings and their
            // overloads all share the cached class.
            result = inboundResponse.getMsgInput().readObject(namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NamingEnumeration)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 15 with a Name argument and returns the NamingEnumeration from the reply, in the
   * same way as list(String).
   */
  public NamingEnumeration list(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 15 is methods[15], the list(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(listNameMethod, 15);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NamingEnumeration)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 16 with a String name and returns the NamingEnumeration of bindings from the reply.
   * The flow is the same as list apart from the method slot.
   */
  public NamingEnumeration listBindings(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 16 is methods[16], the listBindings(String) entry.
            outboundRequest = this.ror.getOutboundRequest(listBindingsStringMethod, 16);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NamingEnumeration)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 17 with a Name argument and returns the NamingEnumeration of bindings read from the
   * reply.
   */
  public NamingEnumeration listBindings(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 17 is methods[17], the listBindings(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(listBindingsNameMethod, 17);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return ((NamingEnumeration)result);
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 1 with a String name and returns the Object read from the reply, which may be null.
   * If the remote side reports a NamingException that reaches the handler, the caller gets it
   * unchanged.
   */
  public Object lookup(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 1 is methods[1], the lookup(String) entry.
            outboundRequest = this.ror.getOutboundRequest(lookupStringMethod, 1);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            // The reply is read as java.lang.Object, so any serializable result is returned
            // without a cast.
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 2 with a Name argument and returns the looked-up Object read from the reply.
   */
  public Object lookup(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 2 is methods[2], the lookup(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(lookupNameMethod, 2);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 3 with a String name and returns the Object read from the reply. It differs from
   * lookup only in the method slot.
   */
  public Object lookupLink(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 3 is methods[3], the lookupLink(String) entry.
            outboundRequest = this.ror.getOutboundRequest(lookupLinkStringMethod, 3);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 4 with a Name argument and returns the Object from the reply.
   */
  public Object lookupLink(Name name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 4 is methods[4], the lookupLink(Name) entry.
            outboundRequest = this.ror.getOutboundRequest(lookupLinkNameMethod, 4);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 23 with a String name and an Object value and returns nothing. The argument layout
   * is the same as bind(String, Object), and only the method slot differs.
   */
  public void rebind(String name, Object obj) throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 23 is methods[23], the rebind(String, Object) entry.
          outboundRequest = this.ror.getOutboundRequest(rebindStringMethod, 23);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            // The name is written first and the object second, matching Context.rebind.
            msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            msgOutput.writeObject(obj, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 24 with a Name and an Object and returns nothing.
   */
  public void rebind(Name name, Object obj)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 24 is methods[24], the rebind(Name, Object) entry.
          outboundRequest = this.ror.getOutboundRequest(rebindNameMethod, 24);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            msgOutput.writeObject(obj, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 5 with a String property name and returns the Object read from the reply, which may
   * be null.
   */
  public Object removeFromEnvironment(String name)
    throws NamingException
  {
    try
    {
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      Transaction localTransaction = null;
      try
      {
        localTransaction = TxHelper.getTransactionManager().forceSuspend();
        try {
          try {
            // Slot 5 is methods[5], the removeFromEnvironment entry.
            outboundRequest = this.ror.getOutboundRequest(removeFromEnvironmentMethod, 5);
            try {
              MsgOutput msgOutput = outboundRequest.getMsgOutput();

              msgOutput.writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            }
            catch (IOException e) {
              throw new MarshalException("error marshalling arguments", e);
            }
          }
          catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
          inboundResponse = outboundRequest.sendReceive();

          Object result = null;
          try
          {
            result = inboundResponse.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          }
          catch (IOException e)
          {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }
          return result;
        } catch (Throwable t) {
          if (t instanceof Error)
            throw ((Error)t);
          if ((t instanceof RuntimeException)) {
            throw ((RuntimeException)t);
          }
          if ((t instanceof NamingException)) {
            throw ((NamingException)t);
          }

          throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
          try {
            if (inboundResponse != null)
              inboundResponse.close();
          }
          catch (IOException e) {
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(localTransaction); } 
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Sends slot 25 with two Strings and returns nothing. Both names travel in one request, so the
   * remote side receives them together in a single call.
   */
  public void rename(String oldName, String newName)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 25 is methods[25], the rename(String, String) entry.
          outboundRequest = this.ror.getOutboundRequest(renameStringMethod, 25);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            // oldName is written before newName, and swapping the two lines would reverse the
            // rename on the remote side. For example, rename("a", "b") writes "a" and then "b".
            msgOutput.writeObject(oldName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            msgOutput.writeObject(newName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 26 with two Name arguments and returns nothing.
   */
  public void rename(Name oldName, Name newName)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 26 is methods[26], the rename(Name, Name) entry.
          outboundRequest = this.ror.getOutboundRequest(renameNameMethod, 26);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            // The old name is written before the new one, in the same order as the String
            // overload.
            msgOutput.writeObject(oldName, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
            msgOutput.writeObject(newName, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 27 with a String name and returns nothing.
   */
  public void unbind(String name)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 27 is methods[27], the unbind(String) entry.
          outboundRequest = this.ror.getOutboundRequest(unbindStringMethod, 27);
          try {
            outboundRequest.getMsgOutput().writeObject(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Sends slot 28 with a Name argument and returns nothing. This is the last slot in methods.
   */
  public void unbind(Name name)
    throws NamingException
  {
    Transaction localTransaction = null;
    try {
      localTransaction = TxHelper.getTransactionManager().forceSuspend();
      weblogic.rmi.spi.OutboundRequest outboundRequest = null;
      InboundResponse inboundResponse = null;
      Object ignored = null;
      try
      {
        try
        {
          // Slot 28 is methods[28], the unbind(Name) entry and the highest index used.
          outboundRequest = this.ror.getOutboundRequest(unbindNameMethod, 28);
          try {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();

            msgOutput.writeObject(name, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
          } catch (RemoteException e) {
            throw e;
          }
          catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
          }
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
        inboundResponse = outboundRequest.sendReceive();
        return;
      } catch (Throwable t) {
        if ((t instanceof Error))
          throw ((Error)t);
        if ((t instanceof RuntimeException)) {
          throw ((RuntimeException)t);
        }
        if ((t instanceof NamingException)) {
          throw ((NamingException)t);
        }

        throw new RemoteRuntimeException("Undeclared checked exception", t);
      } finally {
        try {
          if (inboundResponse != null)
            inboundResponse.close();
        }
        catch (IOException e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(localTransaction);
    }
  }

  /**
   * Makes sure the lookups have run, then returns the shared static array itself rather than a
   * copy. Any change a caller makes to its elements is seen by every later caller.
   */
  public Method[] wl_getMethods()
  {
    ensureInitialized();
    return methods;
  }

  /**
   * Resolves a class by name through Class.forName, which uses the defining loader of this stub
   * class. A missing class becomes NoClassDefFoundError, which is unchecked, so the inline cache
   * expressions can call this method without handling a checked exception.
   */
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The cast to T is erased, so at runtime this throws t itself with no check. At the call sites
    // T is inferred as RuntimeException, so the compiler requires no declaration. The
    // RuntimeException return type lets callers write throw rethrow(t), so the compiler knows the
    // method does not complete normally.
    throw ((T)t);
  }
}

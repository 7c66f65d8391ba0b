package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub for the remote directory context. Each search overload becomes one request and
 * response, with the caller's transaction suspended for its duration.
 */
public class DirContextWrapper_WLStub extends AbstractStub
  implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {
  /**
   * Method handles sent with each request, each paired with the number passed beside it. The
   * overloads do not use them in declaration order: the four-argument Name search uses 22 and the
   * Name/filter/controls search uses 23.
   */
  private static Method $method_21;
  private static Method $method_22;
  private static Method $method_23;
  private static Method $method_24;
  private static Method $method_25;
  /**
   * Class objects cached on first use by name. Two threads may both load one and store the same
   * Class, so no locking is used.
   */
  static Class class$java$lang$String;
  static Class class$javax$naming$directory$Attributes;
  static Class class$javax$naming$Name;
  static Class array$Ljava$lang$Object;
  static Class class$javax$naming$directory$SearchControls;
  static Class array$Ljava$lang$String;
  static Class class$javax$naming$NamingEnumeration;
  
  /**
   * Search by string name with matching attributes, limiting the attributes returned. Uses handle
   * 21.
   */
  public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      // The caller's transaction is detached before anything goes out, so the remote search never
      // runs inside it. The outer finally puts it back on every exit path, including exceptions
      // thrown while building or sending the request.
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          // Each call passes a Method handle and the number paired with it (here $method_21 with
          // 21). Keep the two in step when editing or copying a method.
          outboundRequest = ror.getOutboundRequest($method_21, 21);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            // Arguments are written in parameter order, each tagged with its declared parameter
            // type rather than its runtime class. The receiving side must read them in this same
            // order and with these types.
            msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            msgOutput.writeObject(attributesToReturn, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
          }
          catch (RemoteException remoteException)
          {
            // RemoteException is a subclass of IOException. Catching it first lets it pass through
            // unchanged; otherwise the IOException clause below would rewrap it as a
            // MarshalException.
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        // The arguments are only sent here. Once the response exists, the finally below is
        // responsible for closing it.
        response = outboundRequest.sendReceive();
        try
        {
          // The result is read in full here, before the finally closes the response. Anything
          // needed from the reply must be read before that point.
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          // A failure while reading the reply is kept apart from argument-writing failures: it
          // becomes an UnmarshalException, which the Throwable handler below then wraps.
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          // An unresolvable class in the reply is treated like any other read failure.
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        // Checked exceptions the interface does not declare are wrapped
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        // The catch order matters. Errors, runtime exceptions and NamingException are rethrown as
        // they are. Any other checked exception is wrapped, including MarshalException and
        // UnmarshalException, so callers see transport failures as RemoteRuntimeException.
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            // The response is null when the failure happened before sendReceive returned. An
            // IOException from close is dropped so it cannot replace the returned value or the
            // exception already in flight.
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      // This runs after the response has been closed in the inner finally, so the transaction is
      // resumed only once the request is fully finished.
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }
  
  /**
   * Search by Name with a filter string and search controls. Uses handle 23.
   */
  public NamingEnumeration search(Name name, String filter, SearchControls controls) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          // The number passed here must stay 23 to match $method_23.
          outboundRequest = ror.getOutboundRequest($method_23, 23);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(filter, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            msgOutput.writeObject(controls, class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }
  
  /**
   * Search by Name with a filter expression, its arguments and search controls. Uses handle 22.
   */
  public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls controls)
    throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_22, 22);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(filterExpr, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            // filterArgs is tagged as Object[]; each element must itself be writable by the
            // message output.
            msgOutput.writeObject(filterArgs, array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
            msgOutput.writeObject(controls, class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = class$("javax.naming.directory.SearchControls")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }
  
  /**
   * Search by Name with matching attributes only. Uses handle 24.
   */
  public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_24, 24);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }
  
  /**
   * Same as the string-name search above, but the name is sent tagged as a Name. Uses handle 25.
   */
  public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
  {
    InboundResponse response = null;
    Transaction transaction = null;
    try
    {
      transaction = TxHelper.getTransactionManager().forceSuspend();
      try
      {
        OutboundRequest outboundRequest;
        try
        {
          outboundRequest = ror.getOutboundRequest($method_25, 25);
          try
          {
            MsgOutput msgOutput = outboundRequest.getMsgOutput();
            msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
            msgOutput.writeObject(matchingAttributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            msgOutput.writeObject(attributesToReturn, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
          }
          catch (RemoteException remoteException)
          {
            throw remoteException;
          }
          catch (IOException ioException)
          {
            throw new MarshalException("error marshalling arguments", ioException);
          }
        }
        catch (RemoteException remoteException)
        {
          throw remoteException;
        }
        catch (IOException ioException)
        {
          throw new MarshalException("error marshalling arguments", ioException);
        }
        response = outboundRequest.sendReceive();
        try
        {
          return (NamingEnumeration)response.getMsgInput().readObject(class$javax$naming$NamingEnumeration != null ? class$javax$naming$NamingEnumeration : (class$javax$naming$NamingEnumeration = class$("javax.naming.NamingEnumeration")));
        }
        catch (IOException ioException)
        {
          throw new UnmarshalException("Unmarshalling return", ioException);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          throw new UnmarshalException("Unmarshalling return", classNotFoundException);
        }
      }
      catch (Throwable thrown)
      {
        if (thrown instanceof Error) {
          throw (Error)thrown;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException)thrown;
        }
        if (thrown instanceof NamingException) {
          throw (NamingException)thrown;
        }
        throw new RemoteRuntimeException("Undeclared checked exception", thrown);
      }
      finally
      {
        try
        {
          if (response != null) {
            response.close();
          }
        }
        catch (IOException ignored) {}
      }
    }
    finally
    {
      TxHelper.getTransactionManager().forceResume(transaction);
    }
  }
}

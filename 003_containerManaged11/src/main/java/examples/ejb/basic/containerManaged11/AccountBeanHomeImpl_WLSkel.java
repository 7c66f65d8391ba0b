/*
 * Dispatches remote calls on the account home: it reads each call's arguments from the inbound
 * request stream, calls the matching method on the home implementation held by the server
 * reference, and writes any return value to the outbound response. The method index picks the
 * operation. Indices 1–6, 9, 11 and 12 cast the implementation to AccountHome, while 0, 7, 8, 10
 * and 13 cast it to RemoteHome, so the implementation must implement both. Class objects used for
 * marshalling are looked up on first use through loadClass and then kept in static fields that
 * every invocation shares. Read failures become UnmarshalException, write failures become
 * MarshalException, and exceptions thrown by the home methods pass through unchanged.
 */
package examples.ejb.basic.containerManaged11;

import java.io.DataInput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Enumeration;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class AccountBeanHomeImpl_WLSkel
  extends weblogic.rmi.internal.Skeleton
{
  private static final boolean verbose_methods = false;
  /**
   * The value 4 is also returned as a literal by get_weblogic_template_version, so changing this
   * constant alone makes the two disagree.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Each Class field starts null and is filled by the conditional expressions in invoke on the
   * first call that needs it. There is no locking, so two threads may both call loadClass, but
   * both store the same Class returned by Class.forName for that name.
   */
  static Class stringClass;
  static Class accountClass;
  static Class enumerationClass;
  static Class ejbMetaDataClass;
  static Class objectClass;
  static Class ejbObjectClass;
  static Class homeHandleClass;
  static Class nameClass;
  static Class handleClass;
  
  /**
   * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  /**
   * Returns the same outboundResponse it was given. For the void operations 11, 12 and 13 nothing
   * is written to it.
   */
  public OutboundResponse invoke(ServerReference serverReference, int methodIndex, InboundRequest inboundRequest, OutboundResponse outboundResponse)
    throws Throwable
  {
    // Each case reads exactly the arguments of one operation. For example, index 4 reads one
    // double, calls findBigAccounts with it, and writes the resulting Enumeration.
    switch (methodIndex)
    {
    case 1: 
    {
      Object objectArg0 = null;
      double doubleArg1 = 0.0D;
      Object objectArg2 = null;
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      MsgInput msgInput = inboundRequest.getMsgInput();
      try
      {
        // Arguments must be read in the order the caller wrote them: String, double, String.
        // Reading them in any other order would misalign the stream and mix up the values.
        objectArg0 = msgInput.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        doubleArg1 = msgInput.readDouble();
        objectArg2 = msgInput.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      }
      catch (IOException localIOException1)
      {
        // Both read failures are wrapped before the home is touched, so a bad request never
        // reaches create.
        throw new UnmarshalException("error unmarshalling arguments", localIOException1);
      }
      catch (ClassNotFoundException localClassNotFoundException1)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException1);
      }
      // The cast fails with ClassCastException if the implementation does not implement
      // AccountHome.
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      Account __return = null;
      try
      {
        __return = _weblogic_that.create((String)objectArg0, doubleArg1, (String)objectArg2);
      }
      catch (Throwable throwable)
      {
        // Any Throwable from create is rethrown as is, so application exceptions reach the caller
        // unwrapped rather than as marshalling errors.
        throw throwable;
      }
      try
      {
        // The result is written against the declared type Account rather than its runtime class.
        msgOutput.writeObject(__return, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb.basic.containerManaged11.Account")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 2: 
    {
      double doubleArg0 = 0.0D;
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      // A DataInput view is enough here because only readDouble is used, which requires the
      // MsgInput to be a DataInput.
      DataInput msgInput = inboundRequest.getMsgInput();
      try
      {
        doubleArg0 = msgInput.readDouble();
      }
      catch (IOException localIOException2)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException2);
      }
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      Account __return = null;
      try
      {
        // The single double read above is the only argument findAccount receives.
        __return = _weblogic_that.findAccount(doubleArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb.basic.containerManaged11.Account")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 3: 
    {
      Object objectArg0 = null;
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      MsgInput msgInput = inboundRequest.getMsgInput();
      try
      {
        // The primary key travels as a String and is cast back to String before findByPrimaryKey.
        objectArg0 = msgInput.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      }
      catch (IOException localIOException3)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException3);
      }
      catch (ClassNotFoundException localClassNotFoundException2)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException2);
      }
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      Account __return = null;
      try
      {
        __return = _weblogic_that.findByPrimaryKey((String)objectArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb.basic.containerManaged11.Account")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 4: 
    {
      double doubleArg0 = 0.0D;
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      DataInput msgInput = inboundRequest.getMsgInput();
      try
      {
        doubleArg0 = msgInput.readDouble();
      }
      catch (IOException localIOException4)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException4);
      }
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      Enumeration __return = null;
      try
      {
        __return = _weblogic_that.findBigAccounts(doubleArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        // The finder's Enumeration is written with Enumeration as its declared type, so
        // marshalling depends on the runtime object the finder returns.
        msgOutput.writeObject(__return, enumerationClass != null ? enumerationClass : (enumerationClass = loadClass("java.util.Enumeration")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 5: 
    {
      // This operation takes no arguments, so the request input is never opened.
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      Enumeration __return = null;
      try
      {
        __return = _weblogic_that.findNullAccounts();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, enumerationClass != null ? enumerationClass : (enumerationClass = loadClass("java.util.Enumeration")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 6: 
    {
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      EJBMetaData __return = null;
      try
      {
        // Metadata comes from the home with no arguments and is written as EJBMetaData.
        __return = _weblogic_that.getEJBMetaData();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 7: 
    {
      Object objectArg0 = null;
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      MsgInput msgInput = inboundRequest.getMsgInput();
      try
      {
        // The argument is read as a plain Object, so any serializable value can arrive here and is
        // passed on without a cast.
        objectArg0 = msgInput.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      }
      catch (IOException localIOException5)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException5);
      }
      catch (ClassNotFoundException localClassNotFoundException3)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException3);
      }
      // allocateEJBObject belongs to RemoteHome, so this case relies on the implementation's
      // RemoteHome side.
      RemoteHome _weblogic_that = (RemoteHome)serverReference.getImplementation();
      EJBObject __return = null;
      try
      {
        __return = _weblogic_that.allocateEJBObject(objectArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 8: 
    {
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      RemoteHome _weblogic_that = (RemoteHome)serverReference.getImplementation();
      EJBObject __return = null;
      try
      {
        // This overload takes no argument, unlike index 7, which passes the key read from the
        // stream.
        __return = _weblogic_that.allocateEJBObject();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 9: 
    {
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      HomeHandle __return = null;
      try
      {
        // The home handle is obtained through AccountHome and written as HomeHandle.
        __return = _weblogic_that.getHomeHandle();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 10: 
    {
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      RemoteHome _weblogic_that = (RemoteHome)serverReference.getImplementation();
      Name __return = null;
      try
      {
        // The JNDI name is written as a javax.naming.Name object, not as a String.
        __return = _weblogic_that.getDeployedJNDIName();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        msgOutput.writeObject(__return, nameClass != null ? nameClass : (nameClass = loadClass("javax.naming.Name")));
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    case 11: 
    {
      Object objectArg0 = null;
      // No output stream is fetched because remove returns nothing, so the response carries no
      // value.
      MsgInput msgInput = inboundRequest.getMsgInput();
      try
      {
        objectArg0 = msgInput.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      }
      catch (IOException localIOException6)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException6);
      }
      catch (ClassNotFoundException localClassNotFoundException4)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException4);
      }
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      try
      {
        // The key arrives as an Object and is handed to remove as is; any exception from remove
        // goes back to the caller.
        _weblogic_that.remove(objectArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      break;
    }
    case 12: 
    {
      Handle handleArg0 = null;
      MsgInput msgInput = inboundRequest.getMsgInput();
      try
      {
        // The value is read with the Handle class and then cast, so a non-Handle object would fail
        // with ClassCastException here, outside the UnmarshalException handlers.
        handleArg0 = (Handle)msgInput.readObject(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
      }
      catch (IOException localIOException7)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException7);
      }
      catch (ClassNotFoundException localClassNotFoundException5)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException5);
      }
      AccountHome _weblogic_that = (AccountHome)serverReference.getImplementation();
      try
      {
        _weblogic_that.remove(handleArg0);
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      break;
    }
    case 13: 
    {
      // undeploy needs neither arguments nor a return value, so neither stream is used.
      RemoteHome _weblogic_that = (RemoteHome)serverReference.getImplementation();
      try
      {
        _weblogic_that.undeploy();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      break;
    }
    // Case 0 comes last in the source, but switch order does not affect dispatch.
    case 0: 
    {
      MsgOutput msgOutput = outboundResponse.getMsgOutput();
      RemoteHome _weblogic_that = (RemoteHome)serverReference.getImplementation();
      boolean __return = false;
      try
      {
        __return = _weblogic_that.usesBeanManagedTx();
      }
      catch (Throwable throwable)
      {
        throw throwable;
      }
      try
      {
        // The boolean is written as a primitive with writeBoolean rather than as an object.
        msgOutput.writeBoolean(__return);
      }
      catch (IOException ioe)
      {
        throw new MarshalException("error marshalling return", ioe);
      }
      break;
    }
    default: 
      // Any index outside 0–13 ends here. This exception comes from the weblogic.rmi package, not
      // from java.rmi as the others in this method do.
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
    }
    return outboundResponse;
  }
  
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so invoke can call it
   * inside expressions. Because the result is an Error, it escapes the ClassNotFoundException
   * handlers in invoke, which only catch failures from readObject.
   */
  static Class loadClass(String className)
  {
    try
    {
      // Class.forName uses the class loader of this class, so the named types must be visible to
      // it.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

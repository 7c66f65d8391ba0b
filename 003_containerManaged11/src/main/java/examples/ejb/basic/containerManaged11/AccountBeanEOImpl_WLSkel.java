/*
 * Server-side dispatcher for remote calls on an account object. invoke receives a method index,
 * reads any arguments from the request's message input, calls the matching method on the
 * implementation behind the server reference, and writes the result to the response's message
 * output. Indices 0, 1 and 6 to 9 go to the entity object interface (identity check, primary key,
 * home, handle, remove, set key), while 2 to 5 go to the Account business methods. Class objects
 * needed for typed reads and writes are loaded by name and cached in static fields.
 */
package examples.ejb.basic.containerManaged11;

public final class AccountBeanEOImpl_WLSkel
  extends weblogic.rmi.internal.Skeleton
{
  private static final boolean verbose_methods = false;
  final static int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Hands the constant WEBLOGIC_TEMPLATE_VERSION to the Skeleton superclass.
   */
  protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }
    
  public weblogic.rmi.spi.OutboundResponse
  invoke(weblogic.rmi.internal.ServerReference ref, int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response)
    throws Throwable
  {


    // Each index maps to exactly one call, so changing a case's number changes which operation a
    // remote request with that index runs.
    switch (methodIndex) {
    case 0: {
      
      java.io.DataOutput out0 = response.getMsgOutput();
      weblogic.rmi.spi.MsgInput in0 = request.getMsgInput();        

      javax.ejb.EJBObject obj;
      try {
        // The cache field is filled on first use, and a null means the class is not yet loaded.
        // Read failures become an UnmarshalException, while the write failures below become a
        // MarshalException, so the caller can tell which direction failed.
        obj = (javax.ejb.EJBObject)in0.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));      
      } catch (java.io.IOException ioe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
      } catch (java.lang.ClassNotFoundException cnf) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments" , cnf);
      }

      // Exceptions from the implementation are not caught here; they leave invoke through its
      // throws Throwable clause.
      boolean __return = ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).isIdentical(obj);
      try {
        out0.writeBoolean(__return);
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }
      
      break;
    }
    case 1: {
      
      weblogic.rmi.spi.MsgOutput out1 = response.getMsgOutput();
   
      java.lang.Object __return = ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).getPrimaryKey();
      try {
        out1.writeObject(__return, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }
      
      break;
    }
    case 2: {
      
      weblogic.rmi.spi.MsgOutput out2 = response.getMsgOutput();

      java.lang.String __return = ((examples.ejb.basic.containerManaged11.Account)ref.getImplementation()).accountType();
      try {
        out2.writeObject(__return, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }

      break;
    }
    case 3: {
      
      java.io.DataOutput out3 = response.getMsgOutput();
   
      double __return = ((examples.ejb.basic.containerManaged11.Account)ref.getImplementation()).balance();
      try {
        out3.writeDouble(__return);
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }
      
      break;
    }
    case 4: {
      
      java.io.DataOutput out4 = response.getMsgOutput();
      java.io.DataInput in4 = request.getMsgInput();        

      double p0;
      try {
        // The argument is read as a raw double, so the request for index 4 must carry exactly one
        // double.
        p0 = in4.readDouble();      
      } catch (java.io.IOException ioe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
      }

      double __return = ((examples.ejb.basic.containerManaged11.Account)ref.getImplementation()).deposit(p0);
      try {
        out4.writeDouble(__return);
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }
      
      break;
    }
    case 5: {
      
      java.io.DataOutput out5 = response.getMsgOutput();
      java.io.DataInput in5 = request.getMsgInput();        

      double p0;
      try {
        p0 = in5.readDouble();      
      } catch (java.io.IOException ioe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
      }

      // A ProcessingErrorException from withdraw propagates out of invoke before writeDouble, so
      // no result is written.
      double __return = ((examples.ejb.basic.containerManaged11.Account)ref.getImplementation()).withdraw(p0);
      try {
        out5.writeDouble(__return);
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }
      
      break;
    }
    case 6: {
      
      weblogic.rmi.spi.MsgOutput out6 = response.getMsgOutput();

      javax.ejb.EJBHome __return = ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).getEJBHome();
      try {
        out6.writeObject(__return, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }

      break;
    }
    case 7: {
      
      weblogic.rmi.spi.MsgOutput out7 = response.getMsgOutput();

      javax.ejb.Handle __return = ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).getHandle();
      try {
        out7.writeObject(__return, handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
      } catch (java.io.IOException ioe) {
        throw new java.rmi.MarshalException("error marshalling return", ioe);
      }

      break;
    }
    // remove returns nothing, so nothing is written to the response.
    case 8:

      ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).remove();
      break;
    // Reads the key as any Object and passes it to setPrimaryKey; as with remove, nothing is
    // written back.
    case 9: {
      
      weblogic.rmi.spi.MsgInput in9 = request.getMsgInput();        

      java.lang.Object p0;
      try {
        p0 = in9.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));      
      } catch (java.io.IOException ioe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
      } catch (java.lang.ClassNotFoundException cnf) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments" , cnf);
      }

      ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)ref.getImplementation()).setPrimaryKey(p0);
      break;
    }
    default:

      // Any other index fails as an UnmarshalException that names the method through methodInfo.
      throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(methodIndex)+"] out of range");

    }
    // The same response object is returned, carrying whatever the chosen case wrote.
    return response;
  
   }

  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String s) {
    // A missing class becomes an Error, which the IOException and ClassNotFoundException handlers
    // around readObject do not catch.
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {     
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Per-class caches shared by all invocations; concurrent first uses may each call Class.forName,
   * which yields the same Class object.
   */
  static Class ejbObjectClass;
  static Class objectClass;
  static Class stringClass;
  static Class ejbHomeClass;
  static Class handleClass;
}

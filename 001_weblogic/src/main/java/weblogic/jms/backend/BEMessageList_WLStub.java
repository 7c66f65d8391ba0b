package weblogic.jms.backend;

/**
 * This is the generated stub for the BEMessageList class
 */
public class BEMessageList_WLStub extends weblogic.rmi.internal.AbstractStub
  implements weblogic.jms.common.MessageListRemote, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{

  /**
   * Method descriptor for the BEMessageList.messages() method
   */
  private static java.lang.reflect.Method messagesMethod;

  
  /**
   * List of method descriptors for the BEMessageList class
   */
  private static java.lang.reflect.Method[] methods;
      
  /**
   * Synchronizer for deferred calculation of method description.
   */
  private static volatile java.lang.Object lock = new java.lang.Object();
  
  /**
   * Flag for initialization state.
   */
  private static volatile boolean initialized = false;
  
  private static final boolean verbose_methods = false;

  static {
    // Runs while messagesMethod is still null; ensureInitialized fills the slot later.
    methods = new java.lang.reflect.Method[]{messagesMethod };
  }

  public BEMessageList_WLStub() {
    ensureInitialized();
  }

  public BEMessageList_WLStub(weblogic.rmi.extensions.server.RemoteReference ror) throws java.rmi.RemoteException {
    super(ror);
    ensureInitialized();
  }

  
  private static void ensureInitialized() {
    if (initialized) return;
    try {
      synchronized(lock) {
        if (initialized) return;
    
      // The descriptor comes from the MessageListRemote interface.
      messagesMethod = (messageListRemoteClass != null ?
             messageListRemoteClass : (messageListRemoteClass = loadClass("weblogic.jms.common.MessageListRemote"))).getMethod("messages",new java.lang.Class[]{});
      methods[0] = messagesMethod;
        initialized = true;
      }
    }
    catch(java.lang.NoSuchMethodException nsm) {
      throw new java.lang.NoSuchMethodError(nsm.toString());
    }
  }


  /**
   * Defines the weblogic stubs this stub supports
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Returns the weblogic template version which this stub supports
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  
  /**
   * Cached weblogic.jms.common.MessageListRemote class, loaded on first use.
   */
  static java.lang.Class messageListRemoteClass;
  /**
   * Cached java.util.Enumeration class, loaded on first use.
   */
  static java.lang.Class enumerationClass;


           
  /**
   * Implementations of BEMessageList's methods
   */
  /**
   * Delegates to a remote instance of BEMessageList
   * 
   */
  public java.util.Enumeration messages() throws javax.jms.JMSException, java.rmi.RemoteException {
    weblogic.rmi.spi.InboundResponse response = null;
    javax.transaction.Transaction transaction = null;
    try {
      // The caller's transaction is suspended for the remote call and resumed in the finally
      // block, even when the call fails.
      transaction = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();
        
      // Construct request and marshal parameters
      weblogic.rmi.spi.OutboundRequest request = null;
                
      try {
        // Index 0 must match the skeleton's only case.
        request = ror.getOutboundRequest(messagesMethod, 0);
      }
      catch (java.rmi.RemoteException e) {
        throw e;
      }
      catch (java.io.IOException ex) {
        throw new java.rmi.MarshalException("error marshalling arguments", ex);
      }
                
      // Send the request and get a response
      response = request.sendReceive();
      // Unmarshal the response
      java.util.Enumeration _ret;
      try {
        weblogic.rmi.spi.MsgInput in = response.getMsgInput();
        // The Enumeration class passed here matches the type the skeleton writes.
        _ret = (java.util.Enumeration)in.readObject((enumerationClass != null ?
                    enumerationClass : (enumerationClass = loadClass("java.util.Enumeration"))));
      }
      catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException( "Unmarshalling return", ex);
      }
      catch(java.lang.ClassNotFoundException ex) {
        throw new java.rmi.UnmarshalException( "Unmarshalling return", ex);
      }

      return _ret;
            
    }
    catch(java.lang.Throwable ex2) {
      if(ex2 instanceof java.lang.Error) {
        throw (java.lang.Error)ex2;
      }
      if(ex2 instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)ex2;
      }
      // Lookup exception in the current method for proper declaration...
      if(ex2 instanceof javax.jms.JMSException) {
        throw (javax.jms.JMSException)ex2;
      }
      if(ex2 instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)ex2;
      }
      throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception) ex2);
    }
    finally {
      try {
        if (response != null) response.close();
      }
      catch(java.io.IOException ex) {}
      finally {
        // The nested finally resumes the transaction even if closing the response throws an
        // unchecked exception.
        weblogic.transaction.TxHelper.getTransactionManager().forceResume(transaction);
      }
    }

  }

  public java.lang.reflect.Method[] wl_getMethods() {
    ensureInitialized();
    return methods;
  }

  static java.lang.Class loadClass(String dotted) {
    try {
      return java.lang.Class.forName(dotted);
    }
    catch(ClassNotFoundException nfe) {
      throw new java.lang.NoClassDefFoundError(nfe.getMessage());
    }
  }
}

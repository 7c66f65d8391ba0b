package weblogic.jms.backend;

/**
 * This is the generated stub for the BEMessageListEnumerator class
 */
public class BEMessageListEnumerator_WLStub extends weblogic.rmi.internal.AbstractStub
  implements weblogic.jms.backend.RemoteEnumeration, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{

  /**
   * Method descriptor for the BEMessageListEnumerator.hasMoreElements() method
   */
  private static java.lang.reflect.Method hasMoreElementsMethod;

  
  /**
   * Method descriptor for the BEMessageListEnumerator.nextElement() method
   */
  private static java.lang.reflect.Method nextElementMethod;

  
  /**
   * List of method descriptors for the BEMessageListEnumerator class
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
    // This runs while the Method fields are still null, so the slots stay null until
    // ensureInitialized fills them.
    methods = new java.lang.reflect.Method[]{hasMoreElementsMethod , nextElementMethod };
  }

  public BEMessageListEnumerator_WLStub() {
    ensureInitialized();
  }

  public BEMessageListEnumerator_WLStub(weblogic.rmi.extensions.server.RemoteReference ror) throws java.rmi.RemoteException {
    super(ror);
    ensureInitialized();
  }

  
  private static void ensureInitialized() {
    if (initialized) return;
    try {
      synchronized(lock) {
        // The lookups run under the lock and the flag is set after them, so only one thread does
        // the lookups.
        if (initialized) return;
    
      // Descriptors are taken from java.util.Enumeration, the interface the remote calls are made
      // through.
      hasMoreElementsMethod = (enumerationClass != null ?
             enumerationClass : (enumerationClass = loadClass("java.util.Enumeration"))).getMethod("hasMoreElements",new java.lang.Class[]{});
      methods[0] = hasMoreElementsMethod;
      nextElementMethod = (enumerationClass != null ?
             enumerationClass : (enumerationClass = loadClass("java.util.Enumeration"))).getMethod("nextElement",new java.lang.Class[]{});
      methods[1] = nextElementMethod;
        initialized = true;
      }
    }
    catch(java.lang.NoSuchMethodException nsm) {
      // Enumeration methods declare no checked exceptions, so a failed lookup becomes an Error.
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
   * Cached java.util.Enumeration class, loaded on first use.
   */
  static java.lang.Class enumerationClass;
  /**
   * Cached java.lang.Object class, loaded on first use.
   */
  static java.lang.Class objectClass;


           
  /**
   * Implementations of BEMessageListEnumerator's methods
   */
  /**
   * Delegates to a remote instance of BEMessageListEnumerator
   * 
   */
  public boolean hasMoreElements() {
    weblogic.rmi.spi.InboundResponse response = null;
    try {
        
      // Construct request and marshal parameters
      weblogic.rmi.spi.OutboundRequest request = null;
                
      try {
        // The second argument is the method index the skeleton switches on, and it must stay 0
        // here.
        request = ror.getOutboundRequest(hasMoreElementsMethod, 0);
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
      boolean _ret;
      try {
        java.io.DataInput in = (java.io.DataInput)response.getMsgInput();
        // Matches the skeleton's writeBoolean.
        _ret = in.readBoolean();
      }
      catch(java.io.IOException ex) {
        throw new java.rmi.UnmarshalException( "Unmarshalling return", ex);
      }

      return _ret;
            
    }
    catch(java.lang.Throwable ex2) {
      //  no exceptions on the get method so rethrow
      if(ex2 instanceof java.lang.Error) {
        throw (java.lang.Error)ex2;
      }
      if(ex2 instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)ex2;
      }
      // Enumeration methods declare no checked exceptions, so checked failures such as
      // RemoteException are wrapped in a runtime exception.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", ex2);
    }
    finally {
      try {
        // Close failures are ignored so they cannot replace the result or the original exception.
        if (response != null) response.close();
      }
      catch(java.io.IOException ex) {}
    }

  }
  /**
   * Delegates to a remote instance of BEMessageListEnumerator
   * 
   */
  public Object nextElement() {
    weblogic.rmi.spi.InboundResponse response = null;
    try {
        
      // Construct request and marshal parameters
      weblogic.rmi.spi.OutboundRequest request = null;
                
      try {
        // Index 1 must match the skeleton's nextElement case.
        request = ror.getOutboundRequest(nextElementMethod, 1);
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
      Object _ret;
      try {
        weblogic.rmi.spi.MsgInput in = response.getMsgInput();
        // Read as declared type Object, matching the skeleton's writeObject.
        _ret = in.readObject((objectClass != null ?
                    objectClass : (objectClass = loadClass("java.lang.Object"))));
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
      //  no exceptions on the get method so rethrow
      if(ex2 instanceof java.lang.Error) {
        throw (java.lang.Error)ex2;
      }
      if(ex2 instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)ex2;
      }
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", ex2);
    }
    finally {
      try {
        if (response != null) response.close();
      }
      catch(java.io.IOException ex) {}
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

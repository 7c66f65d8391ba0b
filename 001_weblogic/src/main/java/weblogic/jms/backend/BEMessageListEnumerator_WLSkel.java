/*
 * Serves remote calls on an enumerator by dispatching on the method index the client stub sends.
 * Index 0 runs hasMoreElements and writes a boolean, and index 1 runs nextElement and writes the
 * object with declared type Object. Any other index raises UnmarshalException.
 */
package weblogic.jms.backend;

/**
 * This is the generated skeleton for the BEMessageListEnumerator class
 */
public final class BEMessageListEnumerator_WLSkel extends weblogic.rmi.internal.Skeleton {

  private static final boolean verbose_methods = false;

  /**
   * Defines the weblogic stubs this skeleton supports
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }


  /**
   * Cached java.lang.Object class, loaded on first use.
   */
  static java.lang.Class objectClass;


  /**
   * Calls methods on the BEMessageListEnumerator instance
   */
  public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ref, int methodIndex,
         weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response) throws Throwable {

    switch (methodIndex) {
    case 0:
      {
        java.io.DataOutput msg_output = response.getMsgOutput();
        boolean _result = ((weblogic.jms.backend.RemoteEnumeration)ref.getImplementation()).hasMoreElements();
        // The transaction context is associated with the response after the call returns and
        // before the result is marshalled.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request,response);
        try {
          msg_output.writeBoolean(_result);
        }
        catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return",ex);
        }
        }
      break; 
    case 1:
      {
        weblogic.rmi.spi.MsgOutput msg_output = response.getMsgOutput();
        Object _result = ((weblogic.jms.backend.RemoteEnumeration)ref.getImplementation()).nextElement();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request,response);
        try {
          // The Object class is looked up on first use and cached in a static field, and
          // concurrent first calls may each load it.
          msg_output.writeObject(_result,(objectClass != null ?
                                  objectClass : (objectClass = loadClass("java.lang.Object"))));
        }
        catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return",ex);
        }
        }
      break; 
    default:
      throw new weblogic.rmi.UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(methodIndex)).append("] out of range").toString());
    }

    return response;

  }

  /**
   * A missing class becomes NoClassDefFoundError, an unchecked error, so callers need no checked
   * handling for it.
   */
  static Class loadClass(String dotted) {
    try {
      return java.lang.Class.forName(dotted);
    }
    catch(ClassNotFoundException nfe) {
      throw new java.lang.NoClassDefFoundError(nfe.getMessage());
    }
  }
}

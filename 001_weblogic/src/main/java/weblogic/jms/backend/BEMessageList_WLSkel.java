/*
 * Serves remote calls on a message list. Index 0, the only one handled, calls messages on the
 * implementation and writes the returned Enumeration with that declared type, whose class is
 * loaded once and cached. Any other index raises UnmarshalException.
 */
package weblogic.jms.backend;

/**
 * This is the generated skeleton for the BEMessageList class
 */
public final class BEMessageList_WLSkel extends weblogic.rmi.internal.Skeleton {

  private static final boolean verbose_methods = false;

  /**
   * Defines the weblogic stubs this skeleton supports
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }


  /**
   * Cached java.util.Enumeration class, loaded on first use.
   */
  static java.lang.Class enumerationClass;


  /**
   * Calls methods on the BEMessageList instance
   */
  public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ref, int methodIndex,
         weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response) throws Throwable {

    switch (methodIndex) {
    case 0:
      {
        weblogic.rmi.spi.MsgOutput msg_output = response.getMsgOutput();
        java.util.Enumeration _result = ((weblogic.jms.common.MessageListRemote)ref.getImplementation()).messages();
        // Runs after messages returns and before marshalling, so an exception from messages skips
        // it.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request,response);
        try {
          msg_output.writeObject(_result,(enumerationClass != null ?
                                  enumerationClass : (enumerationClass = loadClass("java.util.Enumeration"))));
        }
        catch(java.io.IOException ex) {
          // A write failure surfaces as MarshalException with the IOException as its cause.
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
   * ClassNotFoundException becomes the unchecked NoClassDefFoundError, so the lazy lookups in
   * invoke need no checked handling.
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

/*
 * Receives the three callback calls on the server side of the remote link. invoke picks the call
 * by its method index and reads that call's arguments from the request stream in the order the
 * matching stub wrote them. It then passes them to the JMSCallbackRemote implementation held by
 * the server reference. The numbering must match JMSCallback_WLStub: pushEnvelope is 0, the
 * one-argument pushException is 1 and the three-argument pushException is 2. The argument classes
 * are loaded by name once and kept in static fields shared by all calls.
 */
package weblogic.jms.client;

public final class JMSCallback_WLSkel
  extends weblogic.rmi.internal.Skeleton
{

  static private final boolean verbose_methods=false;
  static final int WEBLOGIC_TEMPLATE_VERSION=4;
  protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

  // Constructor
  public JMSCallback_WLSkel() {
    super();
  }

  public weblogic.rmi.spi.OutboundResponse invoke(
    weblogic.rmi.internal.ServerReference sref,
    int methodIndex,
    weblogic.rmi.spi.InboundRequest request,
    weblogic.rmi.spi.OutboundResponse response)
    throws Throwable
  {

    // All argument slots are declared up front so that each case fills only its own; a slot that a
    // case does not read stays null.
    weblogic.jms.common.JMSEnvelope arg0 = null;
    javax.jms.JMSException arg1 = null;
    weblogic.jms.common.JMSID arg2 = null;
    weblogic.jms.common.JMSID arg3 = null;
    javax.jms.JMSException arg4 = null;

    switch (methodIndex) {
    case 0:
      // Get arguments from request
      weblogic.rmi.spi.MsgInput in0 = request.getMsgInput();
      try {
        // The first call loads JMSEnvelope by name and caches it in jmsEnvelopeClass; later calls
        // reuse the cached class.
        arg0 = ((weblogic.jms.common.JMSEnvelope)
          in0.readObject(jmsEnvelopeClass != null ?
                       jmsEnvelopeClass : (jmsEnvelopeClass =
                       classForName("weblogic.jms.common.JMSEnvelope"))));
      } catch (java.io.IOException in_ex) {
        // Any stream failure while reading arguments reaches the caller as an UnmarshalException,
        // before the implementation is called at all.
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", in_ex);
      } catch (ClassNotFoundException cnfe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
      } // end try


      JMSCallbackRemote remoteDelegate0 =
            (JMSCallbackRemote) sref.getImplementation();

      // Make actual implementation method call
      remoteDelegate0.pushEnvelope(arg0);

      // Associate tx context, if present
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

      break;
    case 1:
      // Get arguments from request
      weblogic.rmi.spi.MsgInput in1 = request.getMsgInput();
      try {
        arg1 = ((javax.jms.JMSException)
          in1.readObject(jmsExceptionClass != null ?
                       jmsExceptionClass : (jmsExceptionClass =
                       classForName("javax.jms.JMSException"))));
      } catch (java.io.IOException in_ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", in_ex);
      } catch (ClassNotFoundException cnfe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
      } // end try


      JMSCallbackRemote remoteDelegate1 =
            (JMSCallbackRemote) sref.getImplementation();

      // Make actual implementation method call
      remoteDelegate1.pushException(arg1);

      // Associate tx context, if present
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

      break;
    case 2:
      // Get arguments from request
      weblogic.rmi.spi.MsgInput in2 = request.getMsgInput();
      try {
        // The two ids and the exception must be read in the stub's write order: session id,
        // consumer id, exception. Swapping the two reads would hand the session id to the consumer
        // parameter, since both share one declared class.
        arg2 = ((weblogic.jms.common.JMSID)
          in2.readObject(jmsIdClass != null ?
                       jmsIdClass : (jmsIdClass =
                       classForName("weblogic.jms.common.JMSID"))));
        arg3 = ((weblogic.jms.common.JMSID)
          in2.readObject(jmsIdClass != null ?
                       jmsIdClass : (jmsIdClass =
                       classForName("weblogic.jms.common.JMSID"))));
        arg4 = ((javax.jms.JMSException)
          in2.readObject(jmsExceptionClass != null ?
                       jmsExceptionClass : (jmsExceptionClass =
                       classForName("javax.jms.JMSException"))));
      } catch (java.io.IOException in_ex) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", in_ex);
      } catch (ClassNotFoundException cnfe) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
      } // end try


      JMSCallbackRemote remoteDelegate2 =
            (JMSCallbackRemote) sref.getImplementation();

      // Make actual implementation method call
      remoteDelegate2.pushException(arg2, arg3, arg4);

      // Associate tx context, if present
      weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

      break;
    default:
	    // An index outside 0 to 2 means the two ends disagree on the method numbering, so the call
	    // is refused without touching the implementation.
	    throw new weblogic.rmi.UnmarshalException("Method identifier ["+
		    methodInfo(methodIndex)+ "] out of range");
    } /* END switch */

    // All three calls are one-way and return nothing, so the response goes back with no result
    // written to it.
    return response;
  } //INVOKE


  static Class jmsEnvelopeClass;
  static Class jmsExceptionClass;
  static Class jmsIdClass;
  static Class classForName(String pClassName) {
    try {
      // A missing class becomes a NoClassDefFoundError, which is an Error. invoke's
      // ClassNotFoundException handlers therefore never catch it; they only see failures raised by
      // readObject.
      return Class.forName(pClassName);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    } /* END try */
  } // CLASS FOR NAME

} // END CLASS

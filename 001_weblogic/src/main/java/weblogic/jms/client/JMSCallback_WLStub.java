/*
 * Sends the three JMSCallbackRemote calls to the remote side as one-way requests. Each method
 * suspends the caller's transaction and opens an outbound request tagged with its Method object
 * and a fixed index. It writes its arguments in order, sends without waiting for a reply, and
 * resumes the transaction afterwards. The Method objects are looked up by reflection once, under a
 * static lock, and shared by every stub instance; both constructors and wl_getMethods trigger that
 * lookup. The indices 0, 1 and 2 and the argument order must agree with JMSCallback_WLSkel.invoke,
 * which dispatches on the same numbers.
 */
package weblogic.jms.client;

public class JMSCallback_WLStub
  extends weblogic.rmi.internal.AbstractStub
  implements JMSCallbackRemote, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{

  static private java.lang.reflect.Method pushEnvelopeMethod;
  static private java.lang.reflect.Method pushExceptionMethod;
  static private java.lang.reflect.Method pushExceptionWithIdsMethod;
/**
 * The initializer copies the Method fields while they are still null, so this array starts as
 * three nulls. ensureInitialized stores each looked-up Method into its slot as well as into its
 * field.
 */
private static java.lang.reflect.Method methods[]=
    { pushEnvelopeMethod,pushExceptionMethod,pushExceptionWithIdsMethod};
  static private volatile Object lock = new Object();
  /**
   * Volatile so that the unlocked first check in ensureInitialized reads true only after another
   * thread has finished filling all three Method fields and array slots.
   */
  static private volatile boolean initialized=false;

// begin verbose-only
  static  private final boolean verbose_methods=false;
// end verbose-only

  static private final int WEBLOGIC_TEMPLATE_VERSION=4;

  public JMSCallback_WLStub () {
    super();
    // The lookup runs here so every stub has its Method objects ready before any push method uses
    // them.
    ensureInitialized();
  }

  /**
   * Creates a stub for the specified remote reference.
   */
  public JMSCallback_WLStub (weblogic.rmi.extensions.server.RemoteReference ror) throws java.rmi.RemoteException {
    super(ror);
    ensureInitialized();
  }


  private static void ensureInitialized() {
    // Fast path without the lock. The second check inside the lock stops two threads that both
    // read false from repeating the lookup.
    if (initialized) return;
    try {
    synchronized(lock) {
    if (initialized) return;

    // getMethod is given the exact parameter types, and that is what tells the one-argument and
    // three-argument pushException overloads apart.
    pushEnvelopeMethod=
      (jmsCallbackRemoteClass != null ?
        jmsCallbackRemoteClass :
        (jmsCallbackRemoteClass=classForName("weblogic.jms.client.JMSCallbackRemote"))).getMethod(
        "pushEnvelope",
        new java.lang.Class[] { jmsEnvelopeClass != null ?
                         jmsEnvelopeClass : (jmsEnvelopeClass =
                         classForName("weblogic.jms.common.JMSEnvelope")) } );

    methods[0] = pushEnvelopeMethod;
    pushExceptionMethod=
      (jmsCallbackRemoteClass != null ?
        jmsCallbackRemoteClass :
        (jmsCallbackRemoteClass=classForName("weblogic.jms.client.JMSCallbackRemote"))).getMethod(
        "pushException",
        new java.lang.Class[] { jmsExceptionClass != null ?
                         jmsExceptionClass : (jmsExceptionClass =
                         classForName("javax.jms.JMSException")) } );

    methods[1] = pushExceptionMethod;
    pushExceptionWithIdsMethod=
      (jmsCallbackRemoteClass != null ?
        jmsCallbackRemoteClass :
        (jmsCallbackRemoteClass=classForName("weblogic.jms.client.JMSCallbackRemote"))).getMethod(
        "pushException",
        new java.lang.Class[] { jmsIdClass != null ?
                         jmsIdClass : (jmsIdClass =
                         classForName("weblogic.jms.common.JMSID")), jmsIdClass != null ?
                         jmsIdClass : (jmsIdClass =
                         classForName("weblogic.jms.common.JMSID")), jmsExceptionClass != null ?
                         jmsExceptionClass : (jmsExceptionClass =
                         classForName("javax.jms.JMSException")) } );

    methods[2] = pushExceptionWithIdsMethod;
    // Set only after all three lookups succeed. If one throws, the flag stays false and the next
    // call retries the whole lookup.
    initialized=true;
    } // END synchronized (lock)
    } catch (NoSuchMethodException nsme) {
      // A signature this stub expects is absent from JMSCallbackRemote; this surfaces as an Error
      // rather than a checked exception.
      throw new NoSuchMethodError(nsme.toString());
    } // END try

  } // END ensureInitialized

  /**
   * Get the template version that this Stub was compiled with
   */
  protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }


/*
 * Implementations of JMSCallbackRemote
 */
public void pushEnvelope (weblogic.jms.common.JMSEnvelope env)
 throws java.rmi.RemoteException {
  javax.transaction.Transaction current = null;

  // Everything up to the matching finally runs with the caller's transaction suspended. That
  // finally hands back whatever forceSuspend returned, whether the send succeeded or threw.
  try {
    // Suspend the current transaction, if any, before performing the remote
    // method call.
    current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();

        weblogic.rmi.spi.OutboundRequest request = null;
        weblogic.rmi.spi.MsgOutput out = null;

        Object result1 = null;
        weblogic.rmi.spi.InboundResponse response = null;

        try {

          // Get a stream to send info to the remote side
          try {
            // Index 0 is the number the skeleton's switch maps to pushEnvelope. Changing it here
            // without changing the skeleton would route the envelope to another method.
            request = ror.getOutboundRequest(pushEnvelopeMethod, 0);

            out = request.getMsgOutput();

          // The inner handlers cover failures while writing the argument; the outer ones cover
          // failures while obtaining the request or its output stream. In both cases an
          // IOException becomes a MarshalException and a RemoteException passes through unchanged.
          try {
            // Write the arguments to the request output
            out.writeObject(env, jmsEnvelopeClass != null ?
                         jmsEnvelopeClass : (jmsEnvelopeClass =
                         classForName("weblogic.jms.common.JMSEnvelope")));


          } catch (java.rmi.RemoteException out_rex) {
            throw out_rex;
          } catch (java.io.IOException out_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", out_ex);
          } // end try

          }
          catch (java.rmi.RemoteException invoke_ex) {
            throw invoke_ex;
          }
          catch (java.io.IOException invoke_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", invoke_ex);
          } // end try

          // Sends the request without waiting for a reply; the method has no value to return.
          request.sendOneWay();


    // No value to extract

  } catch (java.lang.Throwable x) {
    // Errors, runtime exceptions and RemoteExceptions are rethrown as they are. Any other checked
    // exception is wrapped in UnexpectedException, a RemoteException, so the method keeps to its
    // throws clause.
    if (x instanceof java.lang.Error) {
      throw (java.lang.Error) x;
    } else if (x instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException) x;
    } else if (x instanceof java.rmi.RemoteException) {
      throw (java.rmi.RemoteException) x;
    } else {
      throw new java.rmi.UnexpectedException( "Undeclared checked exception", (Exception) x);
    } // end if
  } finally {

    try {
      if (response != null) {
        response.close();
      } // end if
    } catch (java.io.IOException ignore) {
    } // end try
  } // end try


  } finally {
    weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
  } // end try

 } // END pushEnvelope

/**
 * Same flow as pushEnvelope, with index 1 and the exception as the only argument.
 */
public void pushException (javax.jms.JMSException exception)
 throws java.rmi.RemoteException {
  javax.transaction.Transaction current = null;

  try {
    // Suspend the current transaction, if any, before performing the remote
    // method call.
    current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();

        weblogic.rmi.spi.OutboundRequest request = null;
        weblogic.rmi.spi.MsgOutput out = null;

        Object result2 = null;
        weblogic.rmi.spi.InboundResponse response = null;

        try {

          // Get a stream to send info to the remote side
          try {
            // Index 1 selects the connection-level pushException in the skeleton.
            request = ror.getOutboundRequest(pushExceptionMethod, 1);

            out = request.getMsgOutput();

          try {
            // Write the arguments to the request output
            out.writeObject(exception, jmsExceptionClass != null ?
                         jmsExceptionClass : (jmsExceptionClass =
                         classForName("javax.jms.JMSException")));


          } catch (java.rmi.RemoteException out_rex) {
            throw out_rex;
          } catch (java.io.IOException out_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", out_ex);
          } // end try

          }
          catch (java.rmi.RemoteException invoke_ex) {
            throw invoke_ex;
          }
          catch (java.io.IOException invoke_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", invoke_ex);
          } // end try

          request.sendOneWay();


    // No value to extract

  } catch (java.lang.Throwable x) {
    if (x instanceof java.lang.Error) {
      throw (java.lang.Error) x;
    } else if (x instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException) x;
    } else if (x instanceof java.rmi.RemoteException) {
      throw (java.rmi.RemoteException) x;
    } else {
      throw new java.rmi.UnexpectedException( "Undeclared checked exception", (Exception) x);
    } // end if
  } finally {

    try {
      if (response != null) {
        response.close();
      } // end if
    } catch (java.io.IOException ignore) {
    } // end try
  } // end try


  } finally {
    weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
  } // end try

 } // END pushException

/**
 * Same flow again with index 2, sending all three arguments in one request.
 */
public void pushException (weblogic.jms.common.JMSID sessionId, weblogic.jms.common.JMSID consumerId, javax.jms.JMSException exception)
 throws java.rmi.RemoteException {
  javax.transaction.Transaction current = null;

  try {
    // Suspend the current transaction, if any, before performing the remote
    // method call.
    current = weblogic.transaction.TxHelper.getTransactionManager().forceSuspend();

        weblogic.rmi.spi.OutboundRequest request = null;
        weblogic.rmi.spi.MsgOutput out = null;

        Object result3 = null;
        weblogic.rmi.spi.InboundResponse response = null;

        try {

          // Get a stream to send info to the remote side
          try {
            request = ror.getOutboundRequest(pushExceptionWithIdsMethod, 2);

            out = request.getMsgOutput();

          // Written as session id, consumer id, exception, and the skeleton reads them back in
          // this order. Both ids are written with JMSID as their declared class, so only their
          // order tells them apart.
          try {
            // Write the arguments to the request output
              out.writeObject(sessionId, jmsIdClass != null ?
                         jmsIdClass : (jmsIdClass =
                         classForName("weblogic.jms.common.JMSID")));
              out.writeObject(consumerId, jmsIdClass != null ?
                         jmsIdClass : (jmsIdClass =
                         classForName("weblogic.jms.common.JMSID")));
              out.writeObject(exception, jmsExceptionClass != null ?
                         jmsExceptionClass : (jmsExceptionClass =
                         classForName("javax.jms.JMSException")));


          } catch (java.rmi.RemoteException out_rex) {
            throw out_rex;
          } catch (java.io.IOException out_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", out_ex);
          } // end try

          }
          catch (java.rmi.RemoteException invoke_ex) {
            throw invoke_ex;
          }
          catch (java.io.IOException invoke_ex) {
            throw new java.rmi.MarshalException("error marshalling arguments", invoke_ex);
          } // end try

          request.sendOneWay();


    // No value to extract

  } catch (java.lang.Throwable x) {
    if (x instanceof java.lang.Error) {
      throw (java.lang.Error) x;
    } else if (x instanceof java.lang.RuntimeException) {
      throw (java.lang.RuntimeException) x;
    } else if (x instanceof java.rmi.RemoteException) {
      throw (java.rmi.RemoteException) x;
    } else {
      throw new java.rmi.UnexpectedException( "Undeclared checked exception", (Exception) x);
    } // end if
  } finally {

    try {
      if (response != null) {
        response.close();
      } // end if
    } catch (java.io.IOException ignore) {
    } // end try
  } // end try


  } finally {
    weblogic.transaction.TxHelper.getTransactionManager().forceResume(current);
  } // end try

 } // END pushException




  /**
   * Get an array of java.lang.reflect.Methods for all of the methods
   * in this stub.
   */
  public java.lang.reflect.Method[] wl_getMethods() {
    ensureInitialized();
    // Returns the shared static array itself, so every caller sees the same three entries, in
    // index order 0 to 2.
    return methods;
  }

  static Class jmsCallbackRemoteClass;
  static Class jmsEnvelopeClass;
  static Class jmsExceptionClass;
  static Class jmsIdClass;
  static Class classForName(String pClassName) {
    try {
      // A missing class becomes a NoClassDefFoundError. It escapes the NoSuchMethodException
      // handler in ensureInitialized, and the push methods rethrow it unchanged.
      return Class.forName(pClassName);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    } /* END try */
  } // CLASS FOR NAME

} // END CLASS

/*
 * Client-side proxy that turns each call on the frontend connection interfaces into a remote
 * request through the WebLogic RMI layer. Each stub method asks the inherited remote reference for
 * an outbound request tagged with a java.lang.reflect.Method and that method's slot number. It
 * writes the arguments into the request and sends it; where a value is returned, it reads the
 * value back, and any response is closed afterwards. The Method objects and the shared methods
 * array are filled once per class by ensureInitialized, which both constructors and wl_getMethods
 * call first. Argument and return classes are resolved lazily through loadClass and cached in
 * static fields shared by all instances.
 */
package weblogic.jms.frontend;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.transaction.Transaction;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Implements both the request/response interface and the one-way interface, so one instance serves
 * both kinds of call. Being Externalizable, it needs the public no-argument constructor below, and
 * that constructor still runs the one-time Method lookup. Every stub method follows one shape:
 * open a request, marshal, send, optionally unmarshal, then map failures onto the declared
 * exceptions and close the response.
 */
public class FEConnection_WLStub
  extends AbstractStub
  implements FEConnectionOneWay, FEConnectionRemote, Remote, Externalizable, Stub
{

  // methods
  private static Method getDestinationNameMethod;
  /**
   * Each Method field in this group starts null and is assigned only inside ensureInitialized.
   * Stub methods read these fields when opening a request, and both constructors run
   * ensureInitialized before returning, so instances built through them see populated fields.
   */
  private static Method createDestinationMethod;
  private static Method createTemporaryDestinationMethod;
  private static Method createConsumerMethod;
  private static Method createProducerMethod;
  private static Method createSessionMethod;
  private static Method sendMessageMethod;
  private static Method receiveMessageMethod;
  /**
   * Used by connectionConsumerCreate under slot 8; its parameter list in ensureInitialized is
   * ServerSessionPool, DestinationImpl, boolean, String, int, matching the order the stub writes
   * them.
   */
  private static Method connectionConsumerCreateMethod;
  private static Method serverSessionPoolCreateMethod;
  private static Method browseQueueMethod;
  private static Method closeMethod;
  private static Method connectionConsumerCloseMethod;
  private static Method consumerCloseMethod;
  /**
   * The only Method here resolved against FEConnectionOneWay rather than FEConnectionRemote, which
   * matches the one-way send used by its stub method.
   */
  private static Method consumerIncrementWindowCurrentMethod;
  private static Method consumerSetHasListenerMethod;
  private static Method destroyTemporaryDestinationMethod;
  private static Method producerCloseMethod;
  private static Method removeSubscriberMethod;
  private static Method removeSubscriptionMethod;
  private static Method sessionAcknowledgeMethod;
  private static Method sessionCloseMethod;
  private static Method sessionCommitMethod;
  private static Method sessionRecoverMethod;
  private static Method sessionRollbackMethod;
  private static Method sessionSetHasListenerMethod;
  private static Method setClientIDMethod;
  private static Method startMethod;
  private static Method stopMethod;
  /**
   * Built during class initialization, while every Method field above is still null, so it starts
   * as 29 null slots. ensureInitialized then writes each slot in place. The slot index equals the
   * number each stub method passes to getOutboundRequest: for example browseQueueMethod is stored
   * at methods[10] and browseQueue sends 10, and stopMethod is at methods[28] with stop sending
   * 28. Reordering this list without updating those numbers would pair a slot number with the
   * wrong operation.
   */
  private static Method[] methods = { getDestinationNameMethod, createDestinationMethod, createTemporaryDestinationMethod, createConsumerMethod, createProducerMethod, createSessionMethod, sendMessageMethod, receiveMessageMethod, connectionConsumerCreateMethod, serverSessionPoolCreateMethod, browseQueueMethod, closeMethod, connectionConsumerCloseMethod, consumerCloseMethod, consumerIncrementWindowCurrentMethod, consumerSetHasListenerMethod, destroyTemporaryDestinationMethod, producerCloseMethod, removeSubscriberMethod, removeSubscriptionMethod, sessionAcknowledgeMethod, sessionCloseMethod, sessionCommitMethod, sessionRecoverMethod, sessionRollbackMethod, sessionSetHasListenerMethod, setClientIDMethod, startMethod, stopMethod };
  /**
   * Monitor for the one-time lookup. Being static, it is shared by all instances, so threads
   * constructing the first stubs at the same moment queue on it and only one performs the lookups.
   */
  private static volatile Object lock = new Object();
  /**
   * Becomes true only after all 29 lookups have succeeded. Because it is volatile, a thread that
   * reads true also sees the Method fields and array slots written before the flag was set, which
   * is what lets ensureInitialized return on the fast path without taking the lock.
   */
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods = false;
  /**
   * Value returned by get_weblogic_template_version; the superclass can compare it against its own
   * expectation.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  // constructors
  public FEConnection_WLStub()
  {
    // The public no-argument constructor that Externalizable requires; it sets up no remote
    // reference itself.
    super();
    // Filling the Method fields here means that every stub method invoked on this instance finds
    // its Method object in place before it opens a request.
    ensureInitialized();
  }

  public FEConnection_WLStub(RemoteReference ror)
      throws RemoteException
  {
    // Passes the reference to AbstractStub; every stub method later opens its requests through the
    // inherited ror field.
    super(ror);
    // If any lookup fails, NoSuchMethodError propagates out of this constructor and no usable stub
    // is produced.
    ensureInitialized();
  }

  // implementations
  public MessageListRemote browseQueue(DestinationImpl p0, String p1)
    throws JMSException, RemoteException
  {
    // Locals are declared ahead of the try so the finally block can still reach the response and
    // close it, whichever path the call takes.
    MessageListRemote _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    // The outer try funnels every failure into one of the declared exception types; the inner
    // tries only separate I/O failures into an argument-marshalling phase and a
    // result-unmarshalling phase.
    try {
      OutboundRequest _wl_request_msg;

      try {
        // Slot 10 is this operation's index in methods and must stay equal to it; the Method
        // object identifies the remote operation being invoked.
        _wl_request_msg =
          ror.getOutboundRequest(browseQueueMethod, 10);
        _wl__out = _wl_request_msg.getMsgOutput();
        // The ternary loads DestinationImpl on first use and stores it in destinationImplClass;
        // later calls, from this or any other stub method, reuse the cached Class. Writes follow
        // parameter order, so this order is the layout of the request body, and swapping the two
        // writes would change what is sent.
        _wl__out.writeObject(p0, destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
        _wl__out.writeObject(p1, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      } catch (RemoteException ex) {
        // RemoteException is a subclass of IOException, so it is caught first and rethrown
        // unchanged rather than being wrapped as a MarshalException.
        throw ex;
      } catch (IOException ex) {
        // Any other write failure becomes MarshalException, itself a RemoteException, which the
        // outer catch later rethrows through its RemoteException branch.
        throw new MarshalException("error marshalling arguments", ex);
      }

      // Blocks until the reply arrives; a failure raised here skips the unmarshalling block and
      // goes straight to the outer catch.
      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // The result is read with its declared class and cast. A truncated stream or a class the
        // local loader cannot find both surface as UnmarshalException.
        _wl__result = (MessageListRemote)_wl__in.readObject(messageListRemoteClass != null ? messageListRemoteClass : (messageListRemoteClass = loadClass("weblogic.jms.common.MessageListRemote")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      // The tests run from broadest unchecked to declared checked types: Error and
      // RuntimeException pass through untouched, then JMSException, then RemoteException. For
      // example a MarshalException from the argument phase fails the first three tests and leaves
      // through the RemoteException branch.
      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        // Any checked exception outside the throws clause is wrapped, so callers only ever see
        // JMSException, RemoteException or unchecked types.
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      // Runs on success and failure alike. The response is closed only once it exists, and an
      // IOException from close is dropped so it cannot replace the value being returned or an
      // exception already propagating.
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 11 with no arguments, so no output stream is fetched and the request body stays
   * empty. The reply carries no value and is only closed.
   */
  public void close()
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(closeMethod, 11);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // A blocking send even though nothing is read back, so this method returns only after the
      // reply has arrived.
      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends p0 under slot 12 and waits for a reply that carries no value; failures follow the same
   * mapping as the other request/response methods.
   */
  public void connectionConsumerClose(JMSID p0)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(connectionConsumerCloseMethod, 12);
        _wl__out = _wl_request_msg.getMsgOutput();
        // Uses the shared jmsidClass cache; the first stub call needing JMSID loads it and later
        // calls reuse it.
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // The reply is held only so the finally block can close it.
      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 8 with five arguments and returns the ConnectionConsumer read from the reply.
   */
  public ConnectionConsumer connectionConsumerCreate(ServerSessionPool p0, DestinationImpl p1, boolean p2, String p3, int p4)
    throws JMSException, RemoteException
  {
    ConnectionConsumer _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(connectionConsumerCreateMethod, 8);
        _wl__out = _wl_request_msg.getMsgOutput();
        // Object arguments go through writeObject with their declared class and primitives through
        // writeBoolean and writeInt, in parameter order p0 to p4: ServerSessionPool,
        // DestinationImpl, boolean, String, int.
        _wl__out.writeObject(p0, serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")));
        _wl__out.writeObject(p1, destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
        _wl__out.writeBoolean(p2);
        _wl__out.writeObject(p3, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        // p4 is written as a raw int, so it never goes through class loading.
        _wl__out.writeInt(p4);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // Only after this returns does the method start reading the result; a failure here leaves
      // _wl__result null and never reaches the return.
      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // The result is read with the ConnectionConsumer interface class; connectionConsumerClass
        // is loaded only at this point, on the first successful call.
        _wl__result = (ConnectionConsumer)_wl__in.readObject(connectionConsumerClass != null ? connectionConsumerClass : (connectionConsumerClass = loadClass("javax.jms.ConnectionConsumer")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      // Returned before finally runs; the response is closed afterwards, and a close failure does
      // not affect the returned value.
      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends three objects under slot 13, two JMSIDs then a JMSMessageId, and waits for a reply that
   * carries no value.
   */
  public void consumerClose(JMSID p0, JMSID p1, JMSMessageId p2)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(consumerCloseMethod, 13);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // The second JMSID reuses the class cached by the previous line's write, so only the first
        // write can trigger loadClass.
        _wl__out.writeObject(p1, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p2, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * The single one-way operation in this class. It uses slot 14 and its Method comes from
   * FEConnectionOneWay. It declares only RemoteException. It also suspends the thread's
   * transaction around the send and does not wait for a reply.
   */
  public void consumerIncrementWindowCurrent(JMSID p0, int p1)
    throws RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

	// Declared outside the try so the outer finally can pass the same value back to forceResume.
	Transaction tmpTx = null;
	try {
	  // Detaches the thread's current transaction before anything is marshalled or sent; the
	  // returned Transaction is kept so it can be restored on exit.
	  tmpTx = TxHelper.getTransactionManager().forceSuspend();
    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(consumerIncrementWindowCurrentMethod, 14);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // p1 is written as a raw int after the JMSID.
        _wl__out.writeInt(p1);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // sendOneWay produces no response, so _wl__result_msg stays null and the inner finally has
      // nothing to close.
      _wl_request_msg.sendOneWay();

    } catch (Throwable e) {
      _wl_local_ex = e;

      // With no JMSException branch, any checked exception other than RemoteException ends up
      // wrapped as UnexpectedException.
      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }
	finally {
		// Runs on every exit, including the exceptions rethrown above, so the suspended
		// transaction is resumed even when marshalling or the send fails.
		TxHelper.getTransactionManager().forceResume(tmpTx);
	}
  }

  /**
   * Sends slot 15 with five arguments mixing objects and primitives, then waits for a reply that
   * carries no value.
   */
  public void consumerSetHasListener(JMSID p0, JMSID p1, boolean p2, long p3, JMSMessageId p4)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(consumerSetHasListenerMethod, 15);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // Primitives are written in place between the objects: p2 as a boolean and p3 as a long,
        // keeping the exact parameter order.
        _wl__out.writeBoolean(p2);
        _wl__out.writeLong(p3);
        _wl__out.writeObject(p4, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 3 with seven arguments and returns the JMSID read from the reply.
   */
  public JMSID createConsumer(JMSID p0, String p1, String p2, DestinationImpl p3, String p4, boolean p5, int p6)
    throws JMSException, RemoteException
  {
    JMSID _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(createConsumerMethod, 3);
        _wl__out = _wl_request_msg.getMsgOutput();
        // Parameter order is JMSID, String, String, DestinationImpl, String, boolean, int. The
        // three String positions p1, p2 and p4 are not adjacent, so each write has to stay on its
        // own line in this order.
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        _wl__out.writeObject(p2, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        _wl__out.writeObject(p3, destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
        _wl__out.writeObject(p4, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        _wl__out.writeBoolean(p5);
        _wl__out.writeInt(p6);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // The same cached jmsidClass serves both the first argument and the return value.
        _wl__result = (JMSID)_wl__in.readObject(jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 1 with a String and an int and returns the DestinationImpl read from the reply.
   */
  public DestinationImpl createDestination(String p0, int p1)
    throws JMSException, RemoteException
  {
    DestinationImpl _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(createDestinationMethod, 1);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        // The int is written directly after the String, matching the createDestination parameter
        // list looked up for slot 1.
        _wl__out.writeInt(p1);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // A null result is possible if the stream carries one; the cast of null succeeds and null
        // is returned.
        _wl__result = (DestinationImpl)_wl__in.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 4 with a JMSID and a DestinationImpl and returns the JMSID read from the reply.
   */
  public JMSID createProducer(JMSID p0, DestinationImpl p1)
    throws JMSException, RemoteException
  {
    JMSID _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(createProducerMethod, 4);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        _wl__result = (JMSID)_wl__in.readObject(jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 5 with only primitive arguments, so marshalling loads no classes; JMSID is loaded
   * at the earliest when reading the reply.
   */
  public JMSID createSession(boolean p0, int p1)
    throws JMSException, RemoteException
  {
    JMSID _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(createSessionMethod, 5);
        _wl__out = _wl_request_msg.getMsgOutput();
        // p0 goes out as a boolean and p1 as an int, in that order.
        _wl__out.writeBoolean(p0);
        _wl__out.writeInt(p1);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        _wl__result = (JMSID)_wl__in.readObject(jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 2 with a single int and returns the DestinationImpl read from the reply.
   */
  public DestinationImpl createTemporaryDestination(int p0)
    throws JMSException, RemoteException
  {
    DestinationImpl _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(createTemporaryDestinationMethod, 2);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeInt(p0);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        _wl__result = (DestinationImpl)_wl__in.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 16 with a JMSServerId followed by a JMSID and waits for a reply that carries no
   * value.
   */
  public void destroyTemporaryDestination(JMSServerId p0, JMSID p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(destroyTemporaryDestinationMethod, 16);
        _wl__out = _wl_request_msg.getMsgOutput();
        // jmsServerIdClass is shared with serverSessionPoolCreate; whichever runs first loads it.
        _wl__out.writeObject(p0, jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")));
        _wl__out.writeObject(p1, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  // class initializer
  private static void ensureInitialized() {
    // Fast path: once a previous call has completed all lookups, return at the cost of one
    // volatile read, without locking.
    if (initialized) {
      return;
    }
    try {
      // Second check inside the lock: a thread that waited while another finished the lookups
      // returns here instead of repeating them.
      synchronized(lock) {
        if (initialized) {
          return;
        }

      // clz is reassigned before every lookup, so each block stands alone and can name either
      // interface.
      Class clz;

      // After the first block has loaded FEConnectionRemote, each later block's expression is a
      // plain read of the cached field.
      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // getMethod matches by name and exact parameter classes. If a public method with these
      // parameters is missing, NoSuchMethodException aborts the rest of the lookups.
      getDestinationNameMethod = clz.getMethod("getDestinationName", new Class[] { destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")) });
      // Slot 0 pairs with the 0 that getDestinationName passes to getOutboundRequest.
      methods[0] = getDestinationNameMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // Primitive parameters are named with int.class rather than a wrapper class, since getMethod
      // would not match int against Integer.
      createDestinationMethod = clz.getMethod("createDestination", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),int.class });
      methods[1] = createDestinationMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      createTemporaryDestinationMethod = clz.getMethod("createTemporaryDestination", new Class[] { int.class });
      methods[2] = createTemporaryDestinationMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // The parameter array is JMSID, String, String, DestinationImpl, String, boolean, int, the
      // same order createConsumer writes its arguments.
      createConsumerMethod = clz.getMethod("createConsumer", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")),stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),boolean.class,int.class });
      methods[3] = createConsumerMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      createProducerMethod = clz.getMethod("createProducer", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")) });
      methods[4] = createProducerMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      createSessionMethod = clz.getMethod("createSession", new Class[] { boolean.class,int.class });
      methods[5] = createSessionMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // This lookup can be the first to load MessageImpl, the class sendMessage writes and
      // receiveMessage reads.
      sendMessageMethod = clz.getMethod("sendMessage", new Class[] { messageImplClass != null ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")) });
      methods[6] = sendMessageMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      receiveMessageMethod = clz.getMethod("receiveMessage", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),long.class });
      methods[7] = receiveMessageMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      connectionConsumerCreateMethod = clz.getMethod("connectionConsumerCreate", new Class[] { serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")),destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")),boolean.class,stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),int.class });
      methods[8] = connectionConsumerCreateMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      serverSessionPoolCreateMethod = clz.getMethod("serverSessionPoolCreate", new Class[] { jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")),int.class,int.class,boolean.class,stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      methods[9] = serverSessionPoolCreateMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      browseQueueMethod = clz.getMethod("browseQueue", new Class[] { destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")),stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      methods[10] = browseQueueMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // An empty parameter array selects the no-argument close; start and stop below are looked up
      // the same way.
      closeMethod = clz.getMethod("close", new Class[] {  });
      methods[11] = closeMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      connectionConsumerCloseMethod = clz.getMethod("connectionConsumerClose", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")) });
      methods[12] = connectionConsumerCloseMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      consumerCloseMethod = clz.getMethod("consumerClose", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[13] = consumerCloseMethod;

      // For this one lookup clz switches to FEConnectionOneWay, where
      // consumerIncrementWindowCurrent is declared; the next block switches back to
      // FEConnectionRemote.
      clz = feConnectionOneWayClass != null ? feConnectionOneWayClass : (feConnectionOneWayClass = loadClass("weblogic.jms.frontend.FEConnectionOneWay"));
      consumerIncrementWindowCurrentMethod = clz.getMethod("consumerIncrementWindowCurrent", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),int.class });
      // Slot 14 pairs with the one-way send in consumerIncrementWindowCurrent.
      methods[14] = consumerIncrementWindowCurrentMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      consumerSetHasListenerMethod = clz.getMethod("consumerSetHasListener", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),boolean.class,long.class,jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[15] = consumerSetHasListenerMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      destroyTemporaryDestinationMethod = clz.getMethod("destroyTemporaryDestination", new Class[] { jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")),jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")) });
      methods[16] = destroyTemporaryDestinationMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      producerCloseMethod = clz.getMethod("producerClose", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")) });
      methods[17] = producerCloseMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      removeSubscriberMethod = clz.getMethod("removeSubscriber", new Class[] { int.class });
      methods[18] = removeSubscriberMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      removeSubscriptionMethod = clz.getMethod("removeSubscription", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      methods[19] = removeSubscriptionMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      sessionAcknowledgeMethod = clz.getMethod("sessionAcknowledge", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[20] = sessionAcknowledgeMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      sessionCloseMethod = clz.getMethod("sessionClose", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[21] = sessionCloseMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      sessionCommitMethod = clz.getMethod("sessionCommit", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[22] = sessionCommitMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      // sessionRecover and sessionRollback below take the same JMSID, long, JMSMessageId
      // signature; they are told apart only by name and slot, 23 and 24.
      sessionRecoverMethod = clz.getMethod("sessionRecover", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),long.class,jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[23] = sessionRecoverMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      sessionRollbackMethod = clz.getMethod("sessionRollback", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),long.class,jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[24] = sessionRollbackMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      sessionSetHasListenerMethod = clz.getMethod("sessionSetHasListener", new Class[] { jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")),boolean.class,long.class,jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) });
      methods[25] = sessionSetHasListenerMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      setClientIDMethod = clz.getMethod("setClientID", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      methods[26] = setClientIDMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      startMethod = clz.getMethod("start", new Class[] {  });
      methods[27] = startMethod;

      clz = feConnectionRemoteClass != null ? feConnectionRemoteClass : (feConnectionRemoteClass = loadClass("weblogic.jms.frontend.FEConnectionRemote"));
      stopMethod = clz.getMethod("stop", new Class[] {  });
      // Last slot, 28, making 29 entries in total, the same length as the array's initializer
      // list.
      methods[28] = stopMethod;
        // Published only after all 29 slots are filled, so a thread reading true never finds a
        // null slot.
        initialized = true;
      }
    } catch (NoSuchMethodException e) {
      // A missing method becomes NoSuchMethodError, an unchecked Error, so it can leave
      // constructors and wl_getMethods without a throws clause. initialized stays false, so the
      // next call tries all lookups again; slots filled before the failure keep their values
      // meanwhile.
      throw new NoSuchMethodError(e.toString());
    }
  }

  /**
   * Sends slot 0 with one DestinationImpl and returns the String read from the reply. It declares
   * only RemoteException.
   */
  public String getDestinationName(DestinationImpl p0)
    throws RemoteException
  {
    String _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(getDestinationNameMethod, 0);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // The String result is read back with the same writeObject/readObject path as other
        // objects, not a dedicated string call.
        _wl__result = (String)_wl__in.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      // Without a JMSException branch, a JMSException reaching this catch would be wrapped as
      // UnexpectedException.
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Always returns 4; being final, subclasses cannot report a different value.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Sends two JMSIDs under slot 17 and waits for a reply that carries no value.
   */
  public void producerClose(JMSID p0, JMSID p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(producerCloseMethod, 17);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // Blocking send: the method returns only after the reply has arrived.
      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 7 with a JMSID and a long and returns the MessageImpl read from the reply.
   */
  public MessageImpl receiveMessage(JMSID p0, long p1)
    throws RemoteException, JMSException
  {
    MessageImpl _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(receiveMessageMethod, 7);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // p1 goes out as a raw long after the JMSID.
        _wl__out.writeLong(p1);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // messageImplClass is shared with sendMessage and the lookups, so this read may find it
        // already cached.
        _wl__result = (MessageImpl)_wl__in.readObject(messageImplClass != null ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      // RemoteException is tested before JMSException here, the reverse of the other methods.
      // Neither type extends the other, so the outcome is the same.
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 18 with a single int and waits for a reply that carries no value.
   */
  public void removeSubscriber(int p0)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(removeSubscriberMethod, 18);
        _wl__out = _wl_request_msg.getMsgOutput();
        // An int needs no class loading, so marshalling here can fail only on the write itself.
        _wl__out.writeInt(p0);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends two Strings under slot 19 and waits for a reply that carries no value.
   */
  public void removeSubscription(String p0, String p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(removeSubscriptionMethod, 19);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        // Both arguments share stringClass, so only the first write can trigger loading it.
        _wl__out.writeObject(p1, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends one MessageImpl under slot 6 and returns the JMSMessageId read from the reply.
   */
  public JMSMessageId sendMessage(MessageImpl p0)
    throws JMSException, RemoteException
  {
    JMSMessageId _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sendMessageMethod, 6);
        _wl__out = _wl_request_msg.getMsgOutput();
        // The whole message object is written through writeObject with its declared class
        // MessageImpl.
        _wl__out.writeObject(p0, messageImplClass != null ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // The returned JMSMessageId comes back through the same cache used by the session and
        // consumer methods.
        _wl__result = (JMSMessageId)_wl__in.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 9 with five arguments and returns the ServerSessionPool read from the reply.
   */
  public ServerSessionPool serverSessionPoolCreate(JMSServerId p0, int p1, int p2, boolean p3, String p4)
    throws JMSException, RemoteException
  {
    ServerSessionPool _wl__result = null;
    InboundResponse _wl__result_msg = null;
    MsgOutput _wl__out = null;
    MsgInput _wl__in = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(serverSessionPoolCreateMethod, 9);
        _wl__out = _wl_request_msg.getMsgOutput();
        // Order is JMSServerId, int, int, boolean, String; p1 and p2 are both ints, so swapping
        // them would be indistinguishable on the stream.
        _wl__out.writeObject(p0, jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")));
        _wl__out.writeInt(p1);
        _wl__out.writeInt(p2);
        _wl__out.writeBoolean(p3);
        _wl__out.writeObject(p4, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

      try {
        _wl__in = _wl__result_msg.getMsgInput();
        // serverSessionPoolClass is shared with connectionConsumerCreate, where the same class is
        // an argument rather than a result.
        _wl__result = (ServerSessionPool)_wl__in.readObject(serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")));
      } catch (IOException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      } catch (ClassNotFoundException ex) {
        throw new UnmarshalException("Unmarshalling return", ex);
      }

      return _wl__result;
    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends a JMSID and a JMSMessageId under slot 20 and waits for a reply that carries no value.
   */
  public void sessionAcknowledge(JMSID p0, JMSMessageId p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionAcknowledgeMethod, 20);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Same argument layout as sessionAcknowledge, sent under slot 21; only the Method and slot tell
   * the two apart.
   */
  public void sessionClose(JMSID p0, JMSMessageId p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionCloseMethod, 21);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Same argument layout again, under slot 22.
   */
  public void sessionCommit(JMSID p0, JMSMessageId p1)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionCommitMethod, 22);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeObject(p1, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 23 with a JMSID, a long and a JMSMessageId, then waits for a reply that carries no
   * value.
   */
  public void sessionRecover(JMSID p0, long p1, JMSMessageId p2)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionRecoverMethod, 23);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // The long sits between the two objects, as in the sessionRecover parameter list looked up
        // in ensureInitialized.
        _wl__out.writeLong(p1);
        _wl__out.writeObject(p2, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Same layout as sessionRecover but sent under slot 24, so the slot number alone separates the
   * two operations.
   */
  public void sessionRollback(JMSID p0, long p1, JMSMessageId p2)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionRollbackMethod, 24);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        _wl__out.writeLong(p1);
        _wl__out.writeObject(p2, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 25 with a JMSID, a boolean, a long and a JMSMessageId, then waits for a reply that
   * carries no value.
   */
  public void sessionSetHasListener(JMSID p0, boolean p1, long p2, JMSMessageId p3)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(sessionSetHasListenerMethod, 25);
        _wl__out = _wl_request_msg.getMsgOutput();
        _wl__out.writeObject(p0, jmsidClass != null ? jmsidClass : (jmsidClass = loadClass("weblogic.jms.common.JMSID")));
        // Two primitives written back to back between the objects, following parameter order p0 to
        // p3.
        _wl__out.writeBoolean(p1);
        _wl__out.writeLong(p2);
        _wl__out.writeObject(p3, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends one String under slot 26 and waits for a reply that carries no value.
   */
  public void setClientID(String p0)
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(setClientIDMethod, 26);
        _wl__out = _wl_request_msg.getMsgOutput();
        // A null p0 is passed to writeObject unchanged; this method makes no check of its own.
        _wl__out.writeObject(p0, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Sends slot 27 with no arguments, so no output stream is fetched; the reply carries no value
   * and is only closed.
   */
  public void start()
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(startMethod, 27);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // Blocking send: start returns only once the reply has arrived.
      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Mirror of start under slot 28, also with an empty request body.
   */
  public void stop()
    throws JMSException, RemoteException
  {

    MsgOutput _wl__out = null;
    InboundResponse _wl__result_msg = null;
    Throwable _wl_local_ex = null;

    try {
      OutboundRequest _wl_request_msg;

      try {
        _wl_request_msg =
          ror.getOutboundRequest(stopMethod, 28);
      } catch (RemoteException ex) {
        throw ex;
      } catch (IOException ex) {
        throw new MarshalException("error marshalling arguments", ex);
      }

      // Blocking send: stop returns only once the reply has arrived.
      _wl__result_msg = _wl_request_msg.sendReceive();

    } catch (Throwable e) {
      _wl_local_ex = e;

      if (_wl_local_ex instanceof Error) {
        throw (Error)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RuntimeException) {
        throw (RuntimeException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof JMSException) {
        throw (JMSException)_wl_local_ex;
      }
      if (_wl_local_ex instanceof RemoteException) {
        throw (RemoteException)_wl_local_ex;
      } else {
        throw new UnexpectedException("Undeclared checked exception", (Exception)_wl_local_ex);
      }
    } finally {
      try {
        if (_wl__result_msg != null) {
          _wl__result_msg.close();
        }
      } catch (IOException e) {}
    }
  }

  /**
   * Hands out the shared static array itself, not a copy, so every caller sees the same 29 Method
   * objects in slot order.
   */
  public Method[] wl_getMethods()
  {
    // Repeats the initialization check so the array is never returned with unfilled slots; after
    // the first success this costs a single volatile read.
    ensureInitialized();
    return methods;
  }

  // class loading helper
  static Class loadClass(String name) {
    // Resolves the name through Class.forName, which uses the class loader of this stub class.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // A missing class becomes NoClassDefFoundError, an unchecked Error, so the inline cache
      // expressions can call loadClass without handling a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // fields
  static Class destinationImplClass;
  /**
   * Lazily filled Class cache, like the fields around it. The fields are not synchronized, so two
   * threads may both call loadClass; both store the same Class object, because Class.forName with
   * the same loader and name returns the same class.
   */
  static Class stringClass;
  /**
   * Read only when unmarshalling the browseQueue result.
   */
  static Class messageListRemoteClass;
  static Class jmsidClass;
  /**
   * Used as an argument class by connectionConsumerCreate, as a result class by
   * serverSessionPoolCreate, and in their lookups.
   */
  static Class serverSessionPoolClass;
  /**
   * Read only when unmarshalling the connectionConsumerCreate result.
   */
  static Class connectionConsumerClass;
  static Class jmsMessageIdClass;
  static Class jmsServerIdClass;
  /**
   * Used only inside ensureInitialized, as the interface for 28 of the 29 lookups.
   */
  static Class feConnectionRemoteClass;
  /**
   * Shared by sendMessage, which writes a MessageImpl, and receiveMessage, which reads one.
   */
  static Class messageImplClass;
  /**
   * Used only for the consumerIncrementWindowCurrent lookup.
   */
  static Class feConnectionOneWayClass;
}

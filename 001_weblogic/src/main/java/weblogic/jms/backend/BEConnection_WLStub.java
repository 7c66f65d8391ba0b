/*
 * Forwards each BEConnectionRemote call over the WebLogic RMI layer on the client side. Each
 * method takes an OutboundRequest from the inherited ror reference and writes its arguments to the
 * request's MsgOutput in parameter order. It then either blocks in sendReceive, reading a typed
 * reply where the method returns a value, or hands the request to sendAsync together with an
 * AsyncResultImpl. Every request carries a reflected Method and that method's slot in the shared
 * static methods array, so ensureInitialized must fill all 28 slots first; both constructors and
 * wl_getMethods call it. Failures are sorted into fixed types: write errors become
 * MarshalException, read errors become UnmarshalException, declared JMSException and
 * RemoteException pass through, and any other checked exception is wrapped in UnexpectedException.
 */
package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.jms.JMSException;
import javax.jms.ServerSessionPool;

import weblogic.jms.client.JMSConnectionFactory;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.jms.frontend.FEConnection;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.internal.AsyncResultImpl;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * The class implements the remote interface directly, so callers can hold it as a
 * BEConnectionRemote. Because it is Externalizable, the Java serialization rules require the
 * public no-argument constructor below.
 */
public class BEConnection_WLStub extends AbstractStub implements BEConnectionRemote, Remote, Externalizable, Stub {
   /**
    * These are reflected handles, one per remote operation, passed to getOutboundRequest so that
    * each request names the operation it carries. They stay null until ensureInitialized has
    * finished successfully.
    */
   private static Method getConsumerIsActiveMethod;
   private static Method getDestinationNameMethod;
   private static Method connectionConsumerCreateMethod;
   private static Method serverSessionPoolCreateMethod;
   private static Method sessionFindMethod;
   private static Method createConsumerMethod;
   private static Method getDestinationIdMethod;
   private static Method getBackEndIdMethod;
   private static Method browseQueueMethod;
   private static Method connectionConsumerCloseMethod;
   private static Method consumerCloseMethod;
   private static Method consumerIncrementWindowCurrentMethod;
   private static Method consumerSetHasListenerMethod;
   private static Method destroyTempDestinationMethod;
   /**
    * receiveMessage has two overloads with the same name, so each gets its own handle. The plain
    * one lives in slot 14, and the one that ends in a FutureResponse parameter lives in slot 15.
    */
   private static Method receiveMessageMethod;
   private static Method receiveMessageWithFutureMethod;
   private static Method removeSubscriptionMethod;
   /**
    * sendMessage is overloaded the same way as receiveMessage: the two-argument form uses slot 17
    * and the form that adds a FutureResponse uses slot 18.
    */
   private static Method sendMessageMethod;
   private static Method sendMessageWithFutureMethod;
   private static Method sessionAcknowledgeMethod;
   private static Method sessionCloseMethod;
   private static Method sessionCreateMethod;
   private static Method sessionRecoverMethod;
   private static Method sessionSetHasListenerMethod;
   private static Method sessionStartMethod;
   private static Method sessionStopMethod;
   private static Method startMethod;
   private static Method stopMethod;
   /**
    * The table is indexed by the same int that each stub method passes to getOutboundRequest. For
    * example, browseQueue sends 8 and methods[8] holds browseQueueMethod. The array object is
    * created once in the static block and only its slots are written later.
    */
   private static Method[] methods;
   /**
    * This is the monitor for the one-time reflection setup. It is assigned in the static block,
    * which runs at class initialization before any constructor, so ensureInitialized never
    * synchronizes on null.
    */
   private static volatile Object lock;
   /**
    * The flag is volatile, so a thread that reads true also sees every handle and array slot
    * written before it was set. It becomes true only after all 28 lookups have succeeded.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * This holds the same value that get_weblogic_template_version returns as a literal. Changing
    * one without the other would make them disagree.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class objects serve as type hints for writeObject and readObject and as parameter types
    * for getMethod. Each one is loaded through loadClass the first time its field is found null,
    * then reused by every instance.
    */
   static Class jmsIdClass;
   static Class stringClass;
   static Class messageListRemoteClass;
   static Class serverSessionPoolClass;
   static Class feConnectionClass;
   static Class beConnectionConsumerClass;
   static Class jmsMessageIdClass;
   static Class beConnectionRemoteClass;
   static Class destinationImplClass;
   static Class jmsConnectionFactoryClass;
   static Class asyncResultClass;
   static Class futureResponseClass;
   static Class messageImplClass;
   static Class jmsServerIdClass;
   static Class beServerSessionPoolClass;
   static Class beSessionClass;

   /**
    * Builds a stub bound to the given reference by handing it to the superclass. It then runs
    * ensureInitialized so the Method table is ready before the first call through this instance.
    */
   public BEConnection_WLStub(RemoteReference remoteReference) throws RemoteException {
      super(remoteReference);
      ensureInitialized();
   }

   /**
    * Externalizable needs this constructor to recreate a stub while reading a stream. It sets no
    * reference itself; it only makes sure the shared Method table is filled.
    */
   public BEConnection_WLStub() {
      ensureInitialized();
   }

   /**
    * This is a synchronous call that returns a MessageListRemote for the given id and selector.
    * The reply object is read with MessageListRemote as its type hint and cast. The outer try only
    * passes whatever the inner block throws on to rethrow unchanged.
    */
   public MessageListRemote browseQueue(JMSID id, String selector) throws RemoteException, JMSException {
      try {
         // result and response start as null. response stays null if marshalling fails before
         // sendReceive, and then the finally block has nothing to close.
         MessageListRemote result = null;
         InboundResponse response = null;

         MessageListRemote returnValue;
         try {
            OutboundRequest request;
            try {
               // The pair (browseQueueMethod, 8) must match methods[8]. Every stub method follows
               // this rule with its own slot, and ensureInitialized fills the slots in that same
               // numbering.
               request = this.ror.getOutboundRequest(browseQueueMethod, 8);

               try {
                  MsgOutput output = request.getMsgOutput();
                  // The writes follow the parameter order of the remote signature, id first and
                  // selector second. A null selector is handed to writeObject as it is; nothing
                  // here checks for it.
                  output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
                  output.writeObject(selector, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
               } catch (RemoteException e) {
                  // RemoteException is itself an IOException, so it must be caught before the
                  // IOException clause. Otherwise a remote failure would be wrapped again inside a
                  // MarshalException.
                  throw e;
               } catch (IOException e) {
                  // An IOException from getMsgOutput or from a write becomes a MarshalException.
                  // MarshalException is a RemoteException, so the failure reaches the caller under
                  // the declared remote type.
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               // The outer pair of catches handles the same types for getOutboundRequest itself,
               // because that call lies outside the inner try.
               throw new MarshalException("error marshalling arguments", e);
            }

            // This call blocks until the reply arrives. From this point response is non-null, so
            // the finally block closes it even if reading the result fails.
            response = request.sendReceive();

            try {
               // A ClassNotFoundException while resolving the reply's class is wrapped the same
               // way as an I/O error, so a bad reply always shows up as an UnmarshalException. A
               // null reply value passes the cast and is returned as null.
               result = (MessageListRemote)response.getMsgInput().readObject(messageListRemoteClass == null ? (messageListRemoteClass = loadClass("weblogic.jms.common.MessageListRemote")) : messageListRemoteClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            // RemoteException and JMSException are unrelated types. Testing RemoteException before
            // JMSException here, in a different order from several methods below, does not change
            // which branch a failure takes.
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            // UnexpectedException extends RemoteException, so the wrapper fits the declared throws
            // clause and keeps the original exception as its cause.
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            // The response is closed whether the call returned or threw. An IOException from close
            // is dropped so that it cannot replace the result or an exception that is already
            // being thrown.
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         // This line is reached only when the inner block finished without throwing, so
         // returnValue is always assigned here.
         return returnValue;
      } catch (Throwable t) {
         // Everything reaching this catch was already sorted above, so rethrow passes on the same
         // object with no new wrapping. Writing it as a throw statement tells the compiler the
         // method cannot fall off the end.
         throw rethrow(t);
      }
   }

   /**
    * This void synchronous call writes only the id and waits in sendReceive, so a remote failure
    * is reported to the caller. No reply value is read.
    */
   public void connectionConsumerClose(JMSID id) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(connectionConsumerCloseMethod, 9);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The reply is not read, but sendReceive still blocks, so the method returns only after
         // the remote side has answered or failed.
         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         // Non-runtime exceptions are tested for JMSException, then RemoteException, and are
         // otherwise wrapped. A RuntimeException skips this block and is rethrown by the final
         // statement, which gives the same outcome as the order used in browseQueue.
         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         // This is reached only for RuntimeExceptions, since every other non-Error path inside the
         // block above ends in a throw.
         throw (RuntimeException)e;
      } finally {
         try {
            // In every path where sendReceive returned, response is non-null and is closed here.
            // Close failures are swallowed so they cannot hide the outcome.
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Creates a connection consumer remotely and returns the reply read with BEConnectionConsumer
    * as the hint. Six values are written in parameter order: pool, connection, id, flag, selector
    * and maxMessages.
    */
   public BEConnectionConsumer connectionConsumerCreate(ServerSessionPool pool, FEConnection connection, JMSID id, boolean flag, String selector, int maxMessages) throws JMSException, RemoteException {
      try {
         BEConnectionConsumer result = null;
         InboundResponse response = null;

         BEConnectionConsumer returnValue;
         try {
            OutboundRequest request;
            try {
               // Slot 2 pairs with methods[2], which ensureInitialized resolves with exactly these
               // six parameter types, including the primitive boolean and int.
               request = this.ror.getOutboundRequest(connectionConsumerCreateMethod, 2);

               try {
                  MsgOutput output = request.getMsgOutput();
                  // Object arguments go through writeObject with their declared class as the hint.
                  // flag and maxMessages use writeBoolean and writeInt, so the primitives are
                  // written by their own calls rather than as objects.
                  output.writeObject(pool, serverSessionPoolClass == null ? (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")) : serverSessionPoolClass);
                  output.writeObject(connection, feConnectionClass == null ? (feConnectionClass = loadClass("weblogic.jms.frontend.FEConnection")) : feConnectionClass);
                  output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
                  output.writeBoolean(flag);
                  output.writeObject(selector, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                  output.writeInt(maxMessages);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The reply is resolved with BEConnectionConsumer as the hint and then cast. An
               // object of another type would raise ClassCastException, a RuntimeException that
               // the catch passes through untouched.
               result = (BEConnectionConsumer)response.getMsgInput().readObject(beConnectionConsumerClass == null ? (beConnectionConsumerClass = loadClass("weblogic.jms.backend.BEConnectionConsumer")) : beConnectionConsumerClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Sends the consumer id and then a JMSMessageId, and waits for the remote close to finish. No
    * value comes back.
    */
   public void consumerClose(JMSID id, JMSMessageId messageId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(consumerCloseMethod, 10);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               // jmsMessageIdClass is loaded here the first time any method marshals a message id,
               // and the cached value is shared with consumerSetHasListener, sessionClose and the
               // others.
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Sends the consumer id followed by the increment as a raw int. A zero or negative increment is
    * written like any other value, because nothing here checks its range.
    */
   public void consumerIncrementWindowCurrent(JMSID id, int increment) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(consumerIncrementWindowCurrentMethod, 11);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               // The int goes out through writeInt without any type hint. Only object-typed
               // arguments need the cached Class objects.
               output.writeInt(increment);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Two JMSID values of the same class are written back to back, sessionId first. If a call site
    * swapped them, nothing would fail here and the roles would simply be exchanged on the wire.
    * The boolean, the long sequence and the message id follow.
    */
   public void consumerSetHasListener(JMSID sessionId, JMSID consumerId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(consumerSetHasListenerMethod, 12);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeObject(consumerId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeBoolean(hasListener);
               // sequence is written as a full long with writeLong, so no precision is lost for
               // values outside the int range.
               output.writeLong(sequence);
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Eight values go out in parameter order: sessionId, name, selector, destinationId, clientId,
    * noLocal, windowSize and mode. The three Strings share one hint and the two JMSIDs share
    * another, so a misordered write would still compile and marshal without error. The reply is
    * read as a JMSID.
    */
   public JMSID createConsumer(JMSID sessionId, String name, String selector, JMSID destinationId, String clientId, boolean noLocal, int windowSize, int mode) throws JMSException, RemoteException {
      try {
         JMSID result = null;
         InboundResponse response = null;

         JMSID returnValue;
         try {
            OutboundRequest request;
            try {
               // Slot 5 matches methods[5]. The getMethod lookup for createConsumer lists the same
               // eight parameter types in the same order as these writes.
               request = this.ror.getOutboundRequest(createConsumerMethod, 5);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
                  output.writeObject(name, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                  output.writeObject(selector, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                  output.writeObject(destinationId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
                  output.writeObject(clientId, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                  // The three primitives follow the five objects in this exact sequence.
                  // windowSize and mode are written raw with no range check.
                  output.writeBoolean(noLocal);
                  output.writeInt(windowSize);
                  output.writeInt(mode);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The same jmsIdClass cache used for the arguments also serves as the type hint for
               // the reply.
               result = (JMSID)response.getMsgInput().readObject(jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Sends two JMSIDs, connectionId and then destinationId, and waits for the remote side to
    * finish. Nothing is returned.
    */
   public void destroyTempDestination(JMSID connectionId, JMSID destinationId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(destroyTempDestinationMethod, 13);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(connectionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeObject(destinationId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Fills the Method handles and the methods array once per class by double-checked locking. The
    * unsynchronized read of the volatile flag keeps later calls cheap.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // The second check under the lock stops a thread that waited for the monitor from
               // repeating all the lookups another thread has just completed.
               if (initialized) {
                  return;
               }

            // Each handle is looked up on BEConnectionRemote by name and exact parameter types,
            // with primitives given as Boolean.TYPE, Integer.TYPE or Long.TYPE. A signature that
            // does not match throws NoSuchMethodException before initialized is set, so the next
            // call tries again.
            getConsumerIsActiveMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("getConsumerIsActive", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            // Slot numbers here must equal the int each stub method passes to getOutboundRequest.
            // getConsumerIsActive uses 0, so its handle goes into methods[0].
            methods[0] = getConsumerIsActiveMethod;
            getDestinationNameMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("getDestinationName", destinationImplClass == null ? (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")) : destinationImplClass);
            methods[1] = getDestinationNameMethod;
            // The lookup lists the parameter types in the same order as connectionConsumerCreate
            // writes its values: ServerSessionPool, FEConnection, JMSID, boolean, String and int.
            connectionConsumerCreateMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("connectionConsumerCreate", serverSessionPoolClass == null ? (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")) : serverSessionPoolClass, feConnectionClass == null ? (feConnectionClass = loadClass("weblogic.jms.frontend.FEConnection")) : feConnectionClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Boolean.TYPE, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, Integer.TYPE);
            methods[2] = connectionConsumerCreateMethod;
            serverSessionPoolCreateMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("serverSessionPoolCreate", jmsConnectionFactoryClass == null ? (jmsConnectionFactoryClass = loadClass("weblogic.jms.client.JMSConnectionFactory")) : jmsConnectionFactoryClass, Integer.TYPE, Integer.TYPE, Boolean.TYPE, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            methods[3] = serverSessionPoolCreateMethod;
            sessionFindMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionFind", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[4] = sessionFindMethod;
            createConsumerMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("createConsumer", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, Boolean.TYPE, Integer.TYPE, Integer.TYPE);
            methods[5] = createConsumerMethod;
            getDestinationIdMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("getDestinationId", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, Integer.TYPE);
            methods[6] = getDestinationIdMethod;
            // getBackEndId takes no parameters, so getMethod receives only the name.
            getBackEndIdMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("getBackEndId");
            methods[7] = getBackEndIdMethod;
            browseQueueMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("browseQueue", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            methods[8] = browseQueueMethod;
            connectionConsumerCloseMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("connectionConsumerClose", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[9] = connectionConsumerCloseMethod;
            consumerCloseMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("consumerClose", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            methods[10] = consumerCloseMethod;
            consumerIncrementWindowCurrentMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("consumerIncrementWindowCurrent", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Integer.TYPE);
            methods[11] = consumerIncrementWindowCurrentMethod;
            consumerSetHasListenerMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("consumerSetHasListener", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Boolean.TYPE, Long.TYPE, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            methods[12] = consumerSetHasListenerMethod;
            destroyTempDestinationMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("destroyTempDestination", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[13] = destroyTempDestinationMethod;
            // The two receiveMessage lookups differ only by the trailing FutureResponse parameter,
            // which is what lets getMethod return separate overloads for slots 14 and 15.
            receiveMessageMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("receiveMessage", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Long.TYPE, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass);
            methods[14] = receiveMessageMethod;
            receiveMessageWithFutureMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("receiveMessage", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Long.TYPE, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass, futureResponseClass == null ? (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")) : futureResponseClass);
            methods[15] = receiveMessageWithFutureMethod;
            removeSubscriptionMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("removeSubscription", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            methods[16] = removeSubscriptionMethod;
            sendMessageMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sendMessage", messageImplClass == null ? (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")) : messageImplClass, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass);
            methods[17] = sendMessageMethod;
            // As with receiveMessage, the extra FutureResponse type selects the second sendMessage
            // overload, and it is stored in slot 18 next to the plain form in slot 17.
            sendMessageWithFutureMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sendMessage", messageImplClass == null ? (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")) : messageImplClass, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass, futureResponseClass == null ? (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")) : futureResponseClass);
            methods[18] = sendMessageWithFutureMethod;
            sessionAcknowledgeMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionAcknowledge", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass);
            methods[19] = sessionAcknowledgeMethod;
            sessionCloseMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionClose", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            methods[20] = sessionCloseMethod;
            sessionCreateMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionCreate", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE);
            methods[21] = sessionCreateMethod;
            sessionRecoverMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionRecover", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Long.TYPE, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass, asyncResultClass == null ? (asyncResultClass = loadClass("weblogic.rmi.extensions.AsyncResult")) : asyncResultClass);
            methods[22] = sessionRecoverMethod;
            sessionSetHasListenerMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionSetHasListener", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass, Boolean.TYPE, Long.TYPE, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            methods[23] = sessionSetHasListenerMethod;
            sessionStartMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionStart", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[24] = sessionStartMethod;
            sessionStopMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("sessionStop", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[25] = sessionStopMethod;
            startMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("start", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[26] = startMethod;
            stopMethod = (beConnectionRemoteClass == null ? (beConnectionRemoteClass = loadClass("weblogic.jms.backend.BEConnectionRemote")) : beConnectionRemoteClass).getMethod("stop", jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            methods[27] = stopMethod;
               // The flag is set last and inside the lock, so no thread can read true while any
               // slot is still null.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // A missing method becomes NoSuchMethodError. That is an Error, so every catch in the
            // stub methods passes it on unchanged, and it escapes the constructors as well.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * This method takes no arguments, so no MsgOutput is opened, and only a failure in
    * getOutboundRequest can raise MarshalException. The reply is read as a JMSServerId.
    */
   public JMSServerId getBackEndId() throws RemoteException {
      try {
         JMSServerId result = null;
         InboundResponse response = null;

         JMSServerId returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getBackEndIdMethod, 7);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               result = (JMSServerId)response.getMsgInput().readObject(jmsServerIdClass == null ? (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")) : jmsServerIdClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            // getBackEndId declares only RemoteException, so there is no JMSException branch. A
            // JMSException arriving here would be wrapped in UnexpectedException like any other
            // undeclared checked exception.
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Returns a primitive boolean read with readBoolean, so no class hint is needed. result starts
    * as false but is overwritten before anything is returned.
    */
   public boolean getConsumerIsActive(JMSID sessionId, JMSID consumerId) throws JMSException, RemoteException {
      try {
         boolean result = false;
         InboundResponse response = null;

         boolean returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getConsumerIsActiveMethod, 0);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
                  output.writeObject(consumerId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // No ClassNotFoundException handler is needed here because no object is resolved,
               // only a single boolean.
               result = response.getMsgInput().readBoolean();
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Sends a destination name followed by an int type and reads back a JMSID. The int is written
    * raw; its values are interpreted by the remote side, not here.
    */
   public JMSID getDestinationId(String name, int type) throws JMSException, RemoteException {
      try {
         JMSID result = null;
         InboundResponse response = null;

         JMSID returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getDestinationIdMethod, 6);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(name, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                  output.writeInt(type);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // A null JMSID in the reply passes the cast and is returned to the caller as null.
               result = (JMSID)response.getMsgInput().readObject(jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Sends one DestinationImpl object and reads back a String with stringClass as the hint. If
    * readObject yields null, null is returned, because the cast accepts it.
    */
   public String getDestinationName(DestinationImpl destination) throws JMSException, RemoteException {
      try {
         String result = null;
         InboundResponse response = null;

         String returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(getDestinationNameMethod, 1);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(destination, destinationImplClass == null ? (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")) : destinationImplClass);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               result = (String)response.getMsgInput().readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION, written as a literal. The final modifier
    * keeps subclasses from reporting a different number.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * This is an asynchronous receive. The consumer id and timeout are written, but result itself
    * is never marshalled; it is handed to sendAsync instead of this thread waiting for a reply.
    * The method can return before any message arrives and declares only RemoteException.
    */
   public void receiveMessage(JMSID consumerId, long timeout, AsyncResult result) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            // Slot 14 is the plain overload. The FutureResponse variant below must use 15, or the
            // request would name the wrong signature.
            request = this.ror.getOutboundRequest(receiveMessageMethod, 14);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(consumerId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeLong(timeout);
               // A null result is replaced with a new AsyncResultImpl so that sendAsync always has
               // a target. A non-null result must already be an AsyncResultImpl, because the cast
               // below would otherwise throw ClassCastException, which passes out as a
               // RuntimeException.
               if (result == null) {
                  result = new AsyncResultImpl();
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // No reply is read in this method. Completion and any remote failure are left to the
         // AsyncResultImpl passed here.
         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         // Only RemoteException is declared, so a checked JMSException reaching this point would
         // be wrapped in UnexpectedException rather than passed through.
         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Works like the three-argument receiveMessage, but writes a FutureResponse after the timeout
    * and tags the request with slot 15 instead of 14.
    */
   public void receiveMessage(JMSID consumerId, long timeout, AsyncResult result, FutureResponse futureResponse) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(receiveMessageWithFutureMethod, 15);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(consumerId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeLong(timeout);
               if (result == null) {
                  result = new AsyncResultImpl();
               }

               // The FutureResponse is the last value written, after consumerId and timeout.
               // writeObject receives it even when it is null.
               output.writeObject(futureResponse, futureResponseClass == null ? (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")) : futureResponseClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The same cast rule applies as in the plain overload: the substituted or supplied result
         // must be an AsyncResultImpl.
         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Sends clientId and then name, both as Strings with the same hint, and waits for completion.
    * If a call site swapped them, nothing here would notice.
    */
   public void removeSubscription(String clientId, String name) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(removeSubscriptionMethod, 16);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(clientId, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
               output.writeObject(name, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * This is an asynchronous send of one MessageImpl. result is not part of the wire data; it is
    * only the completion target passed to sendAsync.
    */
   public void sendMessage(MessageImpl message, AsyncResult result) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sendMessageMethod, 17);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(message, messageImplClass == null ? (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")) : messageImplClass);
               // A fresh AsyncResultImpl stands in when the caller passes null, so the cast and
               // sendAsync below always receive an object.
               if (result == null) {
                  result = new AsyncResultImpl();
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The method returns once sendAsync has accepted the request. A failure thrown by
         // sendAsync itself is sorted by the catch below into RemoteException or
         // UnexpectedException.
         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * This variant is tagged with slot 18 and writes a FutureResponse after the message. Otherwise
    * it behaves like the two-argument sendMessage.
    */
   public void sendMessage(MessageImpl message, AsyncResult result, FutureResponse futureResponse) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sendMessageWithFutureMethod, 18);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(message, messageImplClass == null ? (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")) : messageImplClass);
               if (result == null) {
                  result = new AsyncResultImpl();
               }

               // The FutureResponse follows the message on the wire, matching the parameter order
               // used when the slot 18 handle was resolved.
               output.writeObject(futureResponse, futureResponseClass == null ? (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")) : futureResponseClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Five values go out in order: factory, maxSessions, acknowledgeMode, transacted and
    * listenerName. The two ints are written raw with no range check, and the reply is read as a
    * BEServerSessionPool.
    */
   public BEServerSessionPool serverSessionPoolCreate(JMSConnectionFactory factory, int maxSessions, int acknowledgeMode, boolean transacted, String listenerName) throws JMSException, RemoteException {
      try {
         BEServerSessionPool result = null;
         InboundResponse response = null;

         BEServerSessionPool returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(serverSessionPoolCreateMethod, 3);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(factory, jmsConnectionFactoryClass == null ? (jmsConnectionFactoryClass = loadClass("weblogic.jms.client.JMSConnectionFactory")) : jmsConnectionFactoryClass);
                  output.writeInt(maxSessions);
                  output.writeInt(acknowledgeMode);
                  output.writeBoolean(transacted);
                  output.writeObject(listenerName, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // beServerSessionPoolClass is loaded the first time a pool reply is read. A
               // ClassNotFoundException while resolving the reply's class becomes an
               // UnmarshalException like any I/O failure.
               result = (BEServerSessionPool)response.getMsgInput().readObject(beServerSessionPoolClass == null ? (beServerSessionPoolClass = loadClass("weblogic.jms.backend.BEServerSessionPool")) : beServerSessionPoolClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * This is an asynchronous acknowledge. It writes sessionId and messageId and returns once
    * sendAsync has taken the request. The outcome is left to result, and this method does not
    * declare JMSException.
    */
   public void sessionAcknowledge(JMSID sessionId, JMSMessageId messageId, AsyncResult result) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionAcknowledgeMethod, 19);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
               // A null result is swapped for a new AsyncResultImpl before the cast, so a null
               // from the caller never reaches sendAsync.
               if (result == null) {
                  result = new AsyncResultImpl();
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * This synchronous close writes sessionId and a JMSMessageId and then waits. A JMSException
    * from the remote side reaches the caller unchanged.
    */
   public void sessionClose(JMSID sessionId, JMSMessageId messageId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionCloseMethod, 20);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Writes two JMSIDs and then an interleaved run of primitives in the order transacted,
    * acknowledgeMode, xa and flag. The three booleans are easy to reorder by mistake, and nothing
    * here would detect that.
    */
   public void sessionCreate(JMSID connectionId, JMSID sessionId, boolean transacted, int acknowledgeMode, boolean xa, boolean flag) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionCreateMethod, 21);

            try {
               // connectionId goes out before sessionId. Both use the jmsIdClass hint, so only
               // their position tells them apart.
               MsgOutput output = request.getMsgOutput();
               output.writeObject(connectionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeBoolean(transacted);
               output.writeInt(acknowledgeMode);
               output.writeBoolean(xa);
               output.writeBoolean(flag);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Returns a BESession read from the reply using beSessionClass, which is loaded the first time
    * it is needed.
    */
   public BESession sessionFind(JMSID sessionId) throws JMSException, RemoteException {
      try {
         BESession result = null;
         InboundResponse response = null;

         BESession returnValue;
         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(sessionFindMethod, 4);

               try {
                  MsgOutput output = request.getMsgOutput();
                  output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();

            try {
               // The reply object is cast to BESession. A null reply comes back as null, and an
               // object of another class causes ClassCastException, which is passed through
               // unchanged.
               result = (BESession)response.getMsgInput().readObject(beSessionClass == null ? (beSessionClass = loadClass("weblogic.jms.backend.BESession")) : beSessionClass);
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            returnValue = result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

         return returnValue;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * This is an asynchronous recover. sessionId, the long sequence and messageId are written in
    * that order, result is kept for sendAsync, and the method returns without waiting.
    */
   public void sessionRecover(JMSID sessionId, long sequence, JMSMessageId messageId, AsyncResult result) throws RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionRecoverMethod, 22);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeLong(sequence);
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
               if (result == null) {
                  result = new AsyncResultImpl();
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // As in the other asynchronous methods, response is not used here, and any remote failure
         // is left to the AsyncResultImpl.
         request.sendAsync((AsyncResultImpl)result);
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Unlike sessionRecover, this call is synchronous. It writes sessionId, hasListener, sequence
    * and messageId and then blocks in sendReceive, so a JMSException from the remote side can
    * reach the caller.
    */
   public void sessionSetHasListener(JMSID sessionId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionSetHasListenerMethod, 23);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
               output.writeBoolean(hasListener);
               output.writeLong(sequence);
               output.writeObject(messageId, jmsMessageIdClass == null ? (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")) : jmsMessageIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Writes only the session id and waits for the reply. sessionStop has the same shape and
    * differs only in its handle and in slot 25 instead of 24.
    */
   public void sessionStart(JMSID sessionId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionStartMethod, 24);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Mirrors sessionStart exactly except for the Method handle and slot 25, so a change to one
    * should normally be made to the other.
    */
   public void sessionStop(JMSID sessionId) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(sessionStopMethod, 25);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(sessionId, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Sends one JMSID under slot 26 and waits for the reply. stop below is identical apart from
    * slot 27.
    */
   public void start(JMSID id) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(startMethod, 26);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Uses the last slot, 27, the final entry that ensureInitialized fills.
    */
   public void stop(JMSID id) throws JMSException, RemoteException {
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(stopMethod, 27);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(id, jmsIdClass == null ? (jmsIdClass = loadClass("weblogic.jms.common.JMSID")) : jmsIdClass);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (!(e instanceof RuntimeException)) {
            if (e instanceof JMSException) {
               throw (JMSException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }

         throw (RuntimeException)e;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Runs ensureInitialized before returning, so a caller never receives unfilled slots. It
    * returns the shared static array itself, so writing into the result would change the table
    * that every instance uses.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Resolves a class by name through Class.forName and turns a ClassNotFoundException into
    * NoClassDefFoundError. That Error is passed through unchanged by the catches in the stub
    * methods, and each caller caches the result in its own static field.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Rethrows any throwable without the caller having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call sites, T is inferred as RuntimeException, so the unchecked cast lets a checked
      // exception leave without a throws declaration. The declared return type exists only so
      // callers can write throw rethrow(t); the method itself never returns normally.
      throw (T) thrown;
   }

   static {
      // Allocates the 28-slot table while every handle field is still null, so all slots start as
      // null. ensureInitialized later writes each slot by index instead of replacing the array.
      methods = new Method[]{getConsumerIsActiveMethod, getDestinationNameMethod, connectionConsumerCreateMethod, serverSessionPoolCreateMethod, sessionFindMethod, createConsumerMethod, getDestinationIdMethod, getBackEndIdMethod, browseQueueMethod, connectionConsumerCloseMethod, consumerCloseMethod, consumerIncrementWindowCurrentMethod, consumerSetHasListenerMethod, destroyTempDestinationMethod, receiveMessageMethod, receiveMessageWithFutureMethod, removeSubscriptionMethod, sendMessageMethod, sendMessageWithFutureMethod, sessionAcknowledgeMethod, sessionCloseMethod, sessionCreateMethod, sessionRecoverMethod, sessionSetHasListenerMethod, sessionStartMethod, sessionStopMethod, startMethod, stopMethod};
      // The lock object is created here, before any constructor can run, because ensureInitialized
      // synchronizes on it.
      lock = new Object();
      // The flag is set to false explicitly, so the first call to ensureInitialized performs the
      // lookups.
      initialized = false;
   }
}

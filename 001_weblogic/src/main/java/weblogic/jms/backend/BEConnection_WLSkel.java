/*
 * Unpacks remote calls made on a JMS back-end connection. invoke receives a numeric method
 * identifier and the incoming request, reads that method's arguments from the request input in a
 * fixed order, and calls the matching method on the object returned by ref.getImplementation().
 * For methods that return a value, it then writes the result to the response output. The Class
 * objects needed to read and write typed values are looked up by name through loadClass on first
 * use and cached in static fields that every call shares. Methods that take an AsyncResultImpl get
 * one built around the response, so their result leaves through that object rather than through a
 * write here.
 */
package weblogic.jms.backend;

/**
 * Has no instance state apart from a constant. All mutable state is the static Class cache below,
 * which every invocation fills in and reads.
 */
public final class BEConnection_WLSkel 
  extends weblogic.rmi.internal.Skeleton {
  private static final boolean verbose_methods = false;

  /**
   * Returns the same 4 that WEBLOGIC_TEMPLATE_VERSION holds. The two are separate literals, so a
   * change to one is not carried over to the other.
   */
  protected final int get_weblogic_template_version() {
    return 4;
  }

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * One cached Class per type that crosses the wire. Each stays null until some case first needs
   * it, then holds the result of loadClass so later calls skip the name lookup. The fields are
   * static and unsynchronized, so two threads that both arrive first can each call loadClass and
   * each assign the field.
   */
  static Class jmsIdClass;
  static Class destinationImplClass;
  static Class stringClass;
  static Class serverSessionPoolClass;
  static Class feConnectionClass;
  static Class beConnectionConsumerClass;
  static Class jmsConnectionFactoryClass;
  static Class beServerSessionPoolClass;
  static Class beSessionClass;
  static Class jmsServerIdClass;
  static Class messageListRemoteClass;
  static Class jmsMessageIdClass;
  static Class futureResponseClass;
  static Class messageImplClass;
  

  /**
   * Handles one inbound call. methodID selects a case, and that case reads the arguments from req
   * in exactly the order and types the caller wrote them, calls the implementation, and for
   * non-void methods writes the result to response. Exceptions thrown by the implementation are
   * not caught here; they leave through the throws Throwable clause. Every case that completes
   * returns the same response object, whether or not anything was written to it.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ref, int methodID, weblogic.rmi.spi.InboundRequest req, weblogic.rmi.spi.OutboundResponse response) throws Throwable {
    // Identifiers 0 to 27 call through BEConnectionRemote. The two negative identifiers cast the
    // implementation to BEConnection and pass the response itself as the FutureResponse. Any other
    // value, for example 28 or -1, falls to default before anything is read.
    switch (methodID) {
      case -117: // sendMessage, answered asynchronously through the response itself
      {
        // Reads a single MessageImpl argument. No output stream is fetched because nothing is
        // written here; any reply goes through asyncResult or through the response passed in as
        // the future.
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.MessageImpl message0;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          message0=(weblogic.jms.common.MessageImpl)in.readObject((messageImplClass!= null) ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")));
          // The AsyncResultImpl wraps this same response, which lets the implementation complete
          // the call after invoke has returned.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          // A truncated or malformed stream shows up as IOException. It is wrapped so the caller
          // sees an RMI unmarshalling failure with the original cause attached.
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          // A ClassNotFoundException here comes from readObject meeting a class it cannot load. A
          // failure inside loadClass instead throws NoClassDefFoundError, which these catch
          // clauses do not intercept.
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnection)ref.getImplementation()).sendMessage(message0, asyncResult, (weblogic.rmi.extensions.server.FutureResponse)response);

        // Unlike cases 0 to 27, this case does not call associateTxContext after the
        // implementation returns.
        break;
      }
      case -114: // receiveMessage, answered asynchronously through the response itself
      {
        // Reads a JMSID, then a long wait time. The long has to be read after the object, because
        // values come off the stream only in the order they were written.
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        long timeToWait1;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          timeToWait1=in.readLong();
          // The result of this receive reaches the caller later through asyncResult or through the
          // response passed as the future, not through a write in this case.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnection)ref.getImplementation()).receiveMessage(id0, timeToWait1, asyncResult, (weblogic.rmi.extensions.server.FutureResponse)response);

        // Returns without calling associateTxContext, as case -117 does.
        break;
      }
      case 0: // getConsumerIsActive
      {
        // Only a primitive boolean is written, so the DataOutput view of the response output is
        // enough here; the other cases keep it as MsgOutput so they can write objects.
        java.io.DataOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSID id1;

        try {
          // Two JMSIDs are read one after the other using the same cached Class. Their order on
          // the stream decides which one becomes the first argument and which the second.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          id1=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // The implementation runs only after every argument has been read, so an unmarshalling
        // failure never reaches it.
        boolean result=((BEConnectionRemote)ref.getImplementation()).getConsumerIsActive(id0, id1);

        // Runs only when the implementation returns normally, and before the result is written. If
        // getConsumerIsActive throws, both this step and the write are skipped.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          // Writes one byte for the boolean, as DataOutput defines.
          out.writeBoolean(result);
        } catch(java.io.IOException e) {
          // A write failure comes after the implementation has already run and becomes
          // MarshalException; nothing here undoes what the call did.
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 1: // getDestinationName
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.DestinationImpl destination0;

        try {
          // The only argument is a DestinationImpl, read as an object of that class rather than as
          // an identifier.
          destination0=(weblogic.jms.common.DestinationImpl)in.readObject((destinationImplClass!= null) ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        java.lang.String result=((BEConnectionRemote)ref.getImplementation()).getDestinationName(destination0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          // stringClass is shared by every case that reads or writes a String, so whichever of
          // those cases runs first fills it for all of them.
          out.writeObject(result, (stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 2: // connectionConsumerCreate
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        javax.jms.ServerSessionPool pool0;
        weblogic.jms.frontend.FEConnection connection1;
        weblogic.jms.common.JMSID destination2;
        boolean durable3;
        java.lang.String selector4;
        int maxMessages5;

        try {
          // Six arguments in a fixed sequence: ServerSessionPool, FEConnection, JMSID, boolean,
          // String, int. Reading the boolean before the JMSID, for example, would misalign every
          // value after it.
          pool0=(javax.jms.ServerSessionPool)in.readObject((serverSessionPoolClass!= null) ? serverSessionPoolClass : (serverSessionPoolClass = loadClass("javax.jms.ServerSessionPool")));
          connection1=(weblogic.jms.frontend.FEConnection)in.readObject((feConnectionClass!= null) ? feConnectionClass : (feConnectionClass = loadClass("weblogic.jms.frontend.FEConnection")));
          destination2=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          durable3=in.readBoolean();
          selector4=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          maxMessages5=in.readInt();
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // The connection consumer the implementation creates goes back to the caller as an object
        // written with beConnectionConsumerClass.
        weblogic.jms.backend.BEConnectionConsumer result=((BEConnectionRemote)ref.getImplementation()).connectionConsumerCreate(pool0, connection1, destination2, durable3, selector4, maxMessages5);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (beConnectionConsumerClass!= null) ? beConnectionConsumerClass : (beConnectionConsumerClass = loadClass("weblogic.jms.backend.BEConnectionConsumer")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 3: // serverSessionPoolCreate
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.client.JMSConnectionFactory factory0;
        int maxSessions1;
        int subPoolSize2;
        boolean transacted3;
        java.lang.String info4;

        try {
          // The two ints are read in a row. The first is passed as maxSessions and the second as
          // subPoolSize, so a caller that wrote 10 then 2 gets maxSessions 10 and subPoolSize 2.
          factory0=(weblogic.jms.client.JMSConnectionFactory)in.readObject((jmsConnectionFactoryClass!= null) ? jmsConnectionFactoryClass : (jmsConnectionFactoryClass = loadClass("weblogic.jms.client.JMSConnectionFactory")));
          maxSessions1=in.readInt();
          subPoolSize2=in.readInt();
          transacted3=in.readBoolean();
          // The trailing String is passed through as info; it is read with the same cached Class
          // as every other String.
          info4=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // Returns a BEServerSessionPool, which is written back with its own cached Class.
        weblogic.jms.backend.BEServerSessionPool result=((BEConnectionRemote)ref.getImplementation()).serverSessionPoolCreate(factory0, maxSessions1, subPoolSize2, transacted3, info4);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (beServerSessionPoolClass!= null) ? beServerSessionPoolClass : (beServerSessionPoolClass = loadClass("weblogic.jms.backend.BEServerSessionPool")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 4: // sessionFind
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          // A single JMSID selects the session, and the BESession found is written back with
          // beSessionClass.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        weblogic.jms.backend.BESession result=((BEConnectionRemote)ref.getImplementation()).sessionFind(id0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (beSessionClass!= null) ? beSessionClass : (beSessionClass = loadClass("weblogic.jms.backend.BESession")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 5: // createConsumer
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID destination0;
        java.lang.String durableName1;
        java.lang.String selector2;
        weblogic.jms.common.JMSID clientID3;
        java.lang.String clientPrefix4;
        boolean noLocal5;
        int maxMessages6;
        int chunkSize7;

        try {
          // Eight values, in this order: JMSID, String, String, JMSID, String, boolean, int, int.
          // The first two Strings go to durableName and selector, and the final int goes to
          // chunkSize, so swapping any two same-typed reads would pass a value into the wrong
          // parameter with no error raised.
          destination0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          durableName1=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          selector2=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          clientID3=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          clientPrefix4=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          noLocal5=in.readBoolean();
          maxMessages6=in.readInt();
          chunkSize7=in.readInt();
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        weblogic.jms.common.JMSID result=((BEConnectionRemote)ref.getImplementation()).createConsumer(destination0, durableName1, selector2, clientID3, clientPrefix4, noLocal5, maxMessages6, chunkSize7);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          // The returned identifier is written with the same jmsIdClass used to read the incoming
          // identifiers.
          out.writeObject(result, (jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 6: // getDestinationId
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        java.lang.String name0;
        int flags1;

        try {
          // A String name followed by an int flags value. The flags are passed through unchanged,
          // with no check here.
          name0=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          flags1=in.readInt();
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        weblogic.jms.common.JMSID result=((BEConnectionRemote)ref.getImplementation()).getDestinationId(name0, flags1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 7: // getBackEndId
      {
        // getBackEndId takes no arguments, so the request input is never opened.
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();

        // The JMSServerId result is written with jmsServerIdClass, the only case that fills that
        // field.
        weblogic.jms.common.JMSServerId result=((BEConnectionRemote)ref.getImplementation()).getBackEndId();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (jmsServerIdClass!= null) ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 8: // browseQueue
      {
        weblogic.rmi.spi.MsgOutput out=response.getMsgOutput();
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID destination0;
        java.lang.String messageSelector1;

        try {
          destination0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          messageSelector1=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // The browse result is written back as a MessageListRemote object, using the cached
        // messageListRemoteClass.
        weblogic.jms.common.MessageListRemote result=((BEConnectionRemote)ref.getImplementation()).browseQueue(destination0, messageSelector1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        try {
          out.writeObject(result, (messageListRemoteClass!= null) ? messageListRemoteClass : (messageListRemoteClass = loadClass("weblogic.jms.common.MessageListRemote")));
        } catch(java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }

        break;
      }
      case 9: // connectionConsumerClose
      {
        // A void call: only the input is fetched, and nothing is written after the implementation
        // returns. The same holds for every case from here through 27, so for them the response
        // carries no payload written by this method.
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).connectionConsumerClose(id0);

        // As in every case numbered 0 to 27, associateTxContext runs here only when the
        // implementation returns without throwing.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 10: // consumerClose
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSMessageId lastSeen1;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          // lastSeen is a JMSMessageId, read through its own cached Class, jmsMessageIdClass.
          lastSeen1=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).consumerClose(id0, lastSeen1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 11: // consumerIncrementWindowCurrent
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        int count1;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          // count is a raw int passed on without any range check here, so a negative or zero value
          // reaches the implementation unchanged.
          count1=in.readInt();
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).consumerIncrementWindowCurrent(id0, count1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 12: // consumerSetHasListener
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSID sessionID1;
        boolean hasListener2;
        long consumerLastSeen3;
        weblogic.jms.common.JMSMessageId consumerLastDelivered4;

        try {
          // Five values are read: two JMSIDs, a boolean, a long and a JMSMessageId. The long is
          // read with readLong between the boolean and the message id, so the reader and writer
          // must agree on that position.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          sessionID1=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          hasListener2=in.readBoolean();
          consumerLastSeen3=in.readLong();
          consumerLastDelivered4=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).consumerSetHasListener(id0, sessionID1, hasListener2, consumerLastSeen3, consumerLastDelivered4);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 13: // destroyTempDestination
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSID feServerId1;

        try {
          // Both arguments are JMSIDs. The first is passed as id and the second as feServerId,
          // purely by their order on the stream.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          feServerId1=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).destroyTempDestination(id0, feServerId1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 14: // receiveMessage
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        long timeout1;
        // Reads the same JMSID and long as case -114. Here, though, the call goes through
        // BEConnectionRemote with only the AsyncResultImpl, and associateTxContext runs
        // afterwards.
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          timeout1=in.readLong();
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).receiveMessage(id0, timeout1, asyncResult);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 15: // receiveMessage
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        long timeToWait1;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;
        weblogic.rmi.extensions.server.FutureResponse future2;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          timeToWait1=in.readLong();
          // The AsyncResultImpl is given only the response, not the input, so building it before
          // reading the future does not change where the next object is read from.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
          // The FutureResponse passed on is the one read from the stream, not the response object
          // that case -114 casts and passes.
          future2=(weblogic.rmi.extensions.server.FutureResponse)in.readObject((futureResponseClass!= null) ? futureResponseClass : (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).receiveMessage(id0, timeToWait1, asyncResult, future2);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 16: // removeSubscription
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        java.lang.String clientID0;
        java.lang.String subscriptionName1;

        try {
          // Both arguments are Strings read with the shared stringClass; the first is clientID and
          // the second is subscriptionName.
          clientID0=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
          subscriptionName1=(java.lang.String)in.readObject((stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).removeSubscription(clientID0, subscriptionName1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 17: // sendMessage
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.MessageImpl message0;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          message0=(weblogic.jms.common.MessageImpl)in.readObject((messageImplClass!= null) ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")));
          // Matches case -117 in what it reads, but it calls sendMessage through
          // BEConnectionRemote without a future and then calls associateTxContext.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sendMessage(message0, asyncResult);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 18: // sendMessage
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.MessageImpl message0;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;
        weblogic.rmi.extensions.server.FutureResponse future1;

        try {
          message0=(weblogic.jms.common.MessageImpl)in.readObject((messageImplClass!= null) ? messageImplClass : (messageImplClass = loadClass("weblogic.jms.common.MessageImpl")));
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
          // The future is read after the message, so the caller must write the MessageImpl first
          // and the FutureResponse second.
          future1=(weblogic.rmi.extensions.server.FutureResponse)in.readObject((futureResponseClass!= null) ? futureResponseClass : (futureResponseClass = loadClass("weblogic.rmi.extensions.server.FutureResponse")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sendMessage(message0, asyncResult, future1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 19: // sessionAcknowledge
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSMessageId lastSeen1;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          lastSeen1=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
          // The acknowledgement is completed through asyncResult, while associateTxContext still
          // runs as soon as sessionAcknowledge returns.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionAcknowledge(id0, lastSeen1, asyncResult);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 20: // sessionClose
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSMessageId lastSeen1;

        try {
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          // The session id is followed by a JMSMessageId, the same argument pair that
          // consumerClose reads.
          lastSeen1=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionClose(id0, lastSeen1);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 21: // sessionCreate
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        weblogic.jms.common.JMSID sessionID1;
        boolean transacted2;
        int mode3;
        boolean multicastNoAck4;
        boolean multicastNoPersistent5;

        try {
          // Reads two JMSIDs, a boolean, an int mode, and then two more booleans. Because the last
          // two values are both booleans, swapping their reads would silently exchange
          // multicastNoAck and multicastNoPersistent.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          sessionID1=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          transacted2=in.readBoolean();
          mode3=in.readInt();
          multicastNoAck4=in.readBoolean();
          multicastNoPersistent5=in.readBoolean();
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionCreate(id0, sessionID1, transacted2, mode3, multicastNoAck4, multicastNoPersistent5);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 22: // sessionRecover
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        long timeToWait1;
        weblogic.jms.common.JMSMessageId lastSeen2;
        weblogic.rmi.internal.AsyncResultImpl asyncResult;

        try {
          // The long wait time comes between the JMSID and the JMSMessageId. In case -114 it is
          // the last value read, so the two layouts must not be confused.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          timeToWait1=in.readLong();
          lastSeen2=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
          // sessionRecover is the only call that takes both a wait time and an AsyncResultImpl
          // along with a message id.
          asyncResult=new weblogic.rmi.internal.AsyncResultImpl(response);
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionRecover(id0, timeToWait1, lastSeen2, asyncResult);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 23: // sessionSetHasListener
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;
        boolean hasListener1;
        long sessionLastSeen2;
        weblogic.jms.common.JMSMessageId sessionLastDelivered3;

        try {
          // Unlike consumerSetHasListener, only one JMSID precedes the boolean here, so the long
          // is the third value read rather than the fourth.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
          hasListener1=in.readBoolean();
          sessionLastSeen2=in.readLong();
          sessionLastDelivered3=(weblogic.jms.common.JMSMessageId)in.readObject((jmsMessageIdClass!= null) ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionSetHasListener(id0, hasListener1, sessionLastSeen2, sessionLastDelivered3);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 24: // sessionStart
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          // sessionStart, sessionStop, start and stop each read exactly one JMSID and differ only
          // in the method they call.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionStart(id0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 25: // sessionStop
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          // Same single-JMSID layout as sessionStart; only the target method changes.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).sessionStop(id0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 26: // start
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          // start takes the same single JMSID; any extra data the caller wrote after it is left
          // unread.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).start(id0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      case 27: // stop
      {
        weblogic.rmi.spi.MsgInput in=req.getMsgInput();
        weblogic.jms.common.JMSID id0;

        try {
          // stop mirrors start: one JMSID in, nothing written back.
          id0=(weblogic.jms.common.JMSID)in.readObject((jmsIdClass!= null) ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")));
        } catch(java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        } catch(java.lang.ClassNotFoundException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((BEConnectionRemote)ref.getImplementation()).stop(id0);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, response);

        break;
      }
      default:
        // methodInfo formats the identifier for the message. This is
        // weblogic.rmi.UnmarshalException, a different class from the java.rmi one used above, and
        // it is thrown before any input is read.
        throw new weblogic.rmi.UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(methodID)).append("] out of range").toString());
    }
    // Every case that completes reaches this line. Void and asynchronous cases return the response
    // with nothing written to its output by this method.
    return response;
  }


  /**
   * Looks up a class by name with Class.forName, which uses the class loader that loaded this
   * class. A missing class becomes NoClassDefFoundError; since that is an Error, it passes through
   * the ClassNotFoundException catch clauses in invoke and leaves invoke without being wrapped.
   */
  static Class loadClass(java.lang.String name) {
    try {
      return Class.forName(name);
    } catch(java.lang.ClassNotFoundException e) {
      // Only the message text of the ClassNotFoundException is carried into the new error; the
      // exception itself is not attached as a cause.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}

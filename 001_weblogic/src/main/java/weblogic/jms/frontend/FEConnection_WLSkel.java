/*
 * Dispatches remote calls made on a JMS front-end connection object to its server-side
 * implementation. The invoke method picks a branch by integer method identifier and reads that
 * method's arguments from the request's MsgInput in a fixed order. It then casts
 * ref.getImplementation() to FEConnection, FEConnectionRemote or FEConnectionOneWay and calls the
 * target. For non-negative identifiers, associateTxContext is called and any return value is
 * written to the response's MsgOutput before invoke returns; negative identifiers hand the
 * response to the implementation as a FutureResponse and write nothing here. The Class objects
 * passed to readObject and writeObject come from static fields that classForName fills on first
 * use and that every branch shares.
 */
package weblogic.jms.frontend;

import java.io.DataInput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.jms.ConnectionConsumer;
import javax.jms.ServerSessionPool;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton subclass whose single entry point is invoke; it holds no instance state, and its only
 * state is the static class cache at the bottom, shared across all calls.
 */
public final class FEConnection_WLSkel extends Skeleton
{
  /**
   * Template version 4. get_weblogic_template_version returns the literal 4 rather than this
   * constant, so a change to one has to be copied to the other.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Reports the template version; the literal here must stay equal to WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  
  private static final boolean verbose_methods = false;

  /**
   * Returns the same OutboundResponse it received. Failures split three ways. Unreadable argument
   * bytes or unknown argument classes become UnmarshalException before the implementation runs. A
   * failure writing the return value becomes MarshalException after the implementation has already
   * run. Anything the implementation throws leaves invoke unchanged, since the method is declared
   * throws Throwable and no branch catches around the call.
   */
  public OutboundResponse invoke(ServerReference ref, int methodIndex, InboundRequest request, OutboundResponse response)
    throws Throwable
  {
     
    // Each identifier is bound to one target method and one argument layout, and the sender and
    // this switch must agree on both. Identifiers 0 to 28 are all present, while the negative side
    // holds only -124, -123, -122, -120, -107 and -106, so for example -121 or -1 drops to
    // default. Each asynchronous branch reuses the layout of a synchronous one: -124 of 24, -123
    // of 23, -122 of 22, -120 of 20, -107 of 7, -106 of 6.
    switch (methodIndex) {
        
      // Negative identifiers are the asynchronous variants; they answer through the future response.
      case -124:  {
          
          // Asynchronous rollback: reads a JMSID, a long and a JMSMessageId, in that order, then
          // passes them with the response to FEConnection.sessionRollback. Only the MsgInput is
          // fetched; no MsgOutput is needed because this branch writes nothing back.
          MsgInput input = request.getMsgInput();
          
          // Object arguments start as null and primitive ones stay unassigned. Both count as
          // definitely assigned after the try because every catch rethrows, so the call below runs
          // only when each read succeeded.
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          weblogic.jms.common.JMSMessageId arg3 = null;
          
          try {
            
            // Lazy cache idiom used throughout. The first read that needs JMSID resolves the name
            // through classForName and stores it in jmsIdClass, and later reads reuse it. No lock
            // guards the field, so two first calls at once would each do the lookup and store the
            // same Class, which only repeats work.
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            // The long follows the JMSID on the wire. Reading the fields in any order other than
            // the one they were written in would shift every later read and corrupt or fail the
            // call.
            arg2 = input.readLong();
            ;
            arg3 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (IOException ioe) {
            
            // A short or damaged stream surfaces as IOException and is rethrown as
            // java.rmi.UnmarshalException with the cause kept; sessionRollback is never reached.
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            // This ClassNotFoundException comes from readObject meeting a class the server cannot
            // load. A failure inside classForName is different: it throws NoClassDefFoundError,
            // which these catches do not handle.
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).sessionRollback( arg1,  arg2,  arg3, (FutureResponse) response);
          
          
          // Asynchronous branches stop here. They skip associateTxContext and leave the response
          // unwritten by this method, since the implementation received it as a FutureResponse.
          // The (FutureResponse) cast in the call above assumes the response passed in implements
          // that type; any other response raises ClassCastException before the implementation
          // runs.
          break;
        }
        
        
     
        
        
        
      // Asynchronous recover, with the same three-field layout as -124 and as synchronous case 23;
      // only the target, FEConnection.sessionRecover, differs.
      case -123:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          weblogic.jms.common.JMSMessageId arg3 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            // As in -124, the long sits between the two object reads, so it is consumed only after
            // the JMSID has been fully read.
            arg2 = input.readLong();
            ;
            arg3 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).sessionRecover( arg1,  arg2,  arg3, (FutureResponse) response);
          
          
          break;
        }
        
        
     
        
        
        
      // Asynchronous commit: two object reads, JMSID then JMSMessageId, matching case 22, then
      // FEConnection.sessionCommit with the FutureResponse.
      case -122:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSMessageId arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).sessionCommit( arg1,  arg2, (FutureResponse) response);
          
          
          break;
        }
        
        
     
        
        
        
      // Asynchronous acknowledge, the FutureResponse counterpart of case 20; the argument pair is
      // read exactly as in -122.
      case -120:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSMessageId arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).sessionAcknowledge( arg1,  arg2, (FutureResponse) response);
          
          
          break;
        }
        
        
     
        
        
        
      // Asynchronous receive: a JMSID and a long, then FEConnection.receiveMessage with the
      // FutureResponse. Unlike case 7, this branch writes no MessageImpl into the response.
      case -107:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readLong();
            ;
            
          } catch (IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).receiveMessage( arg1,  arg2, (FutureResponse) response);
          
          
          break;
        }
        
        
     
        
        
        
      // Asynchronous send of one MessageImpl. The argument matches case 6, but the call resolves
      // to the sendMessage overload that also takes a FutureResponse, and no JMSMessageId is
      // written here.
      case -106:  {
          
          MsgInput input = request.getMsgInput();
          
          MessageImpl arg1 = null;
          
          try {
            
            // Uses messageImplClass, the same cache that case 7 uses when it writes a MessageImpl
            // return value.
            arg1 = (MessageImpl) input.readObject(messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl")));
            
          } catch (IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnection)ref.getImplementation()).sendMessage( arg1, (FutureResponse) response);
          
          
          break;
        }
        
        
     
        
        
        
      // Synchronous branches run in this order: fetch the MsgOutput, read the arguments, call the
      // FEConnectionRemote method, call associateTxContext, and finally marshal any return value.
      // Here one DestinationImpl goes in and a String comes back.
      case 0:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.DestinationImpl arg1 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.DestinationImpl) input.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          // If getDestinationName throws, the exception leaves invoke at once, so
          // associateTxContext is skipped and nothing is written.
          String retValue = ((FEConnectionRemote)ref.getImplementation()).getDestinationName(arg1);
          
          
          // Sits after the implementation returns and before the return value is written; every
          // synchronous branch, including those with no return value, calls it at this point.
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            // The declared return type is passed alongside the value, resolved through the
            // stringClass cache that the argument reads also fill.
            msgOut.writeObject(retValue, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            
          } catch (java.io.IOException ex) {
            // By this point getDestinationName has already run. A MarshalException here therefore
            // reports failure to the caller for a call whose effects remain in place.
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // createDestination takes a String, then an int. The String goes through readObject and the
      // int through readInt, so the int must come directly after the String's encoding.
      case 1:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          java.lang.String arg1 = null;
          int arg2;
          
          try {
            
            arg1 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            arg2 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          // The DestinationImpl result is written using destinationImplClass, the same cache that
          // case 0 used to read a DestinationImpl argument.
          DestinationImpl retValue = ((FEConnectionRemote)ref.getImplementation()).createDestination( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // Only a primitive int is read, so the input is viewed as java.io.DataInput and readObject
      // is never called. That is also why this branch catches IOException alone:
      // ClassNotFoundException is checked and cannot arise in this try, so the compiler would
      // reject a catch for it.
      case 2:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          DataInput input = (DataInput) request.getMsgInput();
          
          int arg1;
          
          try {
            
            arg1 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          }
          
          
          // createTemporaryDestination takes only that int and returns a DestinationImpl.
          DestinationImpl retValue = ((FEConnectionRemote)ref.getImplementation()).createTemporaryDestination( arg1);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // createConsumer has the longest argument list here: seven values in exactly this sequence,
      // JMSID, String, String, DestinationImpl, String, boolean, int. Objects and primitives are
      // interleaved, so each read depends on the one before it having consumed exactly its own
      // bytes.
      case 3:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          java.lang.String arg2 = null;
          java.lang.String arg3 = null;
          weblogic.jms.common.DestinationImpl arg4 = null;
          java.lang.String arg5 = null;
          boolean arg6;
          int arg7;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            arg3 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            arg4 = (weblogic.jms.common.DestinationImpl) input.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
            arg5 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            // The boolean and int come last, after four object reads, so a mismatch in any earlier
            // field also corrupts these two.
            arg6 = input.readBoolean();
            ;
            arg7 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          // The JMSID result is written with the jmsIdClass cache that also served the first
          // argument.
          JMSID retValue = ((FEConnectionRemote)ref.getImplementation()).createConsumer( arg1,  arg2,  arg3,  arg4,  arg5,  arg6,  arg7);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // createProducer: a JMSID and a DestinationImpl in, a JMSID back, the same result type as
      // createConsumer and createSession.
      case 4:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.DestinationImpl arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.DestinationImpl) input.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          JMSID retValue = ((FEConnectionRemote)ref.getImplementation()).createProducer( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // Another primitive-only branch viewed as DataInput: a boolean, then an int, with only
      // IOException to catch.
      case 5:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          DataInput input = (DataInput) request.getMsgInput();
          
          boolean arg1;
          int arg2;
          
          try {
            
            arg1 = input.readBoolean();
            ;
            arg2 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          }
          
          
          // createSession returns a JMSID, marshalled after associateTxContext like every other
          // synchronous result.
          JMSID retValue = ((FEConnectionRemote)ref.getImplementation()).createSession( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // Synchronous send. It takes the same single MessageImpl argument as -106, but here the
      // one-argument sendMessage returns a JMSMessageId that is marshalled back before invoke
      // returns.
      case 6:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          MessageImpl arg1 = null;
          
          try {
            
            arg1 = (MessageImpl) input.readObject(messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          JMSMessageId retValue = ((FEConnectionRemote)ref.getImplementation()).sendMessage( arg1);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // Synchronous receive: JMSID then long, as in -107. The MessageImpl returned by
      // receiveMessage is written back using messageImplClass.
      case 7:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readLong();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          MessageImpl retValue = ((FEConnectionRemote)ref.getImplementation()).receiveMessage( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, messageImplClass != null ? messageImplClass : (messageImplClass = classForName("weblogic.jms.common.MessageImpl")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // connectionConsumerCreate reads a ServerSessionPool object first, then a DestinationImpl, a
      // boolean, a String and an int. This branch fills serverSessionPoolClass as an argument
      // type, and case 9 reuses it as a return type.
      case 8:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          javax.jms.ServerSessionPool arg1 = null;
          weblogic.jms.common.DestinationImpl arg2 = null;
          boolean arg3;
          java.lang.String arg4 = null;
          int arg5;
          
          try {
            
            arg1 = (javax.jms.ServerSessionPool) input.readObject(serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = classForName("javax.jms.ServerSessionPool")));
            
            arg2 = (weblogic.jms.common.DestinationImpl) input.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
            // The boolean sits between two object reads, so it is consumed only after the
            // DestinationImpl has been fully read.
            arg3 = input.readBoolean();
            ;
            arg4 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            arg5 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ConnectionConsumer retValue = ((FEConnectionRemote)ref.getImplementation()).connectionConsumerCreate( arg1,  arg2,  arg3,  arg4,  arg5);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            // connectionConsumerClass is filled only by this write; no other branch touches it.
            msgOut.writeObject(retValue, connectionConsumerClass != null ? connectionConsumerClass : (connectionConsumerClass = classForName("javax.jms.ConnectionConsumer")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // serverSessionPoolCreate reads a JMSServerId, two ints, a boolean and a String, in that
      // order. The two ints are read back to back, and nothing here checks them, so values swapped
      // by the sender would simply reach the implementation in the wrong slots.
      case 9:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSServerId arg1 = null;
          int arg2;
          int arg3;
          boolean arg4;
          java.lang.String arg5 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSServerId) input.readObject(jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = classForName("weblogic.jms.common.JMSServerId")));
            
            arg2 = input.readInt();
            ;
            arg3 = input.readInt();
            ;
            arg4 = input.readBoolean();
            ;
            arg5 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          // The ServerSessionPool result is written with the serverSessionPoolClass cache shared
          // with case 8.
          ServerSessionPool retValue = ((FEConnectionRemote)ref.getImplementation()).serverSessionPoolCreate( arg1,  arg2,  arg3,  arg4,  arg5);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = classForName("javax.jms.ServerSessionPool")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // browseQueue takes a DestinationImpl and a String and returns a MessageListRemote;
      // messageListRemoteClass is used only by this write.
      case 10:  {
          
          MsgOutput msgOut = response.getMsgOutput();
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.DestinationImpl arg1 = null;
          java.lang.String arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.DestinationImpl) input.readObject(destinationImplClass != null ? destinationImplClass : (destinationImplClass = classForName("weblogic.jms.common.DestinationImpl")));
            
            arg2 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          MessageListRemote retValue = ((FEConnectionRemote)ref.getImplementation()).browseQueue( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          try {
            
            msgOut.writeObject(retValue, messageListRemoteClass != null ? messageListRemoteClass : (messageListRemoteClass = classForName("weblogic.jms.common.MessageListRemote")));
            
            
          } catch (java.io.IOException ex) {
            throw new MarshalException("error marshalling return", ex);
          }
          break;
        }
        
        
     
        
        
        
      // close takes no arguments and returns nothing, so neither MsgInput nor MsgOutput is
      // fetched. The branch still calls associateTxContext before breaking.
      case 11:  {
          

          ((FEConnectionRemote)ref.getImplementation()).close();
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // connectionConsumerClose: one JMSID in, no return value. Void synchronous branches never
      // call getMsgOutput.
      case 12:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).connectionConsumerClose( arg1);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // consumerClose reads two JMSIDs and a JMSMessageId. Both JMSIDs go through jmsIdClass, so
      // by the second read the Class is already cached.
      case 13:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSID arg2 = null;
          weblogic.jms.common.JMSMessageId arg3 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg3 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).consumerClose( arg1,  arg2,  arg3);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // This is the only branch that casts the implementation to FEConnectionOneWay; the others
      // use FEConnection or FEConnectionRemote. The implementation must therefore satisfy each
      // type that its received identifiers expect, or the cast throws ClassCastException after the
      // arguments have already been read.
      case 14:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          int arg2;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionOneWay)ref.getImplementation()).consumerIncrementWindowCurrent( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // consumerSetHasListener reads two JMSIDs, a boolean, a long and a JMSMessageId.
      case 15:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSID arg2 = null;
          boolean arg3;
          long arg4;
          weblogic.jms.common.JMSMessageId arg5 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg3 = input.readBoolean();
            ;
            arg4 = input.readLong();
            ;
            arg5 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).consumerSetHasListener( arg1,  arg2,  arg3,  arg4,  arg5);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // destroyTemporaryDestination reads a JMSServerId, then a JMSID; jmsServerIdClass is shared
      // with case 9.
      case 16:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSServerId arg1 = null;
          weblogic.jms.common.JMSID arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSServerId) input.readObject(jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = classForName("weblogic.jms.common.JMSServerId")));
            
            arg2 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).destroyTemporaryDestination( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // producerClose takes two JMSIDs and returns nothing.
      case 17:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSID arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).producerClose( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // removeSubscriber reads a single int through the DataInput view; like cases 2 and 5 it has
      // no ClassNotFoundException path.
      case 18:  {
          
          DataInput input = (DataInput) request.getMsgInput();
          
          int arg1;
          
          try {
            
            arg1 = input.readInt();
            ;
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).removeSubscriber( arg1);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // removeSubscription reads two Strings, in order, both through the stringClass cache.
      case 19:  {
          
          MsgInput input = request.getMsgInput();
          
          java.lang.String arg1 = null;
          java.lang.String arg2 = null;
          
          try {
            
            arg1 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
            arg2 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).removeSubscription( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // Synchronous acknowledge: JMSID then JMSMessageId, passed to the two-argument
      // sessionAcknowledge of FEConnectionRemote instead of the FutureResponse form used by -120.
      case 20:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSMessageId arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionAcknowledge( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // sessionClose uses the same JMSID plus JMSMessageId layout as acknowledge and commit.
      case 21:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSMessageId arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionClose( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // Synchronous commit with the argument layout of -122.
      case 22:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          weblogic.jms.common.JMSMessageId arg2 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionCommit( arg1,  arg2);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // Synchronous recover: JMSID, long, JMSMessageId, the layout it shares with -123.
      case 23:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          weblogic.jms.common.JMSMessageId arg3 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readLong();
            ;
            arg3 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionRecover( arg1,  arg2,  arg3);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // Synchronous rollback, matching the three reads of -124.
      case 24:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          long arg2;
          weblogic.jms.common.JMSMessageId arg3 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readLong();
            ;
            arg3 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionRollback( arg1,  arg2,  arg3);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // sessionSetHasListener reads a JMSID, a boolean, a long and a JMSMessageId. Compared with
      // case 15, it lacks the second JMSID.
      case 25:  {
          
          MsgInput input = request.getMsgInput();
          
          weblogic.jms.common.JMSID arg1 = null;
          boolean arg2;
          long arg3;
          weblogic.jms.common.JMSMessageId arg4 = null;
          
          try {
            
            arg1 = (weblogic.jms.common.JMSID) input.readObject(jmsIdClass != null ? jmsIdClass : (jmsIdClass = classForName("weblogic.jms.common.JMSID")));
            
            arg2 = input.readBoolean();
            ;
            arg3 = input.readLong();
            ;
            arg4 = (weblogic.jms.common.JMSMessageId) input.readObject(jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = classForName("weblogic.jms.common.JMSMessageId")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).sessionSetHasListener( arg1,  arg2,  arg3,  arg4);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // setClientID takes one String and returns nothing.
      case 26:  {
          
          MsgInput input = request.getMsgInput();
          
          java.lang.String arg1 = null;
          
          try {
            
            arg1 = (java.lang.String) input.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            
          } catch (java.io.IOException ioe) {
            
            throw new UnmarshalException("error unmarshalling arguments", ioe);
            
          } catch (ClassNotFoundException cnf) {
            throw new UnmarshalException("error unmarshalling arguments", cnf);
          }
          
          
          ((FEConnectionRemote)ref.getImplementation()).setClientID( arg1);
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      // start, like stop in case 28, takes no arguments, returns nothing, and is handled the same
      // way as close.
      case 27:  {
          

          ((FEConnectionRemote)ref.getImplementation()).start();
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
        
      case 28:  {
          

          ((FEConnectionRemote)ref.getImplementation()).stop();
          
          
          BasicServerAdapter.associateTxContext(request, response);
          
          
          
          break;
        }
        
        
     
        
        
      // Any identifier without a branch lands here, for example 29 or -121, and no implementation
      // method is called. The message wraps the text from methodInfo(methodIndex) in "Method
      // identifier [...] out of range". The exception thrown is weblogic.rmi.UnmarshalException,
      // not the java.rmi type used for argument errors.
      default:
          throw new weblogic.rmi.UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodIndex)).append("] out of range").toString());
      }
    
    // The object returned is the response passed in. Synchronous branches have already written
    // into it, and asynchronous ones have handed it to the implementation.
    return response;
  }
  
  
  /**
   * Class caches, one per type passed to readObject or writeObject. Each starts null and is set on
   * first use inside invoke. They are static and package-private, so every invocation shares them.
   */
  static Class destinationImplClass;
  static Class stringClass;
  static Class jmsIdClass;
  static Class messageImplClass;
  static Class jmsMessageIdClass;
  static Class serverSessionPoolClass;
  static Class connectionConsumerClass;
  static Class jmsServerIdClass;
  static Class messageListRemoteClass;
  
  /**
   * Resolves a class name with Class.forName. A ClassNotFoundException is converted into
   * NoClassDefFoundError carrying the same message. Because that is an Error, the catch blocks in
   * invoke let it pass, so a missing type escapes invoke instead of becoming an
   * UnmarshalException.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException cnf) {
      throw new java.lang.NoClassDefFoundError(cnf.getMessage());
    }
  }
}

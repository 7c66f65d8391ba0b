/*
 * Client-side proxy for a remote directory attribute. Each javax.naming.directory.Attribute call
 * becomes a request on the inherited remote reference ror: the arguments are written to the
 * request's message output, and the return value is read back from the reply's input. Every call
 * takes the same path: suspend the caller's transaction, open a request keyed by a reflected
 * Method and an integer, marshal the arguments, call sendReceive, unmarshal the result, close the
 * response, then resume the transaction. The reflected Methods live in static fields and a shared
 * table that ensureInitialized fills once per class, and both constructors run it before any call
 * reads those fields. Checked failures that the Attribute signatures do not declare are rethrown
 * as RemoteRuntimeException, while Errors, runtime exceptions and any declared NamingException
 * pass through unchanged.
 */
package weblogic.jndi.remote;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub that forwards the Attribute calls of a RemoteAttribute
 * to the remote object through its RemoteReference. The caller's
 * transaction is suspended for the duration of each remote call.
 */

public class AttributeWrapper_WLStub extends AbstractStub
  implements RemoteAttribute, Remote, Externalizable, Stub
{
  /**
   * Externalizable types need a public no-arg constructor. This one sets no reference itself, but
   * it still runs ensureInitialized, so the static Method fields are filled before any forwarding
   * method reads them.
   */
  public AttributeWrapper_WLStub() {
    ensureInitialized();
  }

  /**
   * Passes the remote reference to the AbstractStub constructor; every forwarding method below
   * sends through ror. Because ensureInitialized runs here, a NoSuchMethodError from the
   * reflective lookup surfaces at construction rather than at the first remote call.
   */
  public AttributeWrapper_WLStub(RemoteReference ror) throws RemoteException {
    super(ror);
    ensureInitialized();
  }

  /**
   * Forwards add(index, obj). No value is read from the reply, but the response returned by
   * sendReceive is still closed in the finally block, as in the methods that do read one.
   */
  public void add(int index, Object obj) {
    Transaction tx = null;
    try {
      // Suspending first makes the remote call run outside the caller's transaction. tx starts as
      // null and keeps that value if forceSuspend throws, so the outer finally always has
      // something to pass to forceResume.
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          // The integer passed with the Method equals that Method's slot in the methods table: 14
          // here, matching methods[14] = addIndexMethod. Every forwarding method in this class
          // keeps the two equal, so a change to one needs the same change to the other.
          $request = ror.getOutboundRequest(addIndexMethod, 14);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeInt(index);
            // Arguments go out in parameter order, the int index first and then the value. obj is
            // written against the declared type Object, whose Class is loaded by loadClass on
            // first use and then kept in objectClass.
            $output.writeObject(obj, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            // An IOException while writing is wrapped in MarshalException, which is a
            // RemoteException. It therefore reaches the generic Throwable handler below, which
            // rethrows it as RemoteRuntimeException.
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        // sendReceive runs only after every argument has been written. Any exception it throws
        // goes to the same Throwable handler as marshalling errors.
        $response = $request.sendReceive();
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        // Attribute.add(int, Object) declares no checked exceptions. Anything that is neither an
        // Error nor a RuntimeException, such as the RemoteException and MarshalException raised
        // above, is wrapped in this unchecked type.
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          // The null test covers failures before sendReceive returned, when there is no response
          // to close. An IOException from close is swallowed so it cannot replace the value being
          // returned or the exception already in flight.
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      // Hands back whatever forceSuspend returned, on normal return and on exception alike, so the
      // calling thread regains its transaction after every remote call.
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Forwards add(obj) under slot 0 and returns the boolean that the remote side writes into the
   * reply.
   */
  public boolean add(Object obj) {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(addObjectMethod, 0);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeObject(obj, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // The reply carries a single boolean. An IOException while reading it becomes
          // UnmarshalException, which the generic handler then wraps as RemoteRuntimeException.
          boolean $result2 = $input.readBoolean();
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * clear takes no arguments, so the request is opened under slot 15 and sent with nothing written
   * to its message output.
   */
  public void clear() {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          // getOutboundRequest can itself throw RemoteException or IOException. The catches below
          // keep the first as it is and wrap the second in MarshalException, and the Throwable
          // handler turns both into RemoteRuntimeException.
          $request = ror.getOutboundRequest(clearMethod, 15);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        // As with add(int, Object), nothing is read back; the response is only closed in the
        // finally block.
        $response = $request.sendReceive();
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Asks the remote object for a clone under slot 4 and returns whatever object the reply yields,
   * read against the declared type Object.
   */
  public Object clone() {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(cloneMethod, 4);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // readObject can also throw ClassNotFoundException when the returned object's class
          // cannot be found. Both that and IOException become UnmarshalException.
          Object $result2 = $input.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Sends obj as the only argument under slot 1 and returns the boolean from the reply. A null obj
   * is written like any other value; this stub makes no test for it.
   */
  public boolean contains(Object obj) {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(containsMethod, 1);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeObject(obj, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          boolean $result2 = $input.readBoolean();
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  /**
   * Declares NamingException. Unlike the undeclared-exception methods above, a NamingException
   * that reaches the generic handler is rethrown as itself instead of being wrapped.
   */
  public Object get() throws NamingException {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getMethod, 6);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // The result is read as an Object and returned without a cast, so any type the reply
          // carries is accepted here.
          Object $result2 = $input.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        // This branch is tested after Error and RuntimeException. NamingException is checked, so
        // without this branch it would fall to the wrapping line below and reach the caller as
        // RemoteRuntimeException.
        if ($t instanceof NamingException)
          throw (NamingException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * No arguments; sent under slot 2. The reply's boolean is returned as it stands.
   */
  public boolean isOrdered() {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(isOrderedMethod, 2);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          boolean $result2 = $input.readBoolean();
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Writes only the int index under slot 7 and returns the object read from the reply.
   */
  public Object remove(int index) {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(removeIndexMethod, 7);
          try {
            MsgOutput $output = $request.getMsgOutput();
            // The index is sent without any test. This stub does no range check, so a negative or
            // too-large index reaches the remote object as it is.
            $output.writeInt(index);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          Object $result2 = $input.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Java picks the overload at compile time. remove(Integer.valueOf(1)) binds here rather than to
   * remove(int), because a match by subtyping wins before unboxing is tried. The call therefore
   * goes out under slot 3 with the Integer written as an object.
   */
  public boolean remove(Object obj) {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(removeObjectMethod, 3);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeObject(obj, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          boolean $result2 = $input.readBoolean();
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Writes the index and then the value under slot 8, as add(int, Object) does, but also reads
   * back an object from the reply.
   */
  public Object set(int index, Object obj) {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(setMethod, 8);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeInt(index);
            $output.writeObject(obj, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          Object $result2 = $input.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * getID takes no arguments and is sent under slot 9.
   */
  public String getID() {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getIDMethod, 9);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // The reply is read against String's Class and then cast. A value of another type would
          // fail the cast with ClassCastException, a RuntimeException that the handler rethrows
          // unchanged.
          String $result2 = (String) $input.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * size is sent under slot 10 with no arguments.
   */
  public int size() {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(sizeMethod, 10);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // The reply is a primitive int read with readInt. No class needs loading, so
          // ClassNotFoundException cannot arise here, and only IOException is mapped to
          // UnmarshalException.
          int $result2 = $input.readInt();
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Declares NamingException and passes it through unwrapped, as get() does; sent under slot 11.
   */
  public NamingEnumeration getAll() throws NamingException {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getAllMethod, 11);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // The enumeration is read against the declared type NamingEnumeration. That Class is
          // loaded and kept in namingEnumerationClass the first time any call needs it.
          NamingEnumeration $result2 = (NamingEnumeration) $input.readObject(namingEnumerationClass == null ? (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration")) : namingEnumerationClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        if ($t instanceof NamingException)
          throw (NamingException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Sent under slot 12; NamingException passes through unwrapped.
   */
  public DirContext getAttributeDefinition() throws NamingException {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getAttributeDefinitionMethod, 12);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          // getAttributeDefinition and getAttributeSyntaxDefinition share the dirContextClass
          // cache, so whichever runs first loads javax.naming.directory.DirContext for both.
          DirContext $result2 = (DirContext) $input.readObject(dirContextClass == null ? (dirContextClass = loadClass("javax.naming.directory.DirContext")) : dirContextClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        if ($t instanceof NamingException)
          throw (NamingException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Same shape as getAttributeDefinition, but sent under slot 13 so the remote side sees
   * getAttributeSyntaxDefinition.
   */
  public DirContext getAttributeSyntaxDefinition() throws NamingException {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getAttributeSyntaxDefinitionMethod, 13);
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          DirContext $result2 = (DirContext) $input.readObject(dirContextClass == null ? (dirContextClass = loadClass("javax.naming.directory.DirContext")) : dirContextClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        if ($t instanceof NamingException)
          throw (NamingException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Combines an argument and a result. The index goes out as an int under slot 5 and the value
   * comes back as an Object. Like get(), it lets NamingException through unwrapped.
   */
  public Object get(int index) throws NamingException {
    Transaction tx = null;
    try {
      tx = TxHelper.getTransactionManager().forceSuspend();
      Object $result = null;
      InboundResponse $response = null;
      try {
        OutboundRequest $request = null;
        try {
          $request = ror.getOutboundRequest(getIndexMethod, 5);
          try {
            MsgOutput $output = $request.getMsgOutput();
            $output.writeInt(index);
          } catch (java.rmi.RemoteException $e) {
            throw $e;
          } catch (java.io.IOException $e) {
            throw new java.rmi.MarshalException("error marshalling arguments", $e);
          }
        } catch (java.rmi.RemoteException $e) {
          throw $e;
        } catch (java.io.IOException $e) {
          throw new java.rmi.MarshalException("error marshalling arguments", $e);
        }
        $response = $request.sendReceive();
        try {
          MsgInput $input = $response.getMsgInput();
          Object $result2 = $input.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
          return $result2;
        } catch (java.io.IOException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        } catch (java.lang.ClassNotFoundException $e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", $e);
        }
      } catch (java.lang.Throwable $t) {
        if ($t instanceof Error)
          throw (Error) $t;
        if ($t instanceof RuntimeException)
          throw (RuntimeException) $t;
        if ($t instanceof NamingException)
          throw (NamingException) $t;
        throw new RemoteRuntimeException("Undeclared checked exception", $t);
      } finally {
        try {
          if ($response != null)
            $response.close();
        } catch (java.io.IOException $e) {
        }
      }
    } finally {
      TxHelper.getTransactionManager().forceResume(tx);
    }
  }

  /**
   * Calls ensureInitialized before returning, so the table it hands out has all its slots filled.
   */
  public Method[] wl_getMethods() {
    ensureInitialized();
    // The shared static array itself is returned. Index i holds the Method that the forwarding
    // methods send with integer i; for example, methods[10] is size().
    return methods;
  }

  /**
   * Reflected Attribute methods, one per remote operation. ensureInitialized sets them, and each
   * is passed to getOutboundRequest to name its operation.
   */
  private static Method addObjectMethod;
  private static Method containsMethod;
  private static Method isOrderedMethod;
  private static Method removeObjectMethod;
  private static Method cloneMethod;
  private static Method getIndexMethod;
  private static Method getMethod;
  private static Method removeIndexMethod;
  private static Method setMethod;
  private static Method getIDMethod;
  private static Method sizeMethod;
  private static Method getAllMethod;
  private static Method getAttributeDefinitionMethod;
  private static Method getAttributeSyntaxDefinitionMethod;
  private static Method addIndexMethod;
  private static Method clearMethod;
  // Slots hold nulls until ensureInitialized() fills them in
  private static Method methods[] = new Method[] {
    addObjectMethod, containsMethod, isOrderedMethod, removeObjectMethod, cloneMethod,
    getIndexMethod, getMethod, removeIndexMethod, setMethod, getIDMethod, sizeMethod,
    getAllMethod, getAttributeDefinitionMethod, getAttributeSyntaxDefinitionMethod, addIndexMethod, clearMethod
  };

  /**
   * The lock guards the initialized flag and the lookups that follow it.
   */
  private static volatile Object lock = new Object();
  /**
   * Volatile, so the unlocked test in ensureInitialized sees the write made inside the lock,
   * together with the Method fields and table slots assigned before it.
   */
  private static volatile boolean initialized = false;

  /**
   * Fills the Method fields and the methods table from javax.naming.directory.Attribute. The flag
   * is tested once without the lock and again inside it, and it is set after the lookups, which run
   * inside the lock. So only the first caller performs them, and later calls return at a test.
   */
  private static void ensureInitialized() {
    // Fast path once setup has finished: no lock is taken.
    if (initialized) return;
    try {
      synchronized (lock) {
        // Second test inside the lock. A thread that waited while another finished setup returns
        // here instead of repeating the lookups.
        if (initialized) return;
      // Each lookup reuses attributeClass, loading it on the first lookup, and names the exact
      // parameter types. add(Object) and add(int, Object) differ only by the leading Integer.TYPE.
      addObjectMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("add", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass});
      methods[0] = addObjectMethod;
      containsMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("contains", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass});
      methods[1] = containsMethod;
      isOrderedMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("isOrdered");
      methods[2] = isOrderedMethod;
      removeObjectMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("remove", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass});
      methods[3] = removeObjectMethod;
      cloneMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("clone");
      methods[4] = cloneMethod;
      // Integer.TYPE is the primitive int class, so this finds get(int) and not a get method
      // taking an Integer object.
      getIndexMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("get", new Class[] {Integer.TYPE});
      methods[5] = getIndexMethod;
      getMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("get");
      methods[6] = getMethod;
      removeIndexMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("remove", new Class[] {Integer.TYPE});
      methods[7] = removeIndexMethod;
      setMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("set", new Class[] {Integer.TYPE, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass});
      methods[8] = setMethod;
      getIDMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("getID");
      methods[9] = getIDMethod;
      sizeMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("size");
      methods[10] = sizeMethod;
      getAllMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("getAll");
      methods[11] = getAllMethod;
      getAttributeDefinitionMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("getAttributeDefinition");
      methods[12] = getAttributeDefinitionMethod;
      getAttributeSyntaxDefinitionMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("getAttributeSyntaxDefinition");
      methods[13] = getAttributeSyntaxDefinitionMethod;
      // The two-argument add is looked up last but one, yet it takes slot 14. Table order follows
      // these assignments, not the order of the forwarding methods.
      addIndexMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("add", new Class[] {Integer.TYPE, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass});
      methods[14] = addIndexMethod;
      clearMethod = (attributeClass == null ? (attributeClass = loadClass("javax.naming.directory.Attribute")) : attributeClass).getMethod("clear");
      methods[15] = clearMethod;
        // Set only after all sixteen lookups. If any getMethod throws, the flag stays false and
        // the next caller repeats the whole lookup.
        initialized = true;
      }
    } catch (NoSuchMethodException nsme) {
      // Turns the checked lookup failure into an Error, so constructors and wl_getMethods need no
      // throws clause. The exception's text is kept as the message.
      throw new NoSuchMethodError(nsme.toString());
    }
  }

  /**
   * Backs every lazily filled Class field in this class. Class.forName resolves the name through
   * the class loader that defined this class.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // A missing class becomes NoClassDefFoundError. As an Error, it passes through the Error
      // branch of each forwarding method's handler without being wrapped.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  private static final boolean verbose_methods = false;
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Class caches read by the forwarding methods and by ensureInitialized. Each starts null and is
   * set by loadClass the first time an expression needs it.
   */
  static Class objectClass;
  static Class attributeClass;
  static Class namingEnumerationClass;
  static Class dirContextClass;
  static Class stringClass;
}

/*
 * Client-side proxy that forwards every javax.naming.directory.Attributes call to a remote object
 * through the inherited remote reference ror. On first construction, ensureInitialized resolves
 * the nine Attributes methods by reflection, stores each in its own field, and puts it at a fixed
 * index in methods. Every call passes its Method and that index to getOutboundRequest. Each call
 * follows the same order: suspend the caller's transaction, build the request and write the
 * arguments, sendReceive, read the typed result, close the response, then resume the transaction.
 * Failures surface as unchecked throwables, because the interface methods declare no checked
 * exceptions.
 */
package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Covers the raw Class fields and the unchecked cast to T inside rethrow.
 */
@SuppressWarnings("unchecked")
public class AttributesWrapper_WLStub extends AbstractStub implements RemoteAttributes, Remote, Externalizable, Stub {

  /**
   * Each Method field stays null until ensureInitialized resolves it, and every remote call hands
   * its field to getOutboundRequest to name the operation.
   */
  private static Method cloneMethod;
  private static Method getAllMethod;
  private static Method getIDsMethod;
  private static Method getByNameMethod;
  private static Method isCaseIgnoredMethod;
  private static Method putByNameMethod;
  private static Method putAttributeMethod;
  private static Method removeMethod;
  private static Method sizeMethod;
  /**
   * Slot order matters: each index equals the second argument of getOutboundRequest in the
   * matching call, for example size uses slot 2 and remove uses slot 8.
   */
  private static Method[] methods;
  /**
   * Monitor for the one-time reflection setup; the static block creates it, so it exists before
   * any constructor can synchronize on it.
   */
  private static volatile Object lock;
  /**
   * Volatile so that a thread seeing true also sees every Method field and array slot written
   * before the flag was set.
   */
  private static volatile boolean initialized;
  private static final boolean verbose_methods = false;
  /**
   * Returned by get_weblogic_template_version.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Lazily filled Class caches; each use reads the field and calls loadClass only while it is
   * null, so racing threads at worst repeat the same lookup and store the same result.
   */
  static Class objectClass;
  static Class attributesClass;
  static Class stringClass;
  static Class attributeClass;
  static Class namingEnumerationClass;

  /**
   * The reference passed to AbstractStub backs the ror field that every call uses;
   * ensureInitialized runs here so the Method fields are set before any call is made.
   */
  public AttributesWrapper_WLStub(RemoteReference ref) throws RemoteException {
    super(ref);
    ensureInitialized();
  }

  /**
   * Public no-argument constructor, which Externalizable needs to rebuild an instance before its
   * state is read in; it also triggers the reflection setup.
   */
  public AttributesWrapper_WLStub() {
    super();
    ensureInitialized();
  }

  /**
   * Reports the fixed value 4 from WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Double-checked initialization: the unsynchronized read of the volatile flag makes later calls
   * cheap, and the second check under lock stops two first callers from both doing the lookups.
   */
  private static void ensureInitialized() {
    if (initialized) {
      return;
    }

    try {
      // Any thread that waited here finds initialized already true and returns without repeating
      // the reflection.
      synchronized (lock) {
        if (initialized) {
          return;
        }

      // Resolve the remote methods against javax.naming.directory.Attributes
      isCaseIgnoredMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("isCaseIgnored");
      // Each lookup is followed at once by a store into methods, which keeps the index scheme
      // listed in the static block.
      methods[0] = isCaseIgnoredMethod;
      cloneMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("clone");
      methods[1] = cloneMethod;
      sizeMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("size");
      methods[2] = sizeMethod;
      getAllMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("getAll");
      methods[3] = getAllMethod;
      getIDsMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("getIDs");
      methods[4] = getIDsMethod;
      // getMethod is given the parameter types; that alone separates get(String) from the two put
      // overloads resolved below.
      getByNameMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("get",
              stringClass!=null? stringClass : (stringClass = loadClass("java.lang.String")));
      methods[5] = getByNameMethod;
      // put(String, Object) and put(Attribute) share a name, so they land in distinct fields and
      // slots (6 and 7) only through their parameter lists.
      putByNameMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("put",
              stringClass!=null? stringClass : (stringClass = loadClass("java.lang.String")),
              objectClass!=null? objectClass : (objectClass = loadClass("java.lang.Object")));
      methods[6] = putByNameMethod;
      putAttributeMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("put",
              attributeClass!=null? attributeClass : (attributeClass = loadClass("javax.naming.directory.Attribute")));
      methods[7] = putAttributeMethod;
      removeMethod = (attributesClass!=null? attributesClass : (attributesClass = loadClass("javax.naming.directory.Attributes")))
          .getMethod("remove",
              stringClass!=null? stringClass : (stringClass = loadClass("java.lang.String")));
      methods[8] = removeMethod;
        // Set only after all nine slots are filled, so an early return above never sees a partly
        // built table.
        initialized = true;
      }
    } catch (NoSuchMethodException exc) {
      // A missing Attributes method cannot be recovered from, so the checked exception becomes an
      // Error; a failed class load has already become NoClassDefFoundError inside loadClass.
      throw new NoSuchMethodError(exc.toString());
    } 
  }

  /**
   * Remote form of isCaseIgnored, slot 0; it sends no arguments and reads a primitive boolean
   * back.
   */
  public boolean isCaseIgnored() {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        // The caller's transaction is detached for the remote call; the finally at the end
        // restores t whether the call returns or throws.
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            // getOutboundRequest receives both the Method and its slot index; they must agree with
            // the methods table.
            request = ror.getOutboundRequest(isCaseIgnoredMethod, 0);
          } catch (RemoteException e) {
            // RemoteException extends IOException, so it has to be caught first; otherwise it
            // would be rewrapped as a MarshalException.
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            // The primitive is boxed into obj and unboxed on return, so the one local can hold any
            // result type.
            obj = (java.lang.Boolean) (response.getMsgInput().readBoolean());
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((java.lang.Boolean) obj).booleanValue();
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          // Because the method declares no checked exceptions, a remote or marshalling failure
          // reaches the caller as RemoteRuntimeException, with the original as its cause.
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          // The response is closed on both success and failure, after the result has been read; a
          // failure while closing cannot replace the outcome of the call.
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        // Runs after the response is closed, so the transaction is back in place before control
        // returns to the caller.
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      // Reached by anything thrown outside the inner block, such as a failure in forceSuspend or
      // forceResume; rethrow passes it on without wrapping.
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of get(String), slot 5; the attribute name is written as a String and the reply is
   * read as an Attribute.
   */
  public Attribute get(String $param_0_1) {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(getByNameMethod, 5);
            // Two nested handlers: the inner one covers writing the arguments, and the outer one
            // covers creating the request. Both map RemoteException and IOException in the same
            // way.
            try {
              MsgOutput out = request.getMsgOutput();
              out.writeObject($param_0_1, stringClass!=null? stringClass : (stringClass = this.loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            } catch (java.io.IOException e) {
              throw new MarshalException("error marshalling arguments",e);
            }
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            // readObject is given the expected class; if the class of the returned object cannot
            // be loaded, the ClassNotFoundException becomes an UnmarshalException, like an I/O
            // failure.
            obj = (javax.naming.directory.Attribute) response.getMsgInput().readObject(attributeClass!=null? attributeClass : (attributeClass = this.loadClass("javax.naming.directory.Attribute")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.directory.Attribute) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of getAll, slot 3; no arguments are sent and the enumeration comes back as a
   * single object read from the reply.
   */
  public NamingEnumeration getAll() {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(getAllMethod, 3);
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (javax.naming.NamingEnumeration) response.getMsgInput().readObject(namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass = this.loadClass("javax.naming.NamingEnumeration")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.NamingEnumeration) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of getIDs, slot 4; it shares the getAll flow and differs only in the Method and
   * index sent.
   */
  public NamingEnumeration getIDs() {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(getIDsMethod, 4);
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (javax.naming.NamingEnumeration) response.getMsgInput().readObject(namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass = this.loadClass("javax.naming.NamingEnumeration")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.NamingEnumeration) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of size, slot 2; it reads a primitive int, boxes it into obj, and unboxes it on
   * return.
   */
  public int size() {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(sizeMethod, 2);
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (java.lang.Integer) (response.getMsgInput().readInt());
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((java.lang.Integer) obj).intValue();
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of put(Attribute), slot 7; the argument is written with Attribute as its declared
   * type and the reply is read the same way.
   */
  public Attribute put(Attribute $param_0_1) {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(putAttributeMethod, 7);
            try {
              MsgOutput out = request.getMsgOutput();
              out.writeObject($param_0_1, attributeClass!=null? attributeClass : (attributeClass = this.loadClass("javax.naming.directory.Attribute")));
            } catch (RemoteException e) {
              throw e;
            } catch (java.io.IOException e) {
              throw new MarshalException("error marshalling arguments",e);
            }
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (javax.naming.directory.Attribute) response.getMsgInput().readObject(attributeClass!=null? attributeClass : (attributeClass = this.loadClass("javax.naming.directory.Attribute")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.directory.Attribute) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of put(String, Object), slot 6; the two arguments are written in declaration
   * order, name first, then value.
   */
  public Attribute put(String $param_0_1, Object $param_1_2) {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(putByNameMethod, 6);
            try {
              MsgOutput out = request.getMsgOutput();
              // The write order must match the parameter order of the remote put(String, Object);
              // swapping these lines would misalign the arguments on the receiving side.
              out.writeObject($param_0_1, stringClass!=null? stringClass : (stringClass = this.loadClass("java.lang.String")));
              // The value is written with Object as its declared type, so any object the
              // marshaller accepts can be sent; a write failure becomes a MarshalException.
              out.writeObject($param_1_2, objectClass!=null? objectClass : (objectClass = this.loadClass("java.lang.Object")));
            } catch (RemoteException e) {
              throw e;
            } catch (java.io.IOException e) {
              throw new MarshalException("error marshalling arguments",e);
            }
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (javax.naming.directory.Attribute) response.getMsgInput().readObject(attributeClass!=null? attributeClass : (attributeClass = this.loadClass("javax.naming.directory.Attribute")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.directory.Attribute) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of remove(String), slot 8; it sends the name and reads back an Attribute.
   */
  public Attribute remove(String $param_0_1) {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(removeMethod, 8);
            try {
              MsgOutput out = request.getMsgOutput();
              out.writeObject($param_0_1, stringClass!=null? stringClass : (stringClass = this.loadClass("java.lang.String")));
            } catch (RemoteException e) {
              throw e;
            } catch (java.io.IOException e) {
              throw new MarshalException("error marshalling arguments",e);
            }
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = (javax.naming.directory.Attribute) response.getMsgInput().readObject(attributeClass!=null? attributeClass : (attributeClass = this.loadClass("javax.naming.directory.Attribute")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return ((javax.naming.directory.Attribute) obj);
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Remote form of clone, slot 1; the result is read as a plain Object and returned without a
   * cast, so its runtime type is whatever the reply holds.
   */
  public Object clone() {
    try {
      Transaction t = null;
      InboundResponse response = null;
      Object obj = null;
      try {
        t = TxHelper.getTransactionManager().forceSuspend();
        try {
          // PREPARE
          OutboundRequest request = null;
          try {
            request = ror.getOutboundRequest(cloneMethod, 1);
          } catch (RemoteException e) {
            throw e;
          } catch (java.io.IOException e) {
            throw new MarshalException("error marshalling arguments",e);
          }

          // INVOKE
          response = request.sendReceive();

          // UNMARSHAL
          try {
            obj = response.getMsgInput().readObject(objectClass!=null? objectClass : (objectClass = this.loadClass("java.lang.Object")));
          } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
          }

          return obj;
        } catch (Throwable th) {
          if (th instanceof Error) {
            throw (Error) th;
          }
          if (th instanceof RuntimeException) {
            throw (RuntimeException) th;
          }
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        } finally {
          try {
            if (response != null) {
              response.close();
            }
          } catch (IOException e) {
            // errors while closing the response are ignored
          }
        }
      } finally {
        TxHelper.getTransactionManager().forceResume(t);
      }

    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Calls ensureInitialized first so the slots are filled even on this path, then returns the
   * shared array itself, so writes into it change the stub's own table.
   */
  public java.lang.reflect.Method[] wl_getMethods() {
    ensureInitialized();
    return methods;
  }

  static {
    // At class initialization every Method field is still null, so this array starts as nine
    // nulls; only the order matters here, fixing indices 0 to 8 that ensureInitialized fills and
    // the calls send.
    methods = (new Method[] {
      isCaseIgnoredMethod,
      cloneMethod,
      sizeMethod,
      getAllMethod,
      getIDsMethod,
      getByNameMethod,
      putByNameMethod,
      putAttributeMethod,
      removeMethod});
    // Created before initialized is cleared, and both are done during class initialization, which
    // finishes before any constructor runs.
    lock = new Object();
    initialized = false;
  }

  // Class Loading error support
  static Class loadClass(java.lang.String className) {
    // Class.forName with one argument uses the class loader of this class. Turning
    // ClassNotFoundException into NoClassDefFoundError lets the inline cache expressions call this
    // without checked-exception handling.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // Rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged even when it is
    // checked. At the call sites T is inferred as an unchecked type, and the RuntimeException
    // return type lets callers write throw rethrow(thr) so the compiler sees the method end there.
    throw (T) thrown;
  }

}

/*
 * Client-side RMI stub that turns each call on the Connection interface it implements into a
 * remote request through the inherited `ror` reference. Every forwarding method follows one
 * pattern: it asks `ror` for an OutboundRequest, naming the reflected java.sql.Connection method
 * and its slot number in `methods`. It then writes any arguments in declaration order, calls
 * sendReceive, reads the typed return value if there is one, and closes the response. The
 * reflected Method objects and the `methods` table are shared static state, filled once by
 * ensureInitialized, which both constructors call before any request can be built. JDBC methods
 * outside that table of 24 throw locally and never reach the server.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataOutput;
import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * RMI stub that forwards Connection calls to the remote object.
 */
public class ConnectionImpl_WLStub extends AbstractStub implements Connection, Remote, Externalizable, Stub
{
   /**
    * Each of these fields holds one java.sql.Connection method found by reflection in
    * ensureInitialized and stays null until then. Each forwarding method passes its field to
    * getOutboundRequest together with the slot number the same Method occupies in `methods`.
    */
   private static Method getAutoCommitMethod;
   private static Method isClosedMethod;
   private static Method isReadOnlyMethod;
   private static Method getCatalogMethod;
   private static Method nativeSQLMethod;
   private static Method getWarningsMethod;
   private static Method getTransactionIsolationMethod;
   private static Method prepareCallMethod;
   private static Method prepareCallWithOptionsMethod;
   private static Method getMetaDataMethod;
   private static Method prepareStatementMethod;
   private static Method prepareStatementWithOptionsMethod;
   private static Method createStatementWithOptionsMethod;
   private static Method createStatementMethod;
   private static Method getTypeMapMethod;
   private static Method clearWarningsMethod;
   private static Method closeMethod;
   private static Method commitMethod;
   private static Method rollbackMethod;
   private static Method setAutoCommitMethod;
   private static Method setCatalogMethod;
   private static Method setReadOnlyMethod;
   private static Method setTransactionIsolationMethod;
   private static Method setTypeMapMethod;
   /**
    * When this initializer runs, every Method field above is still null, so the array starts as 24
    * null slots. ensureInitialized later overwrites slots 0 to 23. A slot's position must equal
    * the number its stub method sends. For example, clearWarnings sends 15 and slot 15 receives
    * clearWarningsMethod. Reordering this list or the assignments without changing those numbers
    * would pair requests with the wrong method.
    */
   private static Method[] methods = new Method[] {
      getAutoCommitMethod,
      isClosedMethod,
      isReadOnlyMethod,
      getCatalogMethod,
      nativeSQLMethod,
      getWarningsMethod,
      getTransactionIsolationMethod,
      prepareCallMethod,
      prepareCallWithOptionsMethod,
      getMetaDataMethod,
      prepareStatementMethod,
      prepareStatementWithOptionsMethod,
      createStatementWithOptionsMethod,
      createStatementMethod,
      getTypeMapMethod,
      clearWarningsMethod,
      closeMethod,
      commitMethod,
      rollbackMethod,
      setAutoCommitMethod,
      setCatalogMethod,
      setReadOnlyMethod,
      setTransactionIsolationMethod,
      setTypeMapMethod
   };
   /**
    * Monitor for the one-time lookup in ensureInitialized. `initialized` is volatile, so a thread
    * that reads it as true also sees every Method field and array slot written before it was set.
    * That is what lets the fast path skip the lock.
    */
   private static volatile Object lock = new Object();
   private static volatile boolean initialized = false;

   private static final boolean verbose_methods = false;

   /**
    * Externalizable requires a public no-argument constructor. This one still runs
    * ensureInitialized, so the method table is filled before any forwarding method can use it.
    */
   public ConnectionImpl_WLStub()
   {
      ensureInitialized();
   }

   /**
    * Hands the remote reference to AbstractStub. Every forwarding method here later reads it
    * through the inherited `ror` field to build requests.
    */
   public ConnectionImpl_WLStub(RemoteReference ror) throws RemoteException
   {
      super(ror);
      ensureInitialized();
   }

   /**
    * Forwards clearWarnings as slot 15 with no arguments and no return value. The response is
    * opened only to complete the exchange and is then closed in the finally block. A SQLException
    * that reaches the catch block is rethrown unchanged.
    */
   public void clearWarnings() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            // RemoteException is caught before IOException because it is a subclass of
            // IOException. Without this order it would be rewrapped as a MarshalException and lose
            // its original type.
            request_ = ror.getOutboundRequest(clearWarningsMethod, 15);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            // MarshalException is itself a RemoteException, a checked type. The outer catch
            // therefore wraps it in RemoteRuntimeException rather than passing it through.
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         // Sends the request and obtains the response. For this void method nothing is read from
         // it, and it is only kept so the finally block can close it.
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         // Errors, RuntimeExceptions and SQLExceptions pass through unchanged. Any other checked
         // Throwable, such as a RemoteException from a lost connection or a Marshal or
         // UnmarshalException, becomes an unchecked RemoteRuntimeException. This is needed because
         // the Connection signatures declare only SQLException.
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         // Runs on success and failure alike. response_ is still null if creating or sending the
         // request failed, hence the null check. An IOException from close is swallowed, so it
         // cannot replace the result or the exception already in flight.
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards close as slot 16 with no arguments. The stub keeps no closed flag of its own, so
    * later calls, including isClosed, are still sent to the server.
    */
   public void close() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(closeMethod, 16);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards commit as slot 17 with no arguments. Whether the commit succeeded is known only
    * through the absence of an exception from sendReceive or the catch chain.
    */
   public void commit() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(commitMethod, 17);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards the no-argument createStatement as slot 13 and reads back one object typed
    * java.sql.Statement. The value returned is whatever the response stream yields for that type.
    */
   public java.sql.Statement createStatement() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      java.sql.Statement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(createStatementMethod, 13);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         // The return value is read before the finally block closes the response, so the stream is
         // still open here. Both IOException and ClassNotFoundException become UnmarshalException,
         // which the outer catch then turns into RemoteRuntimeException.
         try {
            in_ = response_.getMsgInput();
        // statementClass is loaded on first use and cached in the static field for later calls. If
        // loading fails, loadClass throws NoClassDefFoundError, an Error that the catch chain
        // rethrows as is.
        __result = (java.sql.Statement)in_.readObject(statementClass != null ? statementClass :  (statementClass = loadClass("java.sql.Statement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    // Reached only when no exception escaped, so the initial null is returned only if the read
    // itself produced null.
    return __result;
   }

   /**
    * Forwards createStatement(int, int) as slot 12. It writes arg0 and then arg1 with writeInt,
    * which per DataOutput takes four bytes each. A call with two ints therefore adds eight bytes
    * of arguments in that fixed order, and the receiving side must read them in the same order.
    */
   public java.sql.Statement createStatement(int arg0,int arg1) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      java.sql.Statement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(createStatementWithOptionsMethod, 12);
            // Argument writing has its own try with the same RemoteException-first handling, so a
            // failure while writing is reported as a marshalling error. The enclosing try covers
            // the getOutboundRequest call itself.
            try {
               // out_ is declared as DataOutput here because only primitive ints are written. The
               // methods that send objects declare MsgOutput for writeObject(Object, Class).
               out_ = request_.getMsgOutput();
              out_.writeInt(arg0);
              out_.writeInt(arg1);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.Statement)in_.readObject(statementClass != null ? statementClass :  (statementClass = loadClass("java.sql.Statement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Uses double-checked locking. The unsynchronized read of `initialized` keeps every later
    * constructor off the lock, and the second read inside the lock stops two racing threads from
    * both filling the table. Only NoSuchMethodException is caught, and it is turned into an Error
    * so the constructors need not declare it.
    */
   private static void ensureInitialized()
   {
      if (!initialized) {
         try {
             synchronized (lock) {
                if (initialized) {
                   return;
                }
             // The ternary loads java.sql.Connection on the first lookup and reuses the cached
             // Class for the remaining 23 lookups. An empty parameter array selects the
             // no-argument overload.
             getAutoCommitMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getAutoCommit", new Class[] {
             });
             methods[0] = getAutoCommitMethod;
             isClosedMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("isClosed", new Class[] {
             });
             methods[1] = isClosedMethod;
             isReadOnlyMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("isReadOnly", new Class[] {
             });
             methods[2] = isReadOnlyMethod;
             getCatalogMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getCatalog", new Class[] {
             });
             methods[3] = getCatalogMethod;
             // getMethod matches the exact parameter list, so nativeSQL is found through a single
             // String parameter, whose Class is cached in stringClass.
             nativeSQLMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("nativeSQL", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")))
             });
             methods[4] = nativeSQLMethod;
             getWarningsMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getWarnings", new Class[] {
             });
             methods[5] = getWarningsMethod;
             getTransactionIsolationMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getTransactionIsolation", new Class[] {
             });
             methods[6] = getTransactionIsolationMethod;
             prepareCallMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("prepareCall", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")))
             });
             methods[7] = prepareCallMethod;
             // Integer.TYPE is the Class for primitive int, so this selects prepareCall(String,
             // int, int) rather than a variant taking Integer. It lands in slot 8, next to the
             // one-argument prepareCall in slot 7.
             prepareCallWithOptionsMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("prepareCall", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String"))),
                Integer.TYPE,
                Integer.TYPE
             });
             methods[8] = prepareCallWithOptionsMethod;
             getMetaDataMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getMetaData", new Class[] {
             });
             methods[9] = getMetaDataMethod;
             prepareStatementMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("prepareStatement", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")))
             });
             methods[10] = prepareStatementMethod;
             prepareStatementWithOptionsMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("prepareStatement", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String"))),
                Integer.TYPE,
                Integer.TYPE
             });
             methods[11] = prepareStatementWithOptionsMethod;
             // The two-int createStatement is stored in slot 12 and the no-argument one in slot
             // 13. This is the reverse of their order in the class body, and the numbers 12 and 13
             // in the forwarding methods follow this table.
             createStatementWithOptionsMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("createStatement", new Class[] {
                Integer.TYPE,
                Integer.TYPE
             });
             methods[12] = createStatementWithOptionsMethod;
             createStatementMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("createStatement", new Class[] {
             });
             methods[13] = createStatementMethod;
             getTypeMapMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("getTypeMap", new Class[] {
             });
             methods[14] = getTypeMapMethod;
             clearWarningsMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("clearWarnings", new Class[] {
             });
             methods[15] = clearWarningsMethod;
             closeMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("close", new Class[] {
             });
             methods[16] = closeMethod;
             commitMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("commit", new Class[] {
             });
             methods[17] = commitMethod;
             rollbackMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("rollback", new Class[] {
             });
             methods[18] = rollbackMethod;
             // Boolean.TYPE is primitive boolean, matching setAutoCommit(boolean). setReadOnly
             // below is looked up the same way.
             setAutoCommitMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("setAutoCommit", new Class[] {
                Boolean.TYPE
             });
             methods[19] = setAutoCommitMethod;
             setCatalogMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("setCatalog", new Class[] {
                (stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")))
             });
             methods[20] = setCatalogMethod;
             setReadOnlyMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("setReadOnly", new Class[] {
                Boolean.TYPE
             });
             methods[21] = setReadOnlyMethod;
             setTransactionIsolationMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("setTransactionIsolation", new Class[] {
                Integer.TYPE
             });
             methods[22] = setTransactionIsolationMethod;
             // setTypeMap is found with a java.util.Map parameter, cached in mapClass, which
             // getTypeMap also uses for its return type.
             setTypeMapMethod = (connectionClass != null ? connectionClass :  (connectionClass = loadClass("java.sql.Connection"))).
                getMethod("setTypeMap", new Class[] {
                (mapClass != null ? mapClass :  (mapClass = loadClass("java.util.Map")))
             });
             methods[23] = setTypeMapMethod;
                // Set only after all 24 slots are filled. A thread that skips the lock on seeing
                // true can never observe a partly filled table.
                initialized = true;
             }
         }
         catch (java.lang.NoSuchMethodException e) {
            // Converts the checked lookup failure into NoSuchMethodError. It escapes the
            // constructor, and `initialized` stays false, so a later constructor retries the
            // lookup.
            throw new java.lang.NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Forwards getAutoCommit as slot 0 with no arguments and reads a single boolean from the
    * response.
    */
   public boolean getAutoCommit() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      boolean __result = false;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getAutoCommitMethod, 0);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        // readBoolean is used instead of readObject, so no Class is needed and
        // ClassNotFoundException cannot occur. That is why only IOException is caught here.
        __result = in_.readBoolean();
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards getCatalog as slot 3 and reads the result as an object of declared type String.
    */
   public String getCatalog() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      String __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getCatalogMethod, 3);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (String)in_.readObject(stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards getMetaData as slot 9 and reads the result as a java.sql.DatabaseMetaData, whose
    * Class is cached in databaseMetaDataClass.
    */
   public java.sql.DatabaseMetaData getMetaData() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      java.sql.DatabaseMetaData __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getMetaDataMethod, 9);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.DatabaseMetaData)in_.readObject(databaseMetaDataClass != null ? databaseMetaDataClass :  (databaseMetaDataClass = loadClass("java.sql.DatabaseMetaData")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards getTransactionIsolation as slot 6 and reads a primitive int. The initial 0 is never
    * returned on a failure path, because any failure leaves through the catch chain.
    */
   public int getTransactionIsolation() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      int __result = 0;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getTransactionIsolationMethod, 6);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = in_.readInt();
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards getTypeMap as slot 14 and reads the result as a java.util.Map.
    */
   public java.util.Map getTypeMap() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      java.util.Map __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getTypeMapMethod, 14);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.util.Map)in_.readObject(mapClass != null ? mapClass :  (mapClass = loadClass("java.util.Map")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards getWarnings as slot 5 and reads the result as a java.sql.SQLWarning.
    */
   public SQLWarning getWarnings() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      SQLWarning __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(getWarningsMethod, 5);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (SQLWarning)in_.readObject(sqlWarningClass != null ? sqlWarningClass :  (sqlWarningClass = loadClass("java.sql.SQLWarning")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

   /**
    * Returns the fixed WEBLOGIC_TEMPLATE_VERSION constant. Being final, it cannot be overridden by
    * a subclass.
    */
   protected final int get_weblogic_template_version(){ return WEBLOGIC_TEMPLATE_VERSION; }

   /**
    * Forwards isClosed as slot 1. The answer always comes from the server, since close keeps no
    * local state.
    */
   public boolean isClosed() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      boolean __result = false;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(isClosedMethod, 1);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = in_.readBoolean();
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards isReadOnly as slot 2 and reads one boolean, mirroring setReadOnly in slot 21.
    */
   public boolean isReadOnly() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      boolean __result = false;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(isReadOnlyMethod, 2);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = in_.readBoolean();
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards nativeSQL as slot 4. It writes the SQL text tagged with its declared String class
    * and reads back a String.
    */
   public String nativeSQL(String arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      // Declared MsgOutput rather than DataOutput because the argument is written with
      // writeObject(Object, Class), which DataOutput does not offer.
      MsgOutput out_;
      MsgInput in_;
      String __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(nativeSQLMethod, 4);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (String)in_.readObject(stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards prepareCall(String) as slot 7. It writes the SQL text as a String object and reads
    * back a java.sql.CallableStatement.
    */
   public java.sql.CallableStatement prepareCall(String arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      java.sql.CallableStatement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(prepareCallMethod, 7);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.CallableStatement)in_.readObject(callableStatementClass != null ? callableStatementClass :  (callableStatementClass = loadClass("java.sql.CallableStatement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards prepareCall(String, int, int) as slot 8. It writes the String first and then the two
    * ints in parameter order, so the argument stream is the String object followed by eight bytes.
    */
   public java.sql.CallableStatement prepareCall(String arg0,int arg1,int arg2) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      java.sql.CallableStatement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(prepareCallWithOptionsMethod, 8);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
              out_.writeInt(arg1);
              out_.writeInt(arg2);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.CallableStatement)in_.readObject(callableStatementClass != null ? callableStatementClass :  (callableStatementClass = loadClass("java.sql.CallableStatement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards prepareStatement(String) as slot 10 and reads back a java.sql.PreparedStatement,
    * cached as preparedStatementClass.
    */
   public java.sql.PreparedStatement prepareStatement(String arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      java.sql.PreparedStatement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(prepareStatementMethod, 10);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.PreparedStatement)in_.readObject(preparedStatementClass != null ? preparedStatementClass :  (preparedStatementClass = loadClass("java.sql.PreparedStatement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards prepareStatement(String, int, int) as slot 11. The arguments are written in the same
    * order as in the three-argument prepareCall: String, then arg1, then arg2.
    */
   public java.sql.PreparedStatement prepareStatement(String arg0,int arg1,int arg2) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      java.sql.PreparedStatement __result = null;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(prepareStatementWithOptionsMethod, 11);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
              out_.writeInt(arg1);
              out_.writeInt(arg2);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
         try {
            in_ = response_.getMsgInput();
        __result = (java.sql.PreparedStatement)in_.readObject(preparedStatementClass != null ? preparedStatementClass :  (preparedStatementClass = loadClass("java.sql.PreparedStatement")));
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        } catch (java.lang.ClassNotFoundException e) {
           throw new java.rmi.UnmarshalException("Unmarshalling return", e);
        }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
    return __result;
   }

   /**
    * Forwards the no-argument rollback as slot 18. The Savepoint variant further down does not
    * come here and fails locally.
    */
   public void rollback() throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(rollbackMethod, 18);
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards setAutoCommit as slot 19. writeBoolean puts a single byte in the request, and
    * nothing is read back.
    */
   public void setAutoCommit(boolean arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(setAutoCommitMethod, 19);
            try {
               out_ = request_.getMsgOutput();
              out_.writeBoolean(arg0);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards setCatalog as slot 20. The catalog name is written as a String object, and no local
    * check is made on it.
    */
   public void setCatalog(String arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(setCatalogMethod, 20);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,stringClass != null ? stringClass :  (stringClass = loadClass("java.lang.String")));
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards setReadOnly as slot 21. The flag is written as one byte, exactly as in
    * setAutoCommit.
    */
   public void setReadOnly(boolean arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(setReadOnlyMethod, 21);
            try {
               out_ = request_.getMsgOutput();
              out_.writeBoolean(arg0);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards setTransactionIsolation as slot 22. The int is written unchanged, so any range check
    * on the level happens remotely.
    */
   public void setTransactionIsolation(int arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      DataOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(setTransactionIsolationMethod, 22);
            try {
               out_ = request_.getMsgOutput();
              out_.writeInt(arg0);
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * Forwards setTypeMap as slot 23. The map is written with java.util.Map as its declared class,
    * which is the same type getTypeMap reads back.
    */
   public void setTypeMap(java.util.Map arg0) throws SQLException
   {
      InboundResponse response_ = null;
      OutboundRequest request_=null;
      MsgOutput out_;
      MsgInput in_;
      out_ = null;
      in_ = null;
      try {
         try {
            request_ = ror.getOutboundRequest(setTypeMapMethod, 23);
            try {
               out_ = request_.getMsgOutput();
              out_.writeObject(arg0,mapClass != null ? mapClass :  (mapClass = loadClass("java.util.Map")));
            }
            catch (java.rmi.RemoteException e) {
               throw e;
            }
            catch (java.io.IOException e) {
               throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
         }
         catch (java.rmi.RemoteException e) {
            throw e;
         }
         catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling arguments", e);
         }
         response_ = request_.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      } finally {
         try {
            if (response_ != null) response_.close();
         }
         catch (java.io.IOException e) {}
      }
   }

   /**
    * @return WebLogic remote methods for this object
    */
   public Method[] wl_getMethods () {
      // Calls ensureInitialized so the table is filled before it is returned. The static array
      // itself is returned, shared by every stub, so callers must not modify it.
      ensureInitialized();
      return methods;
   }

   /**
    * Lazily filled Class caches shared by all forwarding methods and by ensureInitialized. Each is
    * loaded through loadClass the first time a ternary finds it null.
    */
   static Class statementClass;
   static Class connectionClass;
   static Class stringClass;
   static Class mapClass;
   static Class databaseMetaDataClass;
   static Class sqlWarningClass;
   static Class callableStatementClass;
   static Class preparedStatementClass;

   /**
    * Class.forName here uses the class loader of this class. A missing class becomes
    * NoClassDefFoundError, an Error that the forwarding methods' catch blocks pass through
    * unchanged.
    */
   static Class loadClass (String className) {
      try {
         return java.lang.Class.forName(className);
      }
      catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }


  /**
   * From here to the end, each Connection method is answered locally with
   * SQLFeatureNotSupportedException. None of them has a slot in `methods`, and none sends a
   * request.
   */
  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Unlike the two-int overload in slot 12, this three-int createStatement is not forwarded and
   * fails at once.
   */
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getNetworkTimeout() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSchema() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isValid(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * isWrapperFor and unwrap, further down, also throw, so callers cannot reach an underlying
   * object through this stub.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Only the no-argument rollback (slot 18) reaches the server. This Savepoint variant, and
   * setSavepoint and releaseSavepoint, always throw.
   */
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Throws SQLClientInfoException instead of SQLFeatureNotSupportedException, because both
   * setClientInfo signatures declare only that exception type.
   */
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setHoldability(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}

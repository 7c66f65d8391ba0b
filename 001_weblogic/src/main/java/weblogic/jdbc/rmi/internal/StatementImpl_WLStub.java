/*
 * Forwards JDBC statement calls over a remote reference. Each forwarded method asks the inherited
 * ror for an outbound request, keyed by a java.sql.Statement Method object and its slot number. It
 * then writes any argument to the request's message output, calls sendReceive, reads a typed
 * result from the response when one is expected, and closes the response in a finally block. The
 * Method objects are looked up reflectively, once per class, by ensureInitialized, which both
 * constructors and wl_getMethods run before anything else. Errors, RuntimeExceptions and
 * SQLExceptions pass through unchanged, and any other checked throwable becomes a
 * RemoteRuntimeException. The JDBC members at the end of the class send nothing and throw
 * SQLFeatureNotSupportedException at once.
 */
package weblogic.jdbc.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Apart from what AbstractStub holds, every field here is static. All instances of this stub
 * therefore share one method table, one initialization flag and one set of cached Class objects,
 * and only the inherited reference differs between instances.
 */
public class StatementImpl_WLStub
   extends AbstractStub
   implements Statement, Remote, Externalizable, Stub
{
   /**
    * Each forwarded method passes its own field below as the key of its outbound request, so the
    * field must be filled before the first call. Both constructors run ensureInitialized, so any
    * instance that finished construction sees all of these fields set.
    */
   private static Method executeMethod;
   private static Method getMoreResultsMethod;
   private static Method executeBatchMethod;
   private static Method getWarningsMethod;
   private static Method executeUpdateMethod;
   private static Method getFetchDirectionMethod;
   private static Method getFetchSizeMethod;
   private static Method getMaxFieldSizeMethod;
   private static Method getMaxRowsMethod;
   private static Method getQueryTimeoutMethod;
   private static Method getResultSetConcurrencyMethod;
   private static Method getResultSetTypeMethod;
   private static Method getUpdateCountMethod;
   private static Method getConnectionMethod;
   private static Method executeQueryMethod;
   private static Method getResultSetMethod;
   private static Method addBatchMethod;
   private static Method cancelMethod;
   private static Method clearBatchMethod;
   private static Method clearWarningsMethod;
   private static Method closeMethod;
   private static Method setCursorNameMethod;
   private static Method setEscapeProcessingMethod;
   private static Method setFetchDirectionMethod;
   private static Method setFetchSizeMethod;
   private static Method setMaxFieldSizeMethod;
   private static Method setMaxRowsMethod;
   private static Method setQueryTimeoutMethod;
   // The fields are still null here; ensureInitialized() fills in the entries.
   private static Method[] methods = new Method[]{executeMethod, getMoreResultsMethod, executeBatchMethod, getWarningsMethod, executeUpdateMethod, getFetchDirectionMethod, getFetchSizeMethod, getMaxFieldSizeMethod, getMaxRowsMethod, getQueryTimeoutMethod, getResultSetConcurrencyMethod, getResultSetTypeMethod, getUpdateCountMethod, getConnectionMethod, executeQueryMethod, getResultSetMethod, addBatchMethod, cancelMethod, clearBatchMethod, clearWarningsMethod, closeMethod, setCursorNameMethod, setEscapeProcessingMethod, setFetchDirectionMethod, setFetchSizeMethod, setMaxFieldSizeMethod, setMaxRowsMethod, setQueryTimeoutMethod};
   /**
    * Monitor held only while ensureInitialized does its one-time reflective lookup, so two threads
    * constructing the first stubs at the same moment do not both fill the table.
    */
   private static volatile Object lock = new Object();
   /**
    * Volatile, so a thread that reads true here also sees every Method field and array slot
    * written before the flag was set. The unsynchronized fast path in ensureInitialized depends on
    * that ordering.
    */
   private static volatile boolean initialized = false;
   private static final boolean verbose_methods = false;
   /**
    * Holds the same value, 4, that get_weblogic_template_version returns as a literal; the two
    * must be kept equal by hand.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class caches start as null. They are filled on first use by the inline pattern that
    * tests for null and otherwise calls classForName. Two threads racing on first use may both
    * resolve the name, but Class.forName with the same loader yields the same Class object, so
    * whichever store wins holds the same value.
    */
   static Class stringClass;
   static Class statementClass;
   static Class intArrayClass;
   static Class resultSetClass;
   static Class connectionClass;
   static Class sqlWarningClass;

   /**
    * Public no-argument constructor, which Externalizable requires for rebuilding an instance. It
    * sets up only the shared method table, so the inherited ror must be in place before any
    * forwarded method runs; otherwise the first getOutboundRequest call fails with a
    * NullPointerException, which the handlers pass through as a RuntimeException.
    */
   public StatementImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Hands the reference to AbstractStub first, as Java requires of a superclass constructor call,
    * and then makes sure the static method table is ready before this stub can be used.
    */
   public StatementImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Sends addBatch under slot 16 with the SQL text as its only argument. Nothing is read back:
    * the call succeeds once sendReceive returns without throwing, and the response is then only
    * closed.
    */
   public void addBatch(String sql) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            // Both obtaining the request and writing to it can raise IOException, so the outer try
            // covers the request lookup and the inner try covers the argument write.
            request = this.ror.getOutboundRequest(addBatchMethod, 16);

            try {
               // The String class is passed along with the value so the output stream knows the
               // declared type of the argument. The class is resolved through the shared cache the
               // first time any method needs it.
               request.getMsgOutput().writeObject(sql, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            } catch (RemoteException e) {
               // RemoteException is a subclass of IOException, so it must be caught before the
               // IOException branch and rethrown as it is. Without this, a RemoteException would
               // be wrapped a second time in a MarshalException.
               throw e;
            } catch (IOException e) {
               // Any other write failure is reported as a MarshalException. That is itself a
               // RemoteException, so the outer Throwable handler later turns it into a
               // RemoteRuntimeException.
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // One round trip: the request goes out and the method blocks until a response arrives or
         // the call fails. The response is kept in the local only so that the finally block can
         // close it.
         response = request.sendReceive();
      } catch (Throwable e) {
         // Statement methods declare only SQLException, so the handler keeps unchecked throwables
         // and SQLException exactly as they are and wraps everything else. Example: a
         // MarshalException raised while writing sql is neither an Error, a RuntimeException nor
         // an SQLException, so it leaves as a RemoteRuntimeException with the MarshalException as
         // its cause.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            // RemoteRuntimeException is unchecked, since this method declares only SQLException
            // and still throws it. Callers of the JDBC interface therefore receive transport
            // failures without a checked type.
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      } finally {
         // The response is null whenever obtaining the request, writing arguments or sendReceive
         // failed, so only a response that actually arrived is closed. An IOException from close
         // is dropped, so it cannot replace the value being returned or the exception already
         // propagating.
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }
      }

   }

   /**
    * Sends cancel under slot 17 with no arguments. The stub itself keeps no record that a cancel
    * was requested; whatever it affects happens on the far side of the reference.
    */
   public void cancel() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            // With no arguments to write, only the request lookup sits in this try. Its
            // RemoteException and IOException branches play the same roles as in the methods that
            // marshal arguments.
            request = this.ror.getOutboundRequest(cancelMethod, 17);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The reply is not read here; it is closed in the finally block.
         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends clearBatch under slot 18 with no arguments and no result. Any batch built by earlier
    * addBatch calls exists only on the remote side, because addBatch forwards each string and
    * keeps nothing locally.
    */
   public void clearBatch() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            // Slot 18 matches clearBatchMethod's position in the shared method table.
            request = this.ror.getOutboundRequest(clearBatchMethod, 18);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends clearWarnings under slot 19 with no arguments and no result. A later getWarnings makes
    * a fresh remote call, because this stub caches no warnings.
    */
   public void clearWarnings() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            // Slot 19 matches clearWarningsMethod's position in the shared method table.
            request = this.ror.getOutboundRequest(clearWarningsMethod, 19);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends close under slot 20 with no arguments. The stub keeps no closed flag, so calls made
    * after close still build and send requests, and any complaint about a closed statement can
    * only come back from the remote side.
    */
   public void close() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            // Slot 20 matches closeMethod's position in the shared method table.
            request = this.ror.getOutboundRequest(closeMethod, 20);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Fills every static Method field, and the matching slot of the methods array, with the
    * java.sql.Statement method of the same name and parameter list. It uses double-checked locking
    * on the volatile flag, so only the first calls pay for reflection and locking.
    */
   private static void ensureInitialized() {
      // Fast path: once the flag is true, no lock is taken. Every constructor and every
      // wl_getMethods call comes through here.
      if (!initialized) {
         try {
            // Only one thread at a time performs the lookups below, so the fields and the array
            // are written by a single thread.
            synchronized(lock) {
               // Re-checked under the lock because another thread may have finished initialization
               // while this one waited. Returning from inside the synchronized block releases the
               // monitor.
               if (initialized) {
                  return;
               }

            // Lookups are made on java.sql.Statement, resolved once through the statementClass
            // cache, so each Method object describes the JDBC interface method rather than
            // anything declared in this class. Passing the String class selects the one-argument
            // execute(String) among the execute overloads.
            executeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("execute", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            // Each field assignment is followed by storing the same object in the array slot whose
            // index the forwarding method sends. This keeps the field and the array returned by
            // wl_getMethods identical.
            methods[0] = executeMethod;
            // An empty parameter array selects the no-argument overload. For example, this picks
            // getMoreResults() rather than getMoreResults(int).
            getMoreResultsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMoreResults", new Class[0]);
            methods[1] = getMoreResultsMethod;
            executeBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeBatch", new Class[0]);
            methods[2] = executeBatchMethod;
            getWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getWarnings", new Class[0]);
            methods[3] = getWarningsMethod;
            // As with execute, the String parameter type picks executeUpdate(String) out of its
            // several overloads, which differ in their second parameter.
            executeUpdateMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeUpdate", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[4] = executeUpdateMethod;
            getFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchDirection", new Class[0]);
            methods[5] = getFetchDirectionMethod;
            getFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchSize", new Class[0]);
            methods[6] = getFetchSizeMethod;
            getMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxFieldSize", new Class[0]);
            methods[7] = getMaxFieldSizeMethod;
            getMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxRows", new Class[0]);
            methods[8] = getMaxRowsMethod;
            getQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getQueryTimeout", new Class[0]);
            methods[9] = getQueryTimeoutMethod;
            getResultSetConcurrencyMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetConcurrency", new Class[0]);
            methods[10] = getResultSetConcurrencyMethod;
            getResultSetTypeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetType", new Class[0]);
            methods[11] = getResultSetTypeMethod;
            getUpdateCountMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getUpdateCount", new Class[0]);
            methods[12] = getUpdateCountMethod;
            getConnectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getConnection", new Class[0]);
            methods[13] = getConnectionMethod;
            executeQueryMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeQuery", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[14] = executeQueryMethod;
            getResultSetMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSet", new Class[0]);
            methods[15] = getResultSetMethod;
            // Slot 16 is the number addBatch sends, so this assignment and that call must stay
            // paired.
            addBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("addBatch", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[16] = addBatchMethod;
            cancelMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("cancel", new Class[0]);
            methods[17] = cancelMethod;
            clearBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearBatch", new Class[0]);
            methods[18] = clearBatchMethod;
            clearWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearWarnings", new Class[0]);
            methods[19] = clearWarningsMethod;
            closeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("close", new Class[0]);
            methods[20] = closeMethod;
            setCursorNameMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setCursorName", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[21] = setCursorNameMethod;
            // Boolean.TYPE is the primitive boolean class, matching setEscapeProcessing(boolean).
            // Looking the method up with Boolean.class would fail with NoSuchMethodException.
            setEscapeProcessingMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setEscapeProcessing", Boolean.TYPE);
            methods[22] = setEscapeProcessingMethod;
            // Integer.TYPE stands for primitive int. The five int setters from here on are all
            // found this way.
            setFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchDirection", Integer.TYPE);
            methods[23] = setFetchDirectionMethod;
            setFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchSize", Integer.TYPE);
            methods[24] = setFetchSizeMethod;
            setMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxFieldSize", Integer.TYPE);
            methods[25] = setMaxFieldSizeMethod;
            setMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxRows", Integer.TYPE);
            methods[26] = setMaxRowsMethod;
            setQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setQueryTimeout", Integer.TYPE);
            methods[27] = setQueryTimeoutMethod;
               // The flag is set only after all 28 slots are filled. If any lookup throws, the
               // flag stays false and a later constructor call repeats the whole lookup from the
               // first entry.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // NoSuchMethodException is checked, so it is turned into the unchecked
            // NoSuchMethodError, which escapes from the constructor or from wl_getMethods. A
            // NoClassDefFoundError from classForName also escapes unchanged, since it is not
            // caught here.
            throw new NoSuchMethodError(e.toString());
         }
      }

   }

   /**
    * Sends execute under slot 0 with the SQL text and returns the boolean read from the reply.
    * Whatever that value means is decided entirely on the remote side.
    */
   public boolean execute(String sql) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(executeMethod, 0);

            try {
               // The argument write follows the same pattern as in addBatch: the String is written
               // with its declared class, and write failures become MarshalException.
               request.getMsgOutput().writeObject(sql, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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

         // The reply is read only after sendReceive returns. If sendReceive throws, response stays
         // null and the finally block skips closing it.
         response = request.sendReceive();

         try {
            // Reads exactly one boolean from the reply stream, so the remote side must write a
            // boolean as the whole result of this call.
            boolean result = response.getMsgInput().readBoolean();
            return result;
         } catch (IOException e) {
            // Read failures on the reply are reported as UnmarshalException. Like
            // MarshalException, it is a RemoteException, so the outer handler wraps it in
            // RemoteRuntimeException.
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends executeBatch under slot 2 with no arguments and returns the int array read from the
    * reply. Each element corresponds to one statement from the batch built on the remote side.
    */
   public int[] executeBatch() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(executeBatchMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // "[I" is the JVM binary name of int[], resolved once into intArrayClass. If the reply
            // holds some other type, the cast raises ClassCastException, which as a
            // RuntimeException passes through the handler unchanged.
            int[] result = (int[])response.getMsgInput().readObject(intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends executeQuery under slot 14 with the SQL text and returns the object read from the
    * reply, cast to java.sql.ResultSet. Whatever readObject produces is returned as is, so no
    * local result set is built here.
    */
   public java.sql.ResultSet executeQuery(String sql) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(executeQueryMethod, 14);

            try {
               request.getMsgOutput().writeObject(sql, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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
            // The expected type is java.sql.ResultSet, cached in resultSetClass, which
            // getResultSet also uses.
            java.sql.ResultSet result = (java.sql.ResultSet)response.getMsgInput().readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends executeUpdate under slot 4 with the SQL text and returns the single int read from the
    * reply.
    */
   public int executeUpdate(String sql) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(executeUpdateMethod, 4);

            try {
               request.getMsgOutput().writeObject(sql, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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
            // A readInt failure, for example a reply cut short before four bytes, surfaces as
            // UnmarshalException and is then wrapped by the outer handler.
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getConnection under slot 13 with no arguments. It returns the object read from the
    * reply, cast to java.sql.Connection, resolving connectionClass on first use.
    */
   public java.sql.Connection getConnection() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getConnectionMethod, 13);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            java.sql.Connection result = (java.sql.Connection)response.getMsgInput().readObject(connectionClass != null ? connectionClass : (connectionClass = classForName("java.sql.Connection")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getFetchDirection under slot 5 and returns the int read from the reply. Nothing is
    * cached, so every call is a separate round trip.
    */
   public int getFetchDirection() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getFetchDirectionMethod, 5);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getFetchSize under slot 6 and returns the int read from the reply. Each call makes a
    * fresh round trip, so a value set through setFetchSize is only seen as the remote side reports
    * it.
    */
   public int getFetchSize() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getFetchSizeMethod, 6);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getMaxFieldSize under slot 7 and returns the int read from the reply.
    */
   public int getMaxFieldSize() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getMaxFieldSizeMethod, 7);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getMaxRows under slot 8 and returns the int read from the reply.
    */
   public int getMaxRows() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getMaxRowsMethod, 8);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends the no-argument getMoreResults under slot 1 and returns the boolean read from the
    * reply. The getMoreResults(int) overload further down is not forwarded at all.
    */
   public boolean getMoreResults() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getMoreResultsMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            boolean result = response.getMsgInput().readBoolean();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getQueryTimeout under slot 9 and returns the int read from the reply, with no local
    * copy of the value passed to setQueryTimeout.
    */
   public int getQueryTimeout() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getQueryTimeoutMethod, 9);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getResultSet under slot 15 and returns the object read from the reply, cast to
    * java.sql.ResultSet, just as executeQuery does.
    */
   public java.sql.ResultSet getResultSet() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getResultSetMethod, 15);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            java.sql.ResultSet result = (java.sql.ResultSet)response.getMsgInput().readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getResultSetConcurrency under slot 10 and returns the int read from the reply.
    */
   public int getResultSetConcurrency() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getResultSetConcurrencyMethod, 10);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getResultSetType under slot 11 and returns the int read from the reply.
    */
   public int getResultSetType() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getResultSetTypeMethod, 11);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getUpdateCount under slot 12 and returns the int read from the reply.
    */
   public int getUpdateCount() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getUpdateCountMethod, 12);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            int result = response.getMsgInput().readInt();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends getWarnings under slot 3 and returns the SQLWarning read from the reply. Although
    * SQLWarning is an SQLException subclass, here it is returned as a value and never thrown.
    */
   public SQLWarning getWarnings() throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(getWarningsMethod, 3);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // A null result, if the reply stream yields one, passes through the cast unchanged and
            // is returned to the caller.
            SQLWarning result = (SQLWarning)response.getMsgInput().readObject(sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Returns the literal 4, the same number held in WEBLOGIC_TEMPLATE_VERSION; being final,
    * subclasses cannot report a different value.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Sends setCursorName under slot 21 with the name written as a String. No result is read back.
    */
   public void setCursorName(String name) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setCursorNameMethod, 21);

            try {
               request.getMsgOutput().writeObject(name, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setEscapeProcessing under slot 22. The flag is written as a primitive boolean, matching
    * the Boolean.TYPE lookup in ensureInitialized.
    */
   public void setEscapeProcessing(boolean enable) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setEscapeProcessingMethod, 22);

            try {
               request.getMsgOutput().writeBoolean(enable);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setFetchDirection under slot 23 with the int written as is. No local range check is
    * made, so any value reaches the remote side, and a rejection can only come back as a thrown
    * exception.
    */
   public void setFetchDirection(int direction) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setFetchDirectionMethod, 23);

            try {
               request.getMsgOutput().writeInt(direction);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setFetchSize under slot 24. The row count is written as a plain int with no local
    * check, so zero or negative values go over the wire as well.
    */
   public void setFetchSize(int rows) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setFetchSizeMethod, 24);

            try {
               request.getMsgOutput().writeInt(rows);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setMaxFieldSize under slot 25, writing the limit as a plain int with no local check.
    */
   public void setMaxFieldSize(int max) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setMaxFieldSizeMethod, 25);

            try {
               request.getMsgOutput().writeInt(max);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setMaxRows under slot 26, writing the limit as a plain int with no local check.
    */
   public void setMaxRows(int max) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setMaxRowsMethod, 26);

            try {
               request.getMsgOutput().writeInt(max);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Sends setQueryTimeout under slot 27, writing the seconds as a plain int with no local check.
    */
   public void setQueryTimeout(int seconds) throws SQLException {
      OutboundRequest request = null;
      InboundResponse response = null;

      try {
         try {
            request = this.ror.getOutboundRequest(setQueryTimeoutMethod, 27);

            try {
               request.getMsgOutput().writeInt(seconds);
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
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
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
    * Runs the same one-time lookup, so all 28 slots are filled. It returns the shared static array
    * itself rather than a copy, so any change a caller makes to it is seen by every stub of this
    * class.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Class.forName(String) loads through the defining loader of this class. A missing class
    * becomes NoClassDefFoundError, an Error, which every forwarding handler rethrows unchanged
    * instead of wrapping.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

  /**
   * From here to the end, each member is answered locally. No request is built, no Method object
   * is needed, and every call throws SQLFeatureNotSupportedException, which as an SQLException
   * fits each declared throws clause.
   */
  public void closeOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Only the single-argument executeUpdate is forwarded; each overload that takes key columns or a
   * flag throws here instead.
   */
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Likewise, only execute(String) reaches the remote side; these three overloads never send a
   * request.
   */
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Differs from the forwarded no-argument getMoreResults: passing an int selects this overload,
   * which throws without contacting the remote side.
   */
  public boolean getMoreResults(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getResultSetHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Throws even after close has been forwarded, because the stub keeps no closed state it could
   * report.
   */
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isPoolable() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Both wrapper queries throw instead of answering, so code that probes for a wrapped type gets
   * an SQLFeatureNotSupportedException rather than false or an object.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}

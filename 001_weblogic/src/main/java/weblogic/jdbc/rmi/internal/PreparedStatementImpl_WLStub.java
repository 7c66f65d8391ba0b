/*
 * Client-side RMI stub that carries out JDBC prepared-statement and statement calls by sending
 * each one to a remote object and handing back the reply. Each forwarding method asks the
 * inherited remote reference for an OutboundRequest tagged with a reflected Method and its integer
 * id, writes the arguments into the request, calls sendReceive, reads any return value, and closes
 * the response in a finally block. The Method handles, and the methods array that pairs each
 * handle with its id by position, are static and shared by all instances; ensureInitialized fills
 * them once, and both constructors and wl_getMethods call it before anything else uses them.
 * Errors, runtime exceptions and SQLExceptions reach the caller as they are, while marshalling
 * failures and other checked exceptions are wrapped in RemoteRuntimeException. The JDBC calls that
 * are not in the forwarded set throw SQLFeatureNotSupportedException locally and never reach the
 * remote side.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * The unqualified PreparedStatement and Statement here resolve to this package's own interfaces,
 * because java.sql.PreparedStatement and java.sql.Statement are not imported by name. The java.sql
 * types are used only through fully qualified names and the reflection lookups. Since the class is
 * Externalizable, the language requires it to keep the public no-argument constructor below.
 */
public class PreparedStatementImpl_WLStub extends AbstractStub implements PreparedStatement, Statement, Remote, Externalizable, Stub {

    /**
     * Reflected handle that addBatch() sends with id 21. Like every Method field in this class, it
     * stays null until ensureInitialized assigns it, so no forwarding method may run before that
     * call has finished.
     */
    private static Method addBatchMethod;

    /**
     * Handle for Statement.addBatch(String), sent with id 20. It differs from addBatchMethod only
     * in its parameter list, and getMethod tells the two apart by that list.
     */
    private static Method addBatchStringMethod;

    private static Method cancelMethod;

    private static Method clearBatchMethod;

    private static Method clearParametersMethod;

    private static Method clearWarningsMethod;

    private static Method closeMethod;

    /**
     * Handle for the no-argument execute. It is looked up on java.sql.PreparedStatement rather
     * than Statement, and it occupies slot 1 of the methods array.
     */
    private static Method executeMethod;

    private static Method executeBatchMethod;

    private static Method executeQueryMethod;

    /**
     * Handle for execute(String), taken from java.sql.Statement. It fills slot 0, so it is the
     * first entry wl_getMethods returns.
     */
    private static Method executeStringMethod;

    private static Method executeQueryStringMethod;

    private static Method executeUpdateMethod;

    private static Method executeUpdateStringMethod;

    private static Method getConnectionMethod;

    private static Method getFetchDirectionMethod;

    private static Method getFetchSizeMethod;

    private static Method getMaxFieldSizeMethod;

    private static Method getMaxRowsMethod;

    private static Method getMetaDataMethod;

    private static Method getMoreResultsMethod;

    private static Method getQueryTimeoutMethod;

    private static Method getResultSetMethod;

    private static Method getResultSetConcurrencyMethod;

    private static Method getResultSetTypeMethod;

    private static Method getUpdateCountMethod;

    private static Method getWarningsMethod;

    /**
     * Handle for setArray(int, Array), sent with id 27. It is the first of the parameter setters,
     * which take slots 27 through 65.
     */
    private static Method setArrayMethod;

    private static Method setAsciiStreamInputMethod;

    /**
     * Handle for the block-based setAsciiStream with parameters (int, BlockGetter, int, int). It
     * comes from this package's PreparedStatement interface, not from java.sql, because java.sql
     * declares no such overload.
     */
    private static Method setAsciiStreamBlockMethod;

    private static Method setBigDecimalMethod;

    private static Method setBinaryStreamInputMethod;

    /**
     * Block-based counterpart of setBinaryStreamInputMethod, sent with id 32. Like the ASCII and
     * Unicode block handles, it is looked up on this package's PreparedStatement interface.
     */
    private static Method setBinaryStreamBlockMethod;

    private static Method setBlobMethod;

    private static Method setBooleanMethod;

    private static Method setByteMethod;

    private static Method setBytesMethod;

    private static Method setCharacterStreamMethod;

    private static Method setClobMethod;

    private static Method setCursorNameMethod;

    private static Method setDateMethod;

    private static Method setDateCalendarMethod;

    private static Method setDoubleMethod;

    private static Method setEscapeProcessingMethod;

    private static Method setFetchDirectionMethod;

    private static Method setFetchSizeMethod;

    private static Method setFloatMethod;

    private static Method setIntMethod;

    private static Method setLongMethod;

    private static Method setMaxFieldSizeMethod;

    private static Method setMaxRowsMethod;

    private static Method setNullMethod;

    private static Method setNullTypeNameMethod;

    /**
     * Handle for setObject(int, Object), which fills slot 53. The overloads with a target type and
     * with a target type plus scale have their own handles at slots 54 and 55.
     */
    private static Method setObjectMethod;

    private static Method setObjectTypeMethod;

    private static Method setObjectTypeScaleMethod;

    private static Method setQueryTimeoutMethod;

    private static Method setRefMethod;

    private static Method setShortMethod;

    private static Method setStringMethod;

    private static Method setTimeMethod;

    private static Method setTimeCalendarMethod;

    private static Method setTimestampMethod;

    private static Method setTimestampCalendarMethod;

    private static Method setUnicodeStreamInputMethod;

    /**
     * Handle for the block-based setUnicodeStream, which fills slot 65, the last entry in the
     * methods array. The array therefore holds 66 entries, with ids 0 through 65.
     */
    private static Method setUnicodeStreamBlockMethod;

    // Indexed by remote method id; entries are filled in by ensureInitialized()
    private static Method[] methods = { executeStringMethod, executeMethod, getMoreResultsMethod, executeBatchMethod, getWarningsMethod, executeUpdateStringMethod, executeUpdateMethod, getFetchDirectionMethod, getFetchSizeMethod, getMaxFieldSizeMethod, getMaxRowsMethod, getQueryTimeoutMethod, getResultSetConcurrencyMethod, getResultSetTypeMethod, getUpdateCountMethod, getConnectionMethod, executeQueryStringMethod, executeQueryMethod, getResultSetMethod, getMetaDataMethod, addBatchStringMethod, addBatchMethod, cancelMethod, clearBatchMethod, clearParametersMethod, clearWarningsMethod, closeMethod, setArrayMethod, setAsciiStreamInputMethod, setAsciiStreamBlockMethod, setBigDecimalMethod, setBinaryStreamInputMethod, setBinaryStreamBlockMethod, setBlobMethod, setBooleanMethod, setByteMethod, setBytesMethod, setCharacterStreamMethod, setClobMethod, setCursorNameMethod, setDateMethod, setDateCalendarMethod, setDoubleMethod, setEscapeProcessingMethod, setFetchDirectionMethod, setFetchSizeMethod, setFloatMethod, setIntMethod, setLongMethod, setMaxFieldSizeMethod, setMaxRowsMethod, setNullMethod, setNullTypeNameMethod, setObjectMethod, setObjectTypeMethod, setObjectTypeScaleMethod, setQueryTimeoutMethod, setRefMethod, setShortMethod, setStringMethod, setTimeMethod, setTimeCalendarMethod, setTimestampMethod, setTimestampCalendarMethod, setUnicodeStreamInputMethod, setUnicodeStreamBlockMethod };

    /**
     * Monitor for the one-time lookup in ensureInitialized. Being static, it is shared by every
     * stub instance, so all of them are held back until a single thread has filled the handles.
     */
    private static volatile Object lock = new Object();

    /**
     * Becomes true once the lookups are done. It is never reset.
     */
    private static volatile boolean initialized = false;

    private static final boolean verbose_methods = false;

    /**
     * Same value that get_weblogic_template_version returns. That method returns the literal
     * rather than reading this constant, so changing one of them means changing the other as well.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    // Lazily resolved class references
    static Class stringClass;

    static Class statementClass;

    static Class preparedStatementClass;

    static Class arrayClass;

    static Class inputStreamClass;

    static Class rmiPreparedStatementClass;

    static Class blockGetterClass;

    static Class bigDecimalClass;

    static Class blobClass;

    /**
     * Resolved from the JVM array descriptor for byte[]. It is used as the declared type when
     * setBytes writes its array and when ensureInitialized looks up setBytes.
     */
    static Class byteArrayClass;

    static Class readerClass;

    static Class clobClass;

    static Class dateClass;

    static Class calendarClass;

    static Class objectClass;

    static Class refClass;

    static Class timeClass;

    static Class timestampClass;

    /**
     * Class for int[], resolved from its JVM descriptor. executeBatch uses it to read the
     * update-count array out of the reply.
     */
    static Class intArrayClass;

    /**
     * Declared type for the readObject calls in executeQuery(), executeQuery(String) and
     * getResultSet. Whichever of the three runs first resolves it, and the other two then reuse
     * the cached class.
     */
    static Class resultSetClass;

    static Class connectionClass;

    static Class resultSetMetaDataClass;

    static Class sqlWarningClass;

    /**
     * Public no-argument constructor, which Externalizable requires for instantiation. It still
     * runs ensureInitialized, so the static handles are ready however the stub is created. It
     * passes no reference to the superclass, so anything that later fills in the remote reference
     * lies outside this class.
     */
    public PreparedStatementImpl_WLStub() {
        ensureInitialized();
    }

    /**
     * Hands the remote reference to AbstractStub and then fills the static handles. Because the
     * handles are static, the lookup runs only on the first construction in the class loader, and
     * later constructions take the fast path.
     */
    public PreparedStatementImpl_WLStub(RemoteReference remoteReference) throws RemoteException {
        super(remoteReference);
        ensureInitialized();
    }

    /**
     * Forwards PreparedStatement.addBatch() under id 21. Nothing is written to the message and no
     * value is read back. The caller returns once sendReceive has returned, and the response is
     * then closed.
     */
    public void addBatch() throws SQLException {
        // Declared but never assigned a value. Failures propagate directly from the catch block
        // below instead of being held in this variable.
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // The id must match the slot that ensureInitialized assigns to addBatchMethod,
                // which is methods[21]. Handle and id are paired only by position, so renumbering
                // one side without the other desynchronizes them.
                request = this.ror.getOutboundRequest(addBatchMethod, 21);
            } catch (RemoteException e) {
                // RemoteException extends IOException, so this clause has to come before the
                // IOException clause. A remote failure then passes on as itself rather than being
                // rewrapped as a MarshalException.
                throw e;
            } catch (IOException e) {
                // Any other IOException raised while obtaining the request is wrapped here. The
                // outer handler then wraps this MarshalException once more in
                // RemoteRuntimeException, because it is a checked exception that is neither Error,
                // RuntimeException nor SQLException.
                throw new MarshalException("error marshalling arguments", e);
            }
            // The response is assigned only if sendReceive returns normally. If it throws,
            // response stays null, and the finally block has nothing to close.
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                // The null check covers failures that happen before sendReceive returns a
                // response, such as marshalling errors or an exception thrown by sendReceive
                // itself.
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                // An IOException from close is dropped. It therefore cannot replace an exception
                // that is already propagating, and it cannot turn a completed call into a failure.
                ;
            }
        }
    }

    /**
     * Forwards addBatch(String) under id 20, writing the SQL text as the only argument. A null sql
     * is passed straight to writeObject, so the behaviour for null depends on MsgOutput, not on
     * this stub.
     */
    public void addBatch(String sql) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // The inner try below covers only the argument writes. This outer try also covers
                // getOutboundRequest, which can fail before any argument is written, and that is
                // why the same pair of catch clauses appears at both levels.
                request = this.ror.getOutboundRequest(addBatchStringMethod, 20);
                try {
                    // stringClass is resolved on its first use anywhere in the class and reused
                    // afterwards. The same check-then-assign idiom supplies every declared type
                    // handed to writeObject and readObject in this file.
                    request.getMsgOutput().writeObject(sql, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                } catch (RemoteException e) {
                    // Inner copy of the RemoteException rule, so that a remote failure raised
                    // during writeObject is not turned into a MarshalException.
                    throw e;
                } catch (IOException e) {
                    // An IOException raised while writing the string, as opposed to while
                    // obtaining the request, ends up here. From then on it follows the same path,
                    // becoming a MarshalException and then a RemoteRuntimeException.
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.cancel under id 22 with no arguments. Like every void call here, it waits
     * for sendReceive to return before returning, so an exception thrown out of sendReceive
     * reaches the caller after passing through the classification below.
     */
    public void cancel() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // Slot 22 of the methods array holds cancelMethod. This id and that slot have to
                // stay equal.
                request = this.ror.getOutboundRequest(cancelMethod, 22);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.clearBatch under id 23. The stub holds no batch of its own, so there is
     * nothing to clear locally. The request carries only the handle and id, and no reply value is
     * read.
     */
    public void clearBatch() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // Id 23 pairs with methods[23], which ensureInitialized sets to clearBatchMethod
                // looked up on java.sql.Statement.
                request = this.ror.getOutboundRequest(clearBatchMethod, 23);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards PreparedStatement.clearParameters under id 24. The stub keeps no parameter values,
     * since every setter sends its value at once, so the whole effect of this call lies on the
     * remote side.
     */
    public void clearParameters() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // The handle for this id comes from java.sql.PreparedStatement, because
                // clearParameters is not declared on Statement.
                request = this.ror.getOutboundRequest(clearParametersMethod, 24);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.clearWarnings under id 25, with no arguments and no return value.
     * Warnings are never cached locally, so getWarnings asks the remote side again on every call.
     */
    public void clearWarnings() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(clearWarningsMethod, 25);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.close under id 26. The class keeps no closed flag, so later calls on this
     * stub still build and send requests, and any refusal has to come back from the remote side.
     * isClosed below throws rather than answering.
     */
    public void close() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                // closeMethod fills slot 26, the last of the statement-level calls. The parameter
                // setters start at slot 27.
                request = this.ror.getOutboundRequest(closeMethod, 26);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            response = request.sendReceive();
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Fills every static Method handle and writes each one into its slot in the methods array. It
     * uses double-checked locking on the volatile initialized flag, so each forwarding method
     * later has the handle matching its id. The slot assignments are required because the array
     * initializer copied the Method fields while they were still null, and assigning a field later
     * does not change an array element. If a lookup throws, initialized stays false, and the next
     * constructor call retries from the start.
     */
    private static void ensureInitialized() {
        // Fast path: the volatile read lets later calls skip the lock once the lookups are
        // done.
        if (initialized) {
            return;
        }
        try {
            // The flag is checked again under the lock, so only one thread runs the lookups
            // below.
            synchronized (lock) {
                // Second check under the lock. A thread that waited while another finished the
                // lookups returns here instead of repeating them.
                if (initialized) {
                    return;
                }
            // Methods that java.sql.Statement declares are looked up on statementClass, and those
            // that only java.sql.PreparedStatement adds are looked up on preparedStatementClass.
            // getMethod matches the exact parameter-type array, so this call finds the String
            // overload of execute.
            executeStringMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("execute", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            // Slot 0 pairs with the id 0 that execute(String) sends. The slot numbers written in
            // this method define the wire ids used by every forwarding method.
            methods[0] = executeStringMethod;
            // java.sql.Statement has no execute without parameters, so this handle comes from
            // PreparedStatement. An empty Class array selects the zero-argument form.
            executeMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("execute", new Class[0]);
            methods[1] = executeMethod;
            getMoreResultsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMoreResults", new Class[0]);
            methods[2] = getMoreResultsMethod;
            executeBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeBatch", new Class[0]);
            methods[3] = executeBatchMethod;
            getWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getWarnings", new Class[0]);
            methods[4] = getWarningsMethod;
            executeUpdateStringMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeUpdate", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[5] = executeUpdateStringMethod;
            executeUpdateMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeUpdate", new Class[0]);
            methods[6] = executeUpdateMethod;
            getFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchDirection", new Class[0]);
            methods[7] = getFetchDirectionMethod;
            getFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchSize", new Class[0]);
            methods[8] = getFetchSizeMethod;
            getMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxFieldSize", new Class[0]);
            methods[9] = getMaxFieldSizeMethod;
            getMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxRows", new Class[0]);
            methods[10] = getMaxRowsMethod;
            getQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getQueryTimeout", new Class[0]);
            methods[11] = getQueryTimeoutMethod;
            getResultSetConcurrencyMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetConcurrency", new Class[0]);
            methods[12] = getResultSetConcurrencyMethod;
            getResultSetTypeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetType", new Class[0]);
            methods[13] = getResultSetTypeMethod;
            getUpdateCountMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getUpdateCount", new Class[0]);
            methods[14] = getUpdateCountMethod;
            getConnectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getConnection", new Class[0]);
            methods[15] = getConnectionMethod;
            // The String overload of executeQuery comes from Statement, while the no-argument
            // executeQuery two slots later comes from PreparedStatement. Both return ResultSet,
            // and only the parameter arrays tell them apart.
            executeQueryStringMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeQuery", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[16] = executeQueryStringMethod;
            executeQueryMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeQuery", new Class[0]);
            methods[17] = executeQueryMethod;
            getResultSetMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSet", new Class[0]);
            methods[18] = getResultSetMethod;
            // getMetaData is one of PreparedStatement's additions, so a lookup on statementClass
            // here would fail with NoSuchMethodException.
            getMetaDataMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("getMetaData", new Class[0]);
            methods[19] = getMetaDataMethod;
            addBatchStringMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("addBatch", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[20] = addBatchStringMethod;
            addBatchMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("addBatch", new Class[0]);
            methods[21] = addBatchMethod;
            cancelMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("cancel", new Class[0]);
            methods[22] = cancelMethod;
            clearBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearBatch", new Class[0]);
            methods[23] = clearBatchMethod;
            clearParametersMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("clearParameters", new Class[0]);
            methods[24] = clearParametersMethod;
            clearWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearWarnings", new Class[0]);
            methods[25] = clearWarningsMethod;
            closeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("close", new Class[0]);
            methods[26] = closeMethod;
            // Integer.TYPE is the Class for the primitive int. Passing Integer.class instead would
            // match no JDBC setter, and NoSuchMethodException would be raised.
            setArrayMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setArray", new Class[] { Integer.TYPE, arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")) });
            methods[27] = setArrayMethod;
            setAsciiStreamInputMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setAsciiStream", new Class[] { Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE });
            methods[28] = setAsciiStreamInputMethod;
            // The block-based stream setters are looked up on this package's PreparedStatement
            // interface with the parameter list (int, BlockGetter, int, int). If that interface
            // ever drops one of them, construction fails with NoSuchMethodError.
            setAsciiStreamBlockMethod = (rmiPreparedStatementClass != null ? rmiPreparedStatementClass : (rmiPreparedStatementClass = classForName("weblogic.jdbc.rmi.internal.PreparedStatement"))).getMethod("setAsciiStream", new Class[] { Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE });
            methods[29] = setAsciiStreamBlockMethod;
            setBigDecimalMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBigDecimal", new Class[] { Integer.TYPE, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")) });
            methods[30] = setBigDecimalMethod;
            setBinaryStreamInputMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBinaryStream", new Class[] { Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE });
            methods[31] = setBinaryStreamInputMethod;
            setBinaryStreamBlockMethod = (rmiPreparedStatementClass != null ? rmiPreparedStatementClass : (rmiPreparedStatementClass = classForName("weblogic.jdbc.rmi.internal.PreparedStatement"))).getMethod("setBinaryStream", new Class[] { Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE });
            methods[32] = setBinaryStreamBlockMethod;
            setBlobMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBlob", new Class[] { Integer.TYPE, blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")) });
            methods[33] = setBlobMethod;
            // Boolean.TYPE selects the primitive parameter. The setter writes the flag with
            // writeBoolean, which keeps the wire form in line with the reflected signature.
            setBooleanMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBoolean", new Class[] { Integer.TYPE, Boolean.TYPE });
            methods[34] = setBooleanMethod;
            setByteMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setByte", new Class[] { Integer.TYPE, Byte.TYPE });
            methods[35] = setByteMethod;
            // The JVM descriptor names the byte[] class, because the parameter is an array type
            // that cannot be named in plain dotted form.
            setBytesMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBytes", new Class[] { Integer.TYPE, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")) });
            methods[36] = setBytesMethod;
            setCharacterStreamMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setCharacterStream", new Class[] { Integer.TYPE, readerClass != null ? readerClass : (readerClass = classForName("java.io.Reader")), Integer.TYPE });
            methods[37] = setCharacterStreamMethod;
            setClobMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setClob", new Class[] { Integer.TYPE, clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")) });
            methods[38] = setClobMethod;
            setCursorNameMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setCursorName", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[39] = setCursorNameMethod;
            setDateMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", new Class[] { Integer.TYPE, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")) });
            methods[40] = setDateMethod;
            // Two setDate overloads share a name and differ only by a trailing Calendar. The
            // parameter arrays give them separate slots, 40 and 41.
            setDateCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", new Class[] { Integer.TYPE, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")) });
            methods[41] = setDateCalendarMethod;
            setDoubleMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDouble", new Class[] { Integer.TYPE, Double.TYPE });
            methods[42] = setDoubleMethod;
            setEscapeProcessingMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setEscapeProcessing", new Class[] { Boolean.TYPE });
            methods[43] = setEscapeProcessingMethod;
            setFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchDirection", new Class[] { Integer.TYPE });
            methods[44] = setFetchDirectionMethod;
            setFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchSize", new Class[] { Integer.TYPE });
            methods[45] = setFetchSizeMethod;
            setFloatMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setFloat", new Class[] { Integer.TYPE, Float.TYPE });
            methods[46] = setFloatMethod;
            setIntMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setInt", new Class[] { Integer.TYPE, Integer.TYPE });
            methods[47] = setIntMethod;
            setLongMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setLong", new Class[] { Integer.TYPE, Long.TYPE });
            methods[48] = setLongMethod;
            setMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxFieldSize", new Class[] { Integer.TYPE });
            methods[49] = setMaxFieldSizeMethod;
            setMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxRows", new Class[] { Integer.TYPE });
            methods[50] = setMaxRowsMethod;
            setNullMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", new Class[] { Integer.TYPE, Integer.TYPE });
            methods[51] = setNullMethod;
            // The three-argument setNull adds a String type name after the SQL type, and slot 52
            // keeps it apart from the two-int form in slot 51.
            setNullTypeNameMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", new Class[] { Integer.TYPE, Integer.TYPE, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[52] = setNullTypeNameMethod;
            setObjectMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] { Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) });
            methods[53] = setObjectMethod;
            setObjectTypeMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] { Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), Integer.TYPE });
            methods[54] = setObjectTypeMethod;
            // The three setObject overloads take slots 53, 54 and 55, in order of increasing
            // parameter count. The getMethod calls tell them apart only by their parameter arrays.
            setObjectTypeScaleMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] { Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), Integer.TYPE, Integer.TYPE });
            methods[55] = setObjectTypeScaleMethod;
            setQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setQueryTimeout", new Class[] { Integer.TYPE });
            methods[56] = setQueryTimeoutMethod;
            setRefMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setRef", new Class[] { Integer.TYPE, refClass != null ? refClass : (refClass = classForName("java.sql.Ref")) });
            methods[57] = setRefMethod;
            setShortMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setShort", new Class[] { Integer.TYPE, Short.TYPE });
            methods[58] = setShortMethod;
            setStringMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setString", new Class[] { Integer.TYPE, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
            methods[59] = setStringMethod;
            setTimeMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", new Class[] { Integer.TYPE, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")) });
            methods[60] = setTimeMethod;
            setTimeCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", new Class[] { Integer.TYPE, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")) });
            methods[61] = setTimeCalendarMethod;
            setTimestampMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", new Class[] { Integer.TYPE, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")) });
            methods[62] = setTimestampMethod;
            setTimestampCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", new Class[] { Integer.TYPE, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")) });
            methods[63] = setTimestampCalendarMethod;
            setUnicodeStreamInputMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setUnicodeStream", new Class[] { Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE });
            methods[64] = setUnicodeStreamInputMethod;
            setUnicodeStreamBlockMethod = (rmiPreparedStatementClass != null ? rmiPreparedStatementClass : (rmiPreparedStatementClass = classForName("weblogic.jdbc.rmi.internal.PreparedStatement"))).getMethod("setUnicodeStream", new Class[] { Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE });
            methods[65] = setUnicodeStreamBlockMethod;
                // Set last, after every slot has been filled. Because initialized is volatile, a
                // thread that sees true on the unlocked fast path also sees all the assignments
                // made before it.
                initialized = true;
            }
        } catch (NoSuchMethodException e) {
            // A missing method means the interfaces on the class path do not declare a signature
            // listed here. It is rethrown as an Error, so the constructor fails, and the flag
            // stays false so the next attempt retries.
            throw new NoSuchMethodError(e.toString());
        }
    }

    /**
     * Forwards PreparedStatement.execute() under id 1 and reads a single boolean back. Unlike the
     * void calls, it has a second layer of try: the first covers building, sending and reading,
     * and the outer try exists so that the finally can close the response after the value has been
     * read.
     */
    public boolean execute() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            boolean result;
            try {
                OutboundRequest request;
                try {
                    // methods[1] is executeMethod. The same id 1 also labels the handle returned
                    // at index 1 by wl_getMethods.
                    request = this.ror.getOutboundRequest(executeMethod, 1);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    // The return value is read inside the try, while the response is still open,
                    // and the finally closes the response only afterwards. An IOException here,
                    // for example from a reply that ends early, becomes UnmarshalException and
                    // then RemoteRuntimeException.
                    result = response.getMsgInput().readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            // This point is reached only when the inner block completed without throwing, so
            // result is definitely assigned.
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards execute(String) under id 0. The SQL text is written as a String object and one
     * boolean is read back. The SQL is only marshalled here, never inspected or altered.
     */
    public boolean execute(String sql) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            boolean result;
            try {
                OutboundRequest request;
                try {
                    // Id 0 is the first slot of the methods array, which ensureInitialized fills
                    // with executeStringMethod looked up on java.sql.Statement.
                    request = this.ror.getOutboundRequest(executeStringMethod, 0);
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
                    result = response.getMsgInput().readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.executeBatch under id 3 and reads an int[] back through readObject using
     * the int[] class. The reply is cast to int[], so a reply of another type raises
     * ClassCastException, which, being unchecked, passes through the handler unwrapped.
     */
    public int[] executeBatch() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int[] result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(executeBatchMethod, 3);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = (int[]) response.getMsgInput().readObject(intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards PreparedStatement.executeQuery() under id 17 and reads back an object cast to
     * java.sql.ResultSet. The stub does not track the result set it hands back; it passes it to
     * the caller and closes only the RMI response.
     */
    public java.sql.ResultSet executeQuery() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            java.sql.ResultSet result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(executeQueryMethod, 17);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    // If the reply decodes to an object that is not a ResultSet, the cast throws
                    // ClassCastException. The inner catches ignore it, and the outer handler
                    // rethrows it as a RuntimeException.
                    result = (java.sql.ResultSet) response.getMsgInput().readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards executeQuery(String) under id 16. It writes the SQL as a String and then reads a
     * ResultSet object, the same read path that executeQuery() uses with id 17.
     */
    public java.sql.ResultSet executeQuery(String sql) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            java.sql.ResultSet result;
            try {
                OutboundRequest request;
                try {
                    // Ids 16 and 17 sit next to each other in the methods array, but the String
                    // form comes from Statement and the no-argument form from PreparedStatement.
                    request = this.ror.getOutboundRequest(executeQueryStringMethod, 16);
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
                    result = (java.sql.ResultSet) response.getMsgInput().readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards PreparedStatement.executeUpdate() under id 6 and reads one int, the count returned
     * by the remote call. The value is returned exactly as read, with no local check of its range
     * or sign.
     */
    public int executeUpdate() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(executeUpdateMethod, 6);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    // readInt consumes four bytes under the DataInput contract, so a reply shorter
                    // than that fails here and is wrapped as UnmarshalException.
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards executeUpdate(String) under id 5. It writes the SQL as a String object and reads an
     * int back, mirroring executeUpdate() apart from the argument and the id.
     */
    public int executeUpdate(String sql) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(executeUpdateStringMethod, 5);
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
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.getConnection under id 15 and casts the decoded reply to
     * java.sql.Connection. Each call makes a fresh round trip, because the connection is never
     * cached in the stub.
     */
    public java.sql.Connection getConnection() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            java.sql.Connection result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getConnectionMethod, 15);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    // connectionClass is resolved here on first use. No other method in this class
                    // reads it, so this is the only place that fills it.
                    result = (java.sql.Connection) response.getMsgInput().readObject(connectionClass != null ? connectionClass : (connectionClass = classForName("java.sql.Connection")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getFetchDirection under id 7 and returns the int read from the reply. The stub does
     * not remember values passed to setFetchDirection, so each getter call asks the remote side
     * again.
     */
    public int getFetchDirection() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getFetchDirectionMethod, 7);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getFetchSize under id 8 and reads one int back. It pairs with setFetchSize, which
     * sends under id 45, and the stub holds no copy of the value between the two calls.
     */
    public int getFetchSize() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getFetchSizeMethod, 8);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getMaxFieldSize under id 9 and reads one int back. Its setter counterpart sends
     * under id 49.
     */
    public int getMaxFieldSize() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getMaxFieldSizeMethod, 9);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getMaxRows under id 10 and reads one int back. Its setter counterpart, setMaxRows,
     * sends under id 50.
     */
    public int getMaxRows() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getMaxRowsMethod, 10);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards PreparedStatement.getMetaData under id 19 and casts the reply to
     * java.sql.ResultSetMetaData. The declared type passed to readObject is resolved from its
     * class name on the first call.
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            java.sql.ResultSetMetaData result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getMetaDataMethod, 19);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = (java.sql.ResultSetMetaData) response.getMsgInput().readObject(resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the no-argument getMoreResults under id 2 and reads back a boolean. The overload
     * that takes an int is not forwarded and throws locally further down.
     */
    public boolean getMoreResults() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            boolean result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getMoreResultsMethod, 2);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getQueryTimeout under id 11 and reads one int back. It pairs with setQueryTimeout,
     * which sends under id 56.
     */
    public int getQueryTimeout() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getQueryTimeoutMethod, 11);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards Statement.getResultSet under id 18 and reads a ResultSet object through the same
     * class reference that both executeQuery overloads use.
     */
    public java.sql.ResultSet getResultSet() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            java.sql.ResultSet result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getResultSetMethod, 18);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = (java.sql.ResultSet) response.getMsgInput().readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getResultSetConcurrency under id 12 and returns the int that was read. No argument
     * is written, because the value belongs to the remote statement.
     */
    public int getResultSetConcurrency() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getResultSetConcurrencyMethod, 12);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getResultSetType under id 13 and reads one int. Like the other int getters, it
     * returns the raw value without mapping it against any constants.
     */
    public int getResultSetType() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getResultSetTypeMethod, 13);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getUpdateCount under id 14 and reads one int back. The value is taken from the
     * reply as written, so any sentinel values keep the meaning the remote side gives them.
     */
    public int getUpdateCount() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            int result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getUpdateCountMethod, 14);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = response.getMsgInput().readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards getWarnings under id 4. The warning chain arrives as the return value, read with
     * readObject and cast to SQLWarning, so it goes through the normal result path rather than the
     * exception handler, even though SQLWarning is an SQLException.
     */
    public SQLWarning getWarnings() throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            SQLWarning result;
            try {
                OutboundRequest request;
                try {
                    request = this.ror.getOutboundRequest(getWarningsMethod, 4);
                } catch (RemoteException e) {
                    throw e;
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                response = request.sendReceive();
                try {
                    result = (SQLWarning) response.getMsgInput().readObject(sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")));
                } catch (IOException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("Unmarshalling return", e);
                }
            } catch (Throwable e) {
                if (e instanceof Error) {
                    throw (Error) e;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof SQLException) {
                    throw (SQLException) e;
                }
                throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
            return result;
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Returns the same number as the WEBLOGIC_TEMPLATE_VERSION constant. It is final, so
     * subclasses cannot report a different value.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    /**
     * Forwards setArray under id 27. It writes the parameter index and then the Array as an object
     * declared as java.sql.Array, the same order as the (int, Array) signature that
     * ensureInitialized looked up.
     */
    public void setArray(int parameterIndex, Array x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setArrayMethod, 27);
                try {
                    // The parameter index is written before the value. Every indexed setter in
                    // this class follows that order, matching the position of the int parameter in
                    // each reflected signature.
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the InputStream form of setAsciiStream under id 28. It writes the index, then the
     * stream as an object declared as InputStream, then length. The stub itself neither reads nor
     * closes the stream; how its contents travel depends on MsgOutput.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setAsciiStreamInputMethod, 28);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
                    // length is written last, after the stream object, so that the three writes
                    // follow the (int, InputStream, int) parameter order.
                    msgOutput.writeInt(length);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the block-based setAsciiStream under id 29. It writes the index, the BlockGetter
     * object, then firstValue and secondValue as two ints, matching the four-parameter signature
     * looked up on this package's PreparedStatement interface.
     */
    public void setAsciiStream(int parameterIndex, BlockGetter getter, int firstValue, int secondValue) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setAsciiStreamBlockMethod, 29);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
                    // The two ints are written in the order they appear in the parameter list.
                    // Swapping them would send each value in the other's position.
                    msgOutput.writeInt(firstValue);
                    msgOutput.writeInt(secondValue);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setBigDecimal under id 30. It writes the index and then the BigDecimal as an object
     * declared as java.math.BigDecimal, with no local rounding or scale change.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBigDecimalMethod, 30);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the InputStream form of setBinaryStream under id 31 in the same three-part layout
     * as the ASCII form: index, stream object, int length. Only the id and the handle differ from
     * setAsciiStream.
     */
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBinaryStreamInputMethod, 31);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
                    msgOutput.writeInt(length);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the block-based setBinaryStream under id 32, with the same layout as the ASCII
     * block variant: index, BlockGetter, firstValue, secondValue. Only the id selects the binary
     * handle.
     */
    public void setBinaryStream(int parameterIndex, BlockGetter getter, int firstValue, int secondValue) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBinaryStreamBlockMethod, 32);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
                    msgOutput.writeInt(firstValue);
                    msgOutput.writeInt(secondValue);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setBlob(int, Blob) under id 33. It writes the index and then the Blob as an object
     * declared as java.sql.Blob. The InputStream overloads of setBlob are not forwarded and throw
     * locally.
     */
    public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBlobMethod, 33);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setBoolean under id 34. It writes the index as an int and the value with
     * writeBoolean, which DataOutput defines as one byte.
     */
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBooleanMethod, 34);
                try {
                    // Only DataOutput methods are needed for primitive arguments, so the MsgOutput
                    // returned by getMsgOutput is held through that narrower type. The assignment
                    // compiles, so MsgOutput is a DataOutput.
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeBoolean(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setByte under id 35. writeByte takes an int and writes its low eight bits, so the
     * widened byte keeps its value. For example, -1 is sent as the single byte 0xFF.
     */
    public void setByte(int parameterIndex, byte x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setByteMethod, 35);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeByte(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setBytes under id 36. The array goes through writeObject with byte[] as its
     * declared type rather than as raw bytes, so a null array reaches MsgOutput unchanged.
     */
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setBytesMethod, 36);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setCharacterStream under id 37. It writes the index, the Reader as an object
     * declared as java.io.Reader, and then the int length. The Reader is not consumed or closed by
     * the stub.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setCharacterStreamMethod, 37);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(reader, readerClass != null ? readerClass : (readerClass = classForName("java.io.Reader")));
                    msgOutput.writeInt(length);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setClob(int, Clob) under id 38. It writes the index and then the Clob object. The
     * Reader overloads of setClob throw locally instead.
     */
    public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setClobMethod, 38);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setCursorName under id 39. It writes the name as a String with no index, because
     * this is a statement-level setting rather than a parameter.
     */
    public void setCursorName(String name) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setCursorNameMethod, 39);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setDate(int, Date) under id 40. It writes the index and then the java.sql.Date
     * object. No time-zone adjustment happens in the stub.
     */
    public void setDate(int parameterIndex, Date x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setDateMethod, 40);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setDate with a Calendar under id 41. It writes the index, the Date and then the
     * Calendar, each value as its own object, so the Calendar travels alongside the Date instead
     * of being applied here.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setDateCalendarMethod, 41);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
                    msgOutput.writeObject(cal, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setDouble under id 42. It writes the index as an int and the value with
     * writeDouble, which DataOutput defines as eight bytes.
     */
    public void setDouble(int parameterIndex, double x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setDoubleMethod, 42);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeDouble(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setEscapeProcessing under id 43. The flag is the only argument and is written with
     * writeBoolean; there is no parameter index.
     */
    public void setEscapeProcessing(boolean enable) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setEscapeProcessingMethod, 43);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setFetchDirection under id 44 with one int. The value is not checked against any
     * allowed set before it is sent.
     */
    public void setFetchDirection(int direction) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setFetchDirectionMethod, 44);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setFetchSize under id 45 with the row count as a single int. Zero or negative
     * values are sent as they are.
     */
    public void setFetchSize(int rows) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setFetchSizeMethod, 45);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setFloat under id 46. It writes the index and the value with writeFloat, which
     * DataOutput defines as four bytes.
     */
    public void setFloat(int parameterIndex, float x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setFloatMethod, 46);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeFloat(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setInt under id 47 as two consecutive ints, index then value. For example,
     * setInt(2, 7) writes 2 and then 7, eight bytes in all under DataOutput's four-byte int.
     */
    public void setInt(int parameterIndex, int x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setIntMethod, 47);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeInt(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setLong under id 48. It writes the index as an int and the value with writeLong,
     * twelve bytes in all.
     */
    public void setLong(int parameterIndex, long x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setLongMethod, 48);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeLong(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setMaxFieldSize under id 49 with one int. The limit is sent without any local
     * check.
     */
    public void setMaxFieldSize(int max) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setMaxFieldSizeMethod, 49);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setMaxRows under id 50 with one int. The stub keeps no copy of it, so getMaxRows
     * asks the remote side again.
     */
    public void setMaxRows(int max) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setMaxRowsMethod, 50);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setNull(int, int) under id 51. Its payload has the same shape as setInt, two ints,
     * so only the id tells the two calls apart.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setNullMethod, 51);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeInt(sqlType);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setNull with a type name under id 52. It writes the index, the SQL type and then
     * the type name as a String object, matching the (int, int, String) signature.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setNullTypeNameMethod, 52);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeInt(sqlType);
                    msgOutput.writeObject(typeName, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setObject(int, Object) under id 53. Because the declared type given to writeObject
     * is java.lang.Object, the value is marshalled as whatever runtime object the caller supplies.
     */
    public void setObject(int parameterIndex, Object x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setObjectMethod, 53);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setObject with a target SQL type under id 54. It writes the index, the value object
     * and then the type as an int.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setObjectTypeMethod, 54);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
                    msgOutput.writeInt(targetSqlType);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setObject with a target type and a scale under id 55. After the value it writes the
     * type and then the scale as two ints.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setObjectTypeScaleMethod, 55);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
                    msgOutput.writeInt(targetSqlType);
                    msgOutput.writeInt(scale);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setQueryTimeout under id 56. It writes the seconds as one int, and no timer is
     * started locally.
     */
    public void setQueryTimeout(int seconds) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setQueryTimeoutMethod, 56);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setRef under id 57. It writes the index and then the Ref as an object declared as
     * java.sql.Ref.
     */
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setRefMethod, 57);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, refClass != null ? refClass : (refClass = classForName("java.sql.Ref")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setShort under id 58. It writes the index as an int and the value with writeShort,
     * which writes two bytes.
     */
    public void setShort(int parameterIndex, short x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setShortMethod, 58);
                try {
                    DataOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeShort(x);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setString under id 59. It writes the index and then the String object, and no
     * length limit is applied locally.
     */
    public void setString(int parameterIndex, String x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setStringMethod, 59);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setTime(int, Time) under id 60. It writes the index and then the java.sql.Time
     * object.
     */
    public void setTime(int parameterIndex, Time x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setTimeMethod, 60);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setTime with a Calendar under id 61. It writes the index, the Time object and then
     * the Calendar object, the same layout as the Calendar form of setDate.
     */
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setTimeCalendarMethod, 61);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
                    msgOutput.writeObject(cal, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setTimestamp(int, Timestamp) under id 62. It writes the index and then the
     * Timestamp object.
     */
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setTimestampMethod, 62);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards setTimestamp with a Calendar under id 63. It writes the index, the Timestamp and
     * the Calendar, each as a separate object.
     */
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setTimestampCalendarMethod, 63);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
                    msgOutput.writeObject(cal, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the InputStream form of setUnicodeStream under id 64, with the same index, stream
     * and length layout as the other InputStream setters.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setUnicodeStreamInputMethod, 64);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(x, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
                    msgOutput.writeInt(length);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Forwards the block-based setUnicodeStream under id 65, the highest id in use. It writes the
     * index, the BlockGetter and two ints, in the same layout as the ASCII and binary block
     * variants.
     */
    public void setUnicodeStream(int parameterIndex, BlockGetter getter, int firstValue, int secondValue) throws SQLException {
        Throwable throwable = null;
        InboundResponse response = null;
        try {
            OutboundRequest request;
            try {
                request = this.ror.getOutboundRequest(setUnicodeStreamBlockMethod, 65);
                try {
                    MsgOutput msgOutput = request.getMsgOutput();
                    msgOutput.writeInt(parameterIndex);
                    msgOutput.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
                    msgOutput.writeInt(firstValue);
                    msgOutput.writeInt(secondValue);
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
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                ;
            }
        }
    }

    /**
     * Makes sure the handles exist and then returns the static array itself. Every stub shares
     * that array, so a caller that changes an entry changes it for all of them. Index i holds the
     * handle whose calls carry id i.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. This lets the lazy type lookups sit
     * inside expressions without a checked exception. In a forwarding method that Error goes out
     * through the first test in the handler, so it is not wrapped.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  /**
   * Each of the JDBC methods from here to the end of the class throws
   * SQLFeatureNotSupportedException straight away, without building a request, so none of them has
   * an id or a slot in the methods array.
   */
  public void closeOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The executeUpdate overloads that take key columns or a flag are not forwarded. Only
   * executeUpdate() and executeUpdate(String) reach the remote side.
   */
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Likewise, only execute() and execute(String) are forwarded. These three execute overloads fail
   * locally.
   */
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Only the no-argument getMoreResults is forwarded, under id 2. This int overload throws without
   * contacting the remote side.
   */
  public boolean getMoreResults(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getResultSetHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The stub has no closed state of its own and does not forward this query, so callers cannot use
   * it to check whether close has already been called.
   */
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isPoolable() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * isWrapperFor and unwrap both throw, so callers cannot reach any underlying object through the
   * standard wrapper calls on this stub.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The long-length and no-length stream setters throw. Only the int-length InputStream forms and
   * the BlockGetter forms are forwarded.
   */
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The InputStream forms of setBlob throw. Only setBlob(int, Blob) is forwarded, under id 33.
   */
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The Reader forms of setClob throw. Only setClob(int, Clob) is forwarded, under id 38.
   */
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * None of the national-character setters is forwarded. Callers have to use setString or
   * setCharacterStream with an int length instead.
   */
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * setRowId, setSQLXML and setURL have no counterpart among the forwarded ids, so each throws
   * here without any remote call.
   */
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * Like isWrapperFor, unwrap fails before looking at its argument, so the requested class makes
   * no difference.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}

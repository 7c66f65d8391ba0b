/*
 * Wraps a JDBC connection so it is used inside one transaction, acting as both that transaction's
 * XA resource and its completion callback. Each instance registers itself in a static table keyed
 * by its transaction's XID when constructed. The XA methods look an instance up there by Xid and
 * commit or roll it back, and internalClose removes the entry. JDBC calls first check that the
 * transaction is still active, then go through getOrCreateConnection, which reserves a pooled
 * connection on first use, turns off auto-commit and applies any isolation level stored on the
 * transaction. Statements made on a pooled connection are recorded with the connection env and
 * wrapped by subclass factories, and the connection is closed only through commit, rollback or
 * afterCompletion, never through the public close.
 */
package weblogic.jdbcbase.jts;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Hashtable;

import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.security.acl.Security;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * JDBC connection bound to a transaction. It takes part in the
 * transaction as an XA resource and closes the underlying connection
 * when the transaction completes.
 */
public abstract class Connection implements XAResource, Synchronization
{
/**
 * Pool reservation handle, non-null only after getOrCreateConnection reserves from a pool. Whether
 * it is set decides if statements get registered and wrapped, and how internalClose gives the
 * connection up.
 */
private ConnectionEnv cc;
/**
 * JDBC connection that calls are delegated to; it stays null until the first reservation when this
 * instance was built from a pool name.
 */
private java.sql.Connection delegateConn;
/**
 * Pool used for lazy reservation; it is null for the wrapping constructor, where
 * getOrCreateConnection fails only if no delegate is set.
 */
private String poolId;
private Transaction associatedTx;
/**
 * Set by internalClose once the connection is given up; after that getConnection, and so every
 * delegating call, throws.
 */
private boolean connIsClosed = false;
/**
 * When false, prepare throws, and a two-phase commit rolls the work back and reports XA_HEURRB, so
 * only one-phase commit can succeed.
 */
private boolean enable2pc = false;
/**
 * Shared by all instances: maps a transaction XID to its Connection so XA calls that receive only
 * an Xid can find the instance. A Hashtable holds one entry per key, so a second Connection built
 * for the same XID replaces the first.
 */
private static final Hashtable activeTransactions = new Hashtable();
/**
 * Gates tracing of connection lifecycle events such as creation, commit, rollback and close.
 */
private static DebugCategory debugConn = Debug.getCategory("weblogic.JDBCConn");
/**
 * Gates tracing of the individual JDBC calls such as statement creation and setting changes.
 */
private static DebugCategory debugSQL = Debug.getCategory("weblogic.JDBCSQL");

/**
 * Creates a connection whose JDBC connection is reserved lazily
 * from the named pool.
 */
public Connection(String pool, Transaction tx) throws SQLException
{
    // Only the pool name is kept; no connection is reserved until the first JDBC call reaches
    // getOrCreateConnection.
    this.poolId = pool;
    // Registers this instance under tx's XID, so tx must be non-null.
    setAssociatedTx(tx);

    if (debugConn.isEnabled())
        trace("<init> pool = "+pool);
}

/**
 * Wraps an existing JDBC connection. t3 connections are rejected.
 */
public Connection(java.sql.Connection conn, Transaction tx) throws SQLException
{
    // The rejection comes before registration, so a failed construction leaves no entry in
    // activeTransactions.
    if (conn instanceof weblogic.jdbc.t3.Connection)
        throw new SQLException(
            "Internal error: Wrapping unexpected connection" +
            conn);

    // The delegate is set with cc left null, so statements are returned unwrapped and
    // internalClose closes this JDBC connection itself instead of going through a pool env.
    setConnection(conn);
    setAssociatedTx(tx);

    if (debugConn.isEnabled())
        trace("<init> conn = "+conn);
}

/**
 * Called once the transaction has finished, whatever the status. It closes the connection and
 * drops the XID entry, and SQL errors are swallowed so they do not propagate into completion. If
 * commit or rollback already closed it, internalClose returns at once.
 */
public void afterCompletion(int status)
{
	try
	{
		internalClose();
	} catch (SQLException e){}
}

/**
 * Nothing to do before completion.
 */
public void beforeCompletion()
{
}

/**
 * Check if the transaction associated with this connection is
 * still active. If not, throw an exception.
 */
public final void checkIfRolledBack() throws SQLException
{
    try
    {
        Transaction tx = getAssociatedTx();

        // Only STATUS_ACTIVE passes; a transaction that is marked rollback-only, committing or in
        // any other state gives an SQLException naming that status.
        if (getAssociatedTx().getStatus() == Status.STATUS_ACTIVE) return;

        String errMsg = "The transaction is no longer active (status = " +
        		        tx.getStatusAsString()                          +
        		        ")." +
                        " No further JDBC access is allowed "           +
                        " within this transaction.";

        throw new SQLException(errMsg);
    }
    catch (SystemException se) { wrapAndThrowSQLException(se); }
}

// java.sql.Connection method
public void clearWarnings() throws SQLException
{
    // Every delegating JDBC method starts with this status check, before any connection is
    // reserved.
    checkIfRolledBack();
    try
    {
        // This may reserve a pool connection if none exists yet; any failure is rethrown as an
        // SQLException by wrapAndThrowSQLException.
        getOrCreateConnection().clearWarnings();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

// java.sql.Connection method
public final void close() throws SQLException
{   /**
     * This cannot be implemented.
     * The close has to be done at the time of commit or rollback.
     */
}

// java.sql.Connection method
public final void commit() throws SQLException
{
    /** This cannot be implemented.
      * The close has to be done at the time of commit or rollback.
      * This just checks if the connection has been closed and would
      * throw the appropriate exception if so - 
      * see internalClose().
      */
      if (this.connIsClosed) throw new SQLException(
              "Attempted operation on Connection that is already closed.");
}

// javax.transaction.xa.XAResource method
public void commit(Xid xid, boolean onePhase) throws XAException
{
    // The lookup uses the Xid passed in, not this instance, so the Connection committed is
    // whichever one registered for that XID.
    Connection conn = getConnection(xid);
    if (conn == null)
    {
        String errMsg = "No connection associated with xid = " + xid;
        if (debugConn.isEnabled()) trace("commit.XAException : " + errMsg);
        throw new XAException(errMsg);
    }

    // A two-phase commit without enable2pc is refused: the work is rolled back first with errors
    // ignored, and XA_HEURRB reports that the branch was rolled back. For example, onePhase false
    // with enable2pc false ends here, while onePhase true skips this check whatever enable2pc is.
    if (!onePhase && !enable2pc)
    {
        try { conn.internalRollback(); } catch (Exception e) {}

        XAException xae = new XAException("JDBC driver does not support XA, "+
                "hence cannot be a participant in two-phase commit. To force "+
                "this participation, set the enableTwoPhaseCommit property "+
                "on the corresponding JDBCTxDataSourceproperty, to "+
                "true. Pool = " + poolId);

        xae.errorCode = XAException.XA_HEURRB;

        if (debugConn.isEnabled()) trace("commit.XAException : ", xae);
        throw(xae);
    }

    // internalCommit closes the connection in its finally block, so the connection is given up
    // whether or not the commit succeeds. A commit failure maps to XA_HEURHAZ, the XA code for an
    // outcome that is not known.
    try { conn.internalCommit(); }
    catch (SQLException e)
    {
      XAException xae = new XAException(e.getMessage());
      xae.errorCode = XAException.XA_HEURHAZ;

      if (debugConn.isEnabled()) trace("commit.XAException : ", xae);
      throw(xae);
    }
}

// java.sql.Connection method
public final java.sql.Statement createStatement() throws SQLException
{
    checkIfRolledBack();

    try
    {
        java.sql.Connection conn = getOrCreateConnection();

        if (debugSQL.isEnabled())
            trace("createStatement");

        // With a pool env, the raw statement goes into a StatementHolder registered with the env,
        // and the subclass wraps it with the holder key. A wrapped, non-pool connection returns
        // the driver's statement as it is.
        if (cc != null)
        {
            StatementHolder sh = new StatementHolder();
            java.sql.Statement stmt = conn.createStatement();
            sh.jstmt = stmt;
            String stmtHolder = cc.addStatement(sh);
            return newStatement(stmt, cc, stmtHolder, this);
        }
        else if (conn != null)
        {
            return conn.createStatement();
        }
        else
        {
            throw new SQLException("Connection not opened");

        }
    }
    catch (Exception e) { wrapAndThrowSQLException(e); return null;}
}

// javax.transaction.xa.XAResource method
public void end(Xid xid, int flags) throws XAException
{
    // Do Nothing
}

// javax.transaction.xa.XAResource method
public void forget(Xid xid) throws XAException
{
    // Do Nothing
}

private Transaction getAssociatedTx()
{
    return associatedTx;
}

/**
 * Builds the transaction text appended to each trace line, made of the XID, name and status; it
 * returns an empty string when there is no transaction.
 */
final public String getAssociatedTxDetails()
{
    Transaction tx = getAssociatedTx();
    if (tx == null) return "";
    return "{tx = " + tx.getXID() + ":" +
                      tx.getName() + ":" +
                      tx.getStatusAsString();
}

public final boolean getAutoCommit() throws SQLException
{
    if (debugSQL.isEnabled()) trace("getAutoCommit");

    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().getAutoCommit();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    // Reached only after wrapAndThrowSQLException, which throws on every path, so this return only
    // satisfies the compiler.
    return false;
}

// java.sql.Connection method
public String getCatalog() throws SQLException
{
    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().getCatalog();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return null;
}

/**
 * Package-level lookup of the Connection registered for a transaction. It gives null for a null
 * tx, or once internalClose has removed the entry.
 */
static Connection getConnAssociatedWithTx(Transaction tx)
{
    if (tx == null) return null;
    return (Connection)activeTransactions.get(tx.getXID());
}

/**
 * Accessor that every delegating path goes through. It fails once closed, lets the env check that
 * its connection is still enabled, and returns null while nothing has been reserved.
 */
protected synchronized java.sql.Connection getConnection()
                                           throws SQLException
{
    if (connIsClosed) throw new SQLException(
          "Attempted operation on Connection that is already closed.");

    if (cc != null) cc.checkIfEnabled();
    return delegateConn;
}

/**
 * Returns the Connection associated with this Xid.
 */
protected Connection getConnection(Xid xid)
{
    // The Xid is used as the table key directly, so an entry is found only if it equals the XID
    // that setAssociatedTx stored.
    return (Connection)activeTransactions.get(xid);
}

protected ConnectionEnv getConnectionEnv()
{
    return this.cc;
}

// java.sql.Connection method
public java.sql.DatabaseMetaData getMetaData() throws SQLException
{
    if (debugSQL.isEnabled()) trace("getMetaData");

    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().getMetaData();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return null;
}

/**
 * Synchronized so two threads on the same instance cannot both reserve a pool connection.
 */
protected synchronized java.sql.Connection getOrCreateConnection()
                   throws SQLException
{
    // First ensure that the connection has not been closed!
    java.sql.Connection conn = getConnection();
    // Fast path: a delegate already set, by an earlier reservation or by the wrapping constructor,
    // is reused for every later call.
    if (conn != null) return conn;

    if (poolId == null)
        throw new SQLException("JTS JDBC Driver being called without a pool name");

    // Am I in a tx?
    Transaction tx = null;
    int status;

    try
    {
        tx = getAssociatedTx();

        // Checked before reserving, so no pool connection is taken for a transaction that is
        // already finishing.
        if ((tx != null) && (tx.getStatus() != Status.STATUS_ACTIVE))
            throw new SQLException(
                "No JDBC connection can be made\n"+
                "because the transaction state is\n"+
                TxHelper.status2String(tx.getStatus()));
    }
    catch (SystemException se) { wrapAndThrowSQLException(se); }

    // get a connection from the ConnectionPool
    try
    {
        // The reservation is made as the current security user, and its wait is the transaction's
        // remaining time to live truncated to seconds. For example, 4500 ms left gives a 4-second
        // wait.
        cc = weblogic.jdbc.common.internal.ConnectionPool.reserveWaitSecs(
                 Security.getCurrentUser(),
                 poolId,
                 (int)(tx.getTimeToLiveMillis()/1000));
    } catch (Exception e) { wrapAndThrowSQLException(e); }
    
    /**
     * If we are no longer in an active transaction, then we must release
     * this connection and fail.
     */
    try
    {
        // A failure to read the status maps to STATUS_UNKNOWN, which is not active, so the
        // reserved connection is released and the call fails below.
        status = tx.getStatus();
    }
    catch (javax.transaction.SystemException se) { status = Status.STATUS_UNKNOWN; };            

    if (status != Status.STATUS_ACTIVE)
    {   
        try
        {
            // Releasing and clearing cc stops this instance from keeping a pool connection it
            // cannot use. If the release itself fails, that error is reported instead of the
            // transaction state.
            ConnectionPool.release(cc);
            cc = null;
        }
        catch(Exception e)
        {
            throw new SQLException(
                 "Can't release pool connection!\n"+e);
        }      
        
        throw new SQLException(
            "No JDBC connection can be made\nbecause the transaction state is\n"+
            TxHelper.status2String(status));
    }

    // The pooled JDBC connection becomes the delegate here, so later calls take the fast path.
    conn = cc.conn.jconn;
    setConnection(conn);

    // This is so that we can do a commit in the back.
    conn.setAutoCommit(false);

    // set any tx based isolation level
    Integer t = (Integer) tx.getProperty("ISOLATION LEVEL");
    // The transaction property holds a JDBC isolation constant as an Integer.
    // setTransactionIsolation calls back into this method, which now returns the delegate at once.
    if (t != null)
    {
        setTransactionIsolation(t.intValue());
    }

    if (debugConn.isEnabled()) trace("Connection.create");
    return conn;
}

String getPool()
{
    return poolId;
}

// java.sql.Connection method
public int getTransactionIsolation() throws SQLException
{
    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().getTransactionIsolation();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return 0;
}

// javax.transaction.xa.XAResource method
public int getTransactionTimeout() throws XAException
{
    // No timeout is stored; this returns 0 whatever setTransactionTimeout was given.
    return 0;
}

// java.sql.Connection method
public SQLWarning getWarnings() throws SQLException
{
    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().getWarnings();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return null;
}

/**
 * Returns at once when already closed, so afterCompletion after a commit or rollback does nothing.
 */
private void internalClose() throws SQLException
{
    if (isClosed()) return;

    try
    {
    java.sql.Connection conn = getConnection();

    // Pool-managed connections go through the connection env, others are closed directly.
    if (cc != null)
    {
        try
        {
            // Pooled envs are destroyed with the no-argument form and others with destroy(true).
            // In both cases the env handles the JDBC connection instead of this code closing it.
            if (cc.isPooled())
            {
                if (debugConn.isEnabled())
                    trace("close. cc.destroy");
                cc.destroy();
            }
            else
            {
                if (debugConn.isEnabled())
                    trace("close. cc.destroy(true)");
                cc.destroy(true);
            }
        } catch (Exception e) { wrapAndThrowSQLException("Error while releasing connection back to pool: ", e); }
    }
    else if (conn != null)
    {
        if (debugConn.isEnabled())
            trace("close unpooled connection: " + conn);
        conn.close();
    }
    }
    finally
    {
    // The XID entry is removed even when giving up the connection throws, while connIsClosed is
    // set only when no exception escaped.
    activeTransactions.remove(getAssociatedTx().getXID());
    }
    this.connIsClosed = true;
}

/**
 * Commits the delegate if one exists and then always closes. With no delegate reserved, nothing is
 * committed but the instance is still marked closed.
 */
private void internalCommit() throws SQLException
{
    try
    {
        if (debugConn.isEnabled()) trace("commit");

        java.sql.Connection conn = getConnection();
        if (conn != null) conn.commit();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    finally { internalClose(); }
}

/**
 * Rolls back and then closes, returning early when already closed so a repeated rollback does
 * nothing; it is synchronized on the instance, unlike internalCommit.
 */
private synchronized void internalRollback() throws SQLException
{
    try
    {
        if (debugConn.isEnabled()) trace("rollback");
        if (isClosed()) return;

        java.sql.Connection conn = getConnection();

        if (conn != null) conn.rollback();
        internalClose();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

// java.sql.Connection method
public boolean isClosed() throws SQLException
{
    // Reports only the flag set by internalClose, not the state of the underlying driver
    // connection.
    return connIsClosed;
}

// java.sql.Connection method
public boolean isReadOnly() throws SQLException
{
    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().isReadOnly();
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return false;
}

// javax.transaction.xa.XAResource method
public boolean isSameRM(XAResource xares) throws XAException
{
    // Only this same instance counts as the same resource manager, so each Connection is treated
    // as a separate resource.
    return (this == xares);
}

/**
 * Used only for trace text; any value outside the five JDBC constants gives "unknown".
 */
private static String isolation2String(int isolation)
{
    switch (isolation)
    {
        case java.sql.Connection.TRANSACTION_NONE:
            return "none";
        case java.sql.Connection.TRANSACTION_READ_UNCOMMITTED:
            return "read_uncommitted";
        case java.sql.Connection.TRANSACTION_READ_COMMITTED:
            return "read_committed";
        case java.sql.Connection.TRANSACTION_REPEATABLE_READ:
            return "repeatable_read";
        case java.sql.Connection.TRANSACTION_SERIALIZABLE:
            return "serializable";
        default:
            return "unknown";
    }
}

// java.sql.Connection method
public final String nativeSQL(String sql) throws SQLException
{
    if (debugSQL.isEnabled())   trace("nativeCall(" + sql + ")");

    checkIfRolledBack();
    try
    {
        return getOrCreateConnection().nativeSQL(sql);
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
    return null;
}

/**
 * The three factories are called only for pool-reserved connections, where cc is non-null. Each
 * receives the driver statement, the env, the holder key returned by cc.addStatement and this
 * Connection.
 */
protected abstract CallableStatement newCallableStatement(CallableStatement s,
                                                          ConnectionEnv cc,
                                                          String sh,
                                                          Connection conn)
                                                          throws SQLException;

protected abstract PreparedStatement newPreparedStatement(PreparedStatement s,
                                                          ConnectionEnv cc,
                                                          String sh,
                                                          Connection conn)
                                                          throws SQLException;

protected abstract java.sql.Statement newStatement(java.sql.Statement s,
                             ConnectionEnv cc, String statementHolder,
                             Connection conn)
                             throws SQLException;

// javax.transaction.xa.XAResource method
public int prepare(Xid xid) throws XAException
{
    // Votes XA_OK without touching the JDBC connection, since commit(Xid) does the actual work.
    // When disabled, it throws an XAException that carries no error code.
    if (enable2pc)   return XA_OK;
    else
    {
        throw(new XAException(
            "JDBC driver does not support XA, hence cannot be a"+
            " participant in two-phase commit. To force this participation,"+
            " set the enableTwoPhaseCommit property on the corresponding"+
            " JDBCTxDataSourceproperty, to true. Pool = " + poolId));
    }
}

// java.sql.Connection method
public final CallableStatement prepareCall(String sql) throws SQLException
{
    if (debugSQL.isEnabled())    trace("prepareCall(" + sql + ")");

    checkIfRolledBack();
    try
    {
        java.sql.Connection conn = getOrCreateConnection();

        // Same holder registration and wrapping as in createStatement, applied to a callable
        // statement.
        if (cc != null)
        {
            StatementHolder sh = new StatementHolder();
            CallableStatement stmt = conn.prepareCall(sql);
            sh.jstmt = stmt;
            String stmtHolder = cc.addStatement(sh);
            return newCallableStatement(stmt, cc, stmtHolder, this);
        }
        else if (conn != null)
        {
            return conn.prepareCall(sql);
        }
        else
        {
            throw new SQLException("Connection not opened");

        }
    }
    catch (Exception e) { wrapAndThrowSQLException(e); return null; }
}

// java.sql.Connection method
public final PreparedStatement prepareStatement(String sql) throws SQLException
{
    if (debugSQL.isEnabled()) trace("createStatement(" + sql + ")");

    checkIfRolledBack();
    try
    {
        java.sql.Connection conn = getOrCreateConnection();

        // Same holder registration and wrapping as in createStatement, applied to a prepared
        // statement.
        if (cc != null)
        {
            StatementHolder sh = new StatementHolder();
            PreparedStatement stmt = conn.prepareStatement(sql);
            sh.jstmt = stmt;
            String stmtHolder = cc.addStatement(sh);
            return newPreparedStatement(stmt, cc, stmtHolder, this);
        }
        else if (conn != null)
        {
            return conn.prepareStatement(sql);
        }
        else
        {
            throw new SQLException("Connection not opened");

        }
    }
    catch (Exception e) { wrapAndThrowSQLException(e); return null;}
}

/**
 * Reports no in-doubt transactions, returning null rather than an empty array.
 */
public Xid[] recover(int flags) throws XAException
{
    return(null);
}

public final void rollback() throws SQLException
{
    // No rollback is issued on the JDBC connection here; it only marks the transaction
    // rollback-only, with this exception recorded as the reason.
    getAssociatedTx().setRollbackOnly(new Exception("Connection explicitly rolled back"));
}

// javax.transaction.xa.XAResource method
public void rollback(Xid xid) throws XAException
{
    try
    {
        // A missing entry throws an XAException directly with no error code, while an SQL failure
        // during rollback is mapped to XA_RBINTEGRITY.
        Connection conn = getConnection(xid);
        if (conn != null)
            conn.internalRollback();
        else throw (new XAException("No connection associated with xid = " + xid));
    }
    catch (SQLException e)
    { 
        XAException xae = new XAException(e.getMessage());
        xae.errorCode = XAException.XA_RBINTEGRITY;

        if (debugConn.isEnabled()) trace("rollback.XAException : ", xae);
        throw(xae);
    }
}

private void setAssociatedTx(Transaction tx)
{
    this.associatedTx = tx;
    // The entry stays until internalClose removes it, so an instance that never closes stays
    // reachable from the static table.
    activeTransactions.put(tx.getXID(), this);
}

// java.sql.Connection method
public final void setAutoCommit(boolean autoCommit) throws SQLException
{
    if (debugSQL.isEnabled())
        trace("setAutoCommit("+autoCommit+")");

    checkIfRolledBack();
    try
    {
        // A caller can turn auto-commit back on here, overriding the false set when the connection
        // was reserved.
        getOrCreateConnection().setAutoCommit(autoCommit);
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

// java.sql.Connection method
public void setCatalog(String catalog) throws SQLException
{
    checkIfRolledBack();
    try
    {
        getOrCreateConnection().setCatalog(catalog);
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

private void setConnection(java.sql.Connection conn)
{
  this.delegateConn = conn;
}

/**
 * Package-level switch read by prepare and commit(Xid); it has to be set before the transaction
 * reaches prepare to take effect.
 */
void setEnableTwoPhaseCommit(boolean enableTPC)
{
    this.enable2pc = enableTPC;
}

/**
 * Changing the pool affects only a later lazy reservation; a connection that is already reserved
 * is kept.
 */
final void setPool(String poolId)
{
    this.poolId = poolId;
}

// java.sql.Connection method
public void setReadOnly(boolean readOnly) throws SQLException
{
    if (debugSQL.isEnabled())
        trace("setReadOnly(" + readOnly + ")");

    checkIfRolledBack();
    try
    {
        getOrCreateConnection().setReadOnly(readOnly);
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

// java.sql.Connection method
public void setTransactionIsolation(int isolationLevel) throws SQLException
{
    if (debugSQL.isEnabled())
        trace("setTransactionIsolation("+isolation2String(isolationLevel)+")");

    checkIfRolledBack();
    try
    {
        java.sql.Connection conn = getOrCreateConnection();

        // The driver call is skipped when the level already matches. getTransactionIsolation
        // repeats the status check and reads from the same delegate.
        if (getTransactionIsolation() == isolationLevel) return;
        conn.setTransactionIsolation(isolationLevel);
    }
    catch (Exception e) { wrapAndThrowSQLException(e); }
}

// javax.transaction.xa.XAResource method
public boolean setTransactionTimeout(int seconds) throws XAException
{
    // Reports success but stores nothing, so getTransactionTimeout still returns 0.
    return true;
}

// javax.transaction.xa.XAResource method
public void start(Xid xid, int flags) throws XAException
{
    // Do Nothing
}

final public void trace(String txt)
{
    // Each trace line carries the transaction details and the delegate, which prints as null
    // before a connection is reserved.
    Driver.getLog().debug(txt + getAssociatedTxDetails() + ", conn = " + delegateConn);
}

final public void trace(String txt, Exception e)
{
    Driver.getLog().debug(txt + getAssociatedTxDetails() + ", conn = " + delegateConn, e);
}


/**
 * Uses the exception's own message as the prefix of the wrapped text.
 */
protected void wrapAndThrowSQLException(Exception you) throws SQLException 
{
    wrapAndThrowSQLException(you.getMessage(), you);
}


protected void wrapAndThrowSQLException(String msg,Exception you) throws SQLException 
{
    if (debugConn.isEnabled() || debugSQL.isEnabled()) {
    	trace("Exception: " + msg, you);
    }
    // SQLException and SecurityException pass through unchanged, and any other exception becomes
    // an SQLException joining msg with the cause's message. This method never returns normally,
    // which is why callers follow it with returns that are never reached.
    if ((you instanceof SQLException)) {
        throw ((SQLException)you);
    }
    else if ((you instanceof SecurityException)) {
        throw ((SecurityException)you);
    }
    throw new SQLException(msg + ", Exception = " + you.getMessage());
}
}

/*
 * Wraps a driver statement so that SQL run through it joins the current global transaction. Most
 * methods first call checkIfClosed and then delegate to rmStmt. The execute methods also require
 * either a current transaction or local-transaction support, and have the owning connection enlist
 * before delegating. Result sets from the driver are wrapped with this statement as owner and kept
 * in rsets, so that closing the statement closes them first. The statement registers with its
 * connection when constructed and unregisters when closed through close().
 */
package weblogic.jdbc.jta;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.transaction.TxHelper;

class Statement implements java.sql.Statement {

    /**
     * The driver's own statement that all work is delegated to; internalClose sets it to null, and
     * checkIfClosed reports a null value as an internal error.
     */
    java.sql.Statement rmStmt;
    /**
     * The owning connection; internalClose sets it to null, so methods must pass checkIfClosed
     * before they use it.
     */
    Connection conn;
    DataSource ds;
    /**
     * Set only by internalClose and never cleared, which lets repeated close calls return at once.
     */
    boolean isClosed = false;

    /**
     * Wrapped result sets still open on this statement; every access synchronizes on the set
     * itself, and internalClose replaces it with null after closing them.
     */
    private Set rsets = new HashSet(1);

    /**
     * Copied from the data source once at construction, so later changes to that setting do not
     * reach this statement.
     */
    private boolean supportsLocal = false;

    Statement(Connection conn, java.sql.Statement rmStmt) {
        this.conn = conn;
        this.rmStmt = rmStmt;
        ds = conn.getDataSource();
        supportsLocal = ds.getSupportsLocal();

        // Registration lets the connection track this statement; close() undoes it through
        // internalClose(true).
        conn.addStatement(this);

        // Debug level 20 keeps a per-data-source statement count, which internalClose decrements
        // under the same level check.
        if (JdbcDebug.isEnabled(ds, 20)) {
            JdbcDebug.incNumStmt(ds);
        }
    }

    public void addBatch(String sql) throws SQLException {
        checkIfClosed();
        rmStmt.addBatch(sql);
    }

    /**
     * Records a wrapped result set so that internalClose can close it together with this
     * statement.
     */
    void addResultSet(ResultSet rs) {
        if (JdbcDebug.isEnabled(ds, 20)) {
            JdbcDebug.log(ds, "addResultSet stmt:" + this + ", rset:" + rs);
        }
        synchronized (rsets) {
            rsets.add(rs);
        }
    }

    public void cancel() throws SQLException {
        checkIfClosed();
        // Enlists like the execute methods, but skips the local-transaction check.
        conn.getXAConnAndEnlist();
        rmStmt.cancel();
    }

    /**
     * The closed flag is tested first, so a closed statement, whose rmStmt is also null, reports
     * "already closed" rather than the internal error.
     */
    protected final void checkIfClosed() throws SQLException {
        if (isClosed) {
            throw new SQLException("Statement already closed");
        }

        if (rmStmt == null) {
            throw new SQLException("Internal error: No statement available");
        }
    }
    
    
    
    /**
     * Throws only when there is no current transaction and local transactions are not allowed;
     * with a transaction present the check always passes.
     */
    protected final void checkIfLocalTxSupported() throws SQLException {
        if (TxHelper.getTransaction() == null) {
            if (!supportsLocal) {
                throw new SQLException("SQL operations are not allowed with no global transaction by default for XA drivers. If the XA driver supports performing SQL operations with no global transaction, explicitly allow it by setting \"SupportsLocalTransaction\" JDBC connection pool property to true. In this case, also remember to complete the local transaction before using the connection again for global transaction, else a XAER_OUTSIDE XAException may result. To complete a local transaction, you can either set auto commit to true or call Connection.commit() or Connection.rollback().");
            }
        }
    }
    

    public void clearBatch() throws SQLException {
        checkIfClosed();
        rmStmt.clearBatch();
    }

    public void clearWarnings() throws SQLException {
        checkIfClosed();
        rmStmt.clearWarnings();
    }

    public void close() throws SQLException {
        // Passing true makes internalClose also remove this statement from the connection's list.
        internalClose(true);
    }

    /**
     * An exception from one result set is swallowed so the others are still closed; the set is
     * then emptied.
     */
    private void closeAllResultSets() {
        synchronized (rsets) {
            Iterator iter = rsets.iterator();
            while (iter.hasNext()) {
                ResultSet rs = (ResultSet) iter.next();
                try {
                    rs.internalClose(false);
                } catch (Exception ex) {
                    // ignore
                }
            }
            rsets.clear();
        }
    }

    /**
     * Any SQLException is caught and rethrown from finally, so an error is logged instead of the
     * leave message, and "leave" is logged only after a successful execute.
     */
    public boolean execute(String sql) throws SQLException {
        boolean result = false;
        SQLException err = null;
        try {
            checkIfClosed();
            checkIfLocalTxSupported();
            conn.getXAConnAndEnlist();

            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.enter(ds, "Statement.execute(" + sql + ") " + this
                        + ", stmt:" + rmStmt);
            }
            result = rmStmt.execute(sql);
        } catch (SQLException ex) {
            err = ex;
        } finally {
            if (err != null) {
                if (JdbcDebug.isEnabled(ds, 10)) {
                    JdbcDebug.err(ds, "", err);
                }
                throw err;
            }
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.leave(ds, "Statement.execute");
            }
        }
        return result;
    }

    /**
     * Follows the same check, check, enlist sequence as execute, but does no debug logging.
     */
    public int[] executeBatch() throws SQLException {
        checkIfClosed();
        checkIfLocalTxSupported();
        conn.getXAConnAndEnlist();
        return rmStmt.executeBatch();
    }

    public java.sql.ResultSet executeQuery(String sql) throws SQLException {
        ResultSet result = null;
        java.sql.ResultSet rs;
        try {
            checkIfClosed();
            checkIfLocalTxSupported();
            conn.getXAConnAndEnlist();
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.enter(ds, "Statement.executeQuery(" + sql + ") " + this
                        + ", stmt:" + rmStmt
                );
            }
            rs = rmStmt.executeQuery(sql);
            // A null driver result is passed back as null rather than wrapped.
            if (rs != null) {
                result = new ResultSet(conn, this, rs);
            }
        } catch (SQLException ex) {
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.err(ds, "", ex);
            }
            throw ex;
        }
        if (JdbcDebug.isEnabled(ds, 10)) {
            JdbcDebug.leave(ds, "Statement.executeQuery(" + sql + ")");
        }
        return result;
    }

    /**
     * Returns the driver's update count unchanged; before the call it does the same checks and
     * enlistment as execute.
     */
    public int executeUpdate(String sql) throws SQLException {
        int result = 0;
        try {
            checkIfClosed();
            checkIfLocalTxSupported();
            conn.getXAConnAndEnlist();
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.enter(ds, "Statement.executeUpdate(" + sql + ") "
                        + this + ", stmt:" + rmStmt);
            }
            result = rmStmt.executeUpdate(sql);
        } catch (SQLException ex) {
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.err(ds, "Statement.executeUpdate(" + sql + ")", ex);
            }
            throw ex;
        }
        if (JdbcDebug.isEnabled(ds, 10)) {
            JdbcDebug.leave(ds, "Statement.executeUpdate(" + sql + ")");
        }
        return result;
    }

    /**
     * Closes the statement during finalization and ignores failures; close is a no-op when the
     * statement is already closed.
     */
    public void finalize() {
        try {
            close();
        } catch (SQLException ex) {
        }
    }

    public java.sql.Connection getConnection() throws SQLException {
        checkIfClosed();
        // Returns this package's connection wrapper, not the driver's connection.
        return conn;
    }

    public int getFetchDirection() throws SQLException {
        checkIfClosed();
        return rmStmt.getFetchDirection();
    }

    public int getFetchSize() throws SQLException {
        checkIfClosed();
        return rmStmt.getFetchSize();
    }

    public int getMaxFieldSize() throws SQLException {
        checkIfClosed();
        return rmStmt.getMaxFieldSize();
    }

    public int getMaxRows() throws SQLException {
        checkIfClosed();
        return rmStmt.getMaxRows();
    }

    public boolean getMoreResults() throws SQLException {
        checkIfClosed();
        return rmStmt.getMoreResults();
    }

    public int getQueryTimeout() throws SQLException {
        checkIfClosed();
        return rmStmt.getQueryTimeout();
    }

    /**
     * Each call creates a new wrapper that is added to rsets, so two calls give two wrappers
     * around the same driver result set.
     */
    public java.sql.ResultSet getResultSet() throws SQLException {
        checkIfClosed();
        java.sql.ResultSet rs = rmStmt.getResultSet();
        ResultSet q = null;
        if (rs != null) {
            q = new ResultSet(conn, this, rs);
        }
        return q;
    }

    public int getResultSetConcurrency() throws SQLException {
        checkIfClosed();
        return rmStmt.getResultSetConcurrency();
    }

    public int getResultSetType() throws SQLException {
        checkIfClosed();
        return rmStmt.getResultSetType();
    }

    public int getUpdateCount() throws SQLException {
        checkIfClosed();
        return rmStmt.getUpdateCount();
    }

    public SQLWarning getWarnings() throws SQLException {
        checkIfClosed();
        return rmStmt.getWarnings();
    }

    /**
     * Synchronized so that concurrent closes run one at a time. Order: mark closed, unregister if
     * asked, drop conn, close the result sets, then close the driver statement.
     */
    synchronized void internalClose(boolean removeFromStmtList)
            throws SQLException {
        if (isClosed) {
            return;
        }
        if (JdbcDebug.isEnabled(ds, 20)) {
            JdbcDebug.decNumStmt(ds);
        }
        // Setting the flag before any step that can fail means a failing driver close still leaves
        // the statement closed, and later calls return early.
        isClosed = true;
        if (removeFromStmtList) {
            conn.removeStatement(this);
        }
        conn = null;
        // When rmStmt is already null, neither the result sets nor the driver statement are closed
        // here.
        if (rmStmt != null) {
            if (JdbcDebug.isEnabled(ds, 10)) {
                JdbcDebug.enter(ds, "Statement.close " + this + ", stmt:"
                        + rmStmt);
            }
            try {
                closeAllResultSets();
                rsets = null;
                rmStmt.close();
                if (JdbcDebug.isEnabled(ds, 10)) {
                    JdbcDebug.leave(ds, "Statement.close");
                }
            } catch (SQLException ex) {
                if (JdbcDebug.isEnabled(ds, 10)) {
                    JdbcDebug.err(ds, "Statement.close", ex);
                }
                throw ex;
            } finally {
                // Runs even when the driver close throws, so rmStmt is never reused after a close
                // attempt.
                rmStmt = null;
            }
        }
    }

    /**
     * Drops a result set from tracking so that internalClose does not close it again.
     */
    void removeResultSet(ResultSet rs) {
        if (JdbcDebug.isEnabled(ds, 20)) {
            JdbcDebug.log(ds, "removeResultSet stmt:" + this + ", rset:" + rs);
        }
        synchronized (rsets) {
            rsets.remove(rs);
        }
    }

    public void setCursorName(String name) throws SQLException {
        checkIfClosed();
        rmStmt.setCursorName(name);
    }

    public void setEscapeProcessing(boolean enable) throws SQLException {
        checkIfClosed();
        rmStmt.setEscapeProcessing(enable);
    }

    public void setFetchDirection(int direction) throws SQLException {
        checkIfClosed();
        rmStmt.setFetchDirection(direction);
    }

    public void setFetchSize(int rows) throws SQLException {
        checkIfClosed();
        rmStmt.setFetchSize(rows);
    }

    public void setMaxFieldSize(int max) throws SQLException {
        checkIfClosed();
        rmStmt.setMaxFieldSize(max);
    }

    public void setMaxRows(int max) throws SQLException {
        checkIfClosed();
        rmStmt.setMaxRows(max);
    }

    public void setQueryTimeout(int seconds) throws SQLException {
        checkIfClosed();
        rmStmt.setQueryTimeout(seconds);
    }


  public void closeOnCompletion() throws java.sql.SQLException { checkIfClosed(); rmStmt.closeOnCompletion(); }
  /**
   * The key-returning update and execute overloads below all follow the checkIfClosed,
   * checkIfLocalTxSupported, enlist sequence without debug logging.
   */
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.executeUpdate(a0, a1); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); checkIfLocalTxSupported(); conn.getXAConnAndEnlist(); return rmStmt.execute(a0, a1); }
  /**
   * Generated keys are wrapped the same way as query results, with null passed back unchanged.
   */
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { checkIfClosed(); java.sql.ResultSet rs = rmStmt.getGeneratedKeys(); return rs == null ? null : new ResultSet(conn, this, rs); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { checkIfClosed(); return rmStmt.getMoreResults(a0); }
  public int getResultSetHoldability() throws java.sql.SQLException { checkIfClosed(); return rmStmt.getResultSetHoldability(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { checkIfClosed(); return rmStmt.isCloseOnCompletion(); }
  /**
   * Does not call checkIfClosed; after close the flag short-circuits, so the null rmStmt is never
   * touched. Before close it also reflects a driver statement closed on its own.
   */
  public boolean isClosed() throws java.sql.SQLException { return isClosed || rmStmt.isClosed(); }
  public boolean isPoolable() throws java.sql.SQLException { checkIfClosed(); return rmStmt.isPoolable(); }
  /**
   * Unlike most methods there is no closed check, so the call goes straight to rmStmt.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return rmStmt.isWrapperFor(a0); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { checkIfClosed(); rmStmt.setPoolable(a0); }
  /**
   * Delegates straight to the driver statement without a closed check, the same as isWrapperFor.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return rmStmt.unwrap(a0); }
}

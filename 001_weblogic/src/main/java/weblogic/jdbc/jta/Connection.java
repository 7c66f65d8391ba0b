/*
 * Provides a logical JDBC connection handed out by DataSource that borrows physical XAConnection
 * objects as needed rather than holding one for its whole life. Every operation that needs the
 * database goes through getXAConn, which asks ds.refreshXAConnAndEnlist which XAConnection to use
 * (enlisting it in the current transaction when asked to) and, when that changes, releases the old
 * one and replays settings onto the new one. Auto-commit, catalog, read-only and isolation set by
 * the caller are recorded in fields and applied lazily, so they survive a swap of the physical
 * connection. Statements created here are recorded in stmts and also on the current XAConnection,
 * so they can all be closed when that connection is released or disassociated. commit and rollback
 * work only when TxHelper reports no global transaction.
 */
package weblogic.jdbc.jta;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import weblogic.transaction.TxHelper;

class Connection implements java.sql.Connection {
	private DataSource ds;
	private String dsName; 
	private int id;
	private boolean isClosed = false;
	private XAConnection xaConn;

	/**
	 * Statement wrappers made from this connection; the set is locked on itself and kept in step
	 * with the current XAConnection's own list.
	 */
	private Set stmts = new HashSet(3);
	/**
	 * autoCommitSet records whether autoCommit holds a caller's choice; while it is false the
	 * physical connection's own mode is reported and left alone.
	 */
	private boolean autoCommitSet = false;
	private boolean autoCommit;
	private String catalog;
	private boolean readOnlySet = false;
	private boolean readOnly;
	/**
	 * -1 means no isolation level has been requested, so the physical connection's level is
	 * reported and left unchanged.
	 */
	private int txIsolation = -1;
	private Map typeMap;

	/**
	 * dsName is captured once from ds.toString() so toString needs no further call to the data
	 * source.
	 */
	Connection(DataSource ds, int id) {
		this.ds = ds;
		this.id = id;
		this.dsName = ds.toString();
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.incNumConn(ds);
		}
	}

	/**
	 * The statement is added to both lists under the same lock, so a concurrent release cannot see
	 * it in one list and not the other.
	 */
	void addStatement(Statement stmt) {
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.log(ds, "addStatement conn:" + this + ", stmt:" + stmt);
		}
		synchronized (stmts) {
			stmts.add(stmt);
			if (xaConn != null)
				xaConn.addStatement(stmt);
		}
	}
	public void clearWarnings() throws SQLException {
		if (xaConn != null)	// Ok, to not get a connection
			xaConn.clearWarnings();
	}
	/**
	 * A second call returns at once. Cached settings are cleared before the XAConnection is
	 * released; that release also closes every tracked statement.
	 */
	public synchronized void close() throws SQLException {
		if (isClosed) return;
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.decNumConn(ds);
			JdbcDebug.enter(ds, "JTA Connection.close - conn:" + this);
		}
		isClosed = true;
		resetConnState();
		releaseXAConnIfNeeded();
		stmts = null;
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.leave(ds, "JTA Connection.close");
		}
	}
	/**
	 * Each statement is closed with internalClose(false), and any exception is swallowed so one
	 * failing statement does not stop the rest from closing and being removed from xaConn.
	 */
	private void closeAllStatements() {
		synchronized (stmts) {
			for (Iterator it = stmts.iterator(); it.hasNext(); ) {
				Statement stmt = (Statement)it.next();
				try {
					stmt.internalClose(false);
				} catch (Exception e) {
					;
				}
				if (xaConn != null)
					xaConn.removeStatement(stmt);
			}
			stmts.clear();
		}
	}
	/**
	 * A local commit happens only when a physical connection exists and is not in auto-commit
	 * mode; it is then returned to the pool. With no connection, or in auto-commit mode, the call
	 * does nothing.
	 */
	public synchronized void commit() throws SQLException {
		javax.transaction.Transaction txn = TxHelper.getTransaction();
		if (txn == null) {
			if (xaConn != null && !xaConn.getAutoCommit()) {
				xaConn.commit();
				xaConn.releaseToPool();
			}
		} else
			throw new SQLException("Cannot call commit when using distributed transactions");
	}
	/**
	 * getXAConn(true) enlists the physical connection before the driver statement is created, so
	 * work done through the statement belongs to the current transaction.
	 */
	public java.sql.Statement createStatement() throws SQLException {
		return new Statement(this, getXAConn(true).createStatement());
	}
	public java.sql.Statement createStatement(int resultSetType, 
									 int resultSetConcurrency)
		throws SQLException {
		return new Statement(this, 
							 getXAConn(true).createStatement(resultSetType,
															 resultSetConcurrency));
	}
	/**
	 * Acts only when the given XAConnection is the current one. xaConn is cleared first, so
	 * closeAllStatements skips its per-statement removeStatement calls on the connection being
	 * detached.
	 */
	void disassociateXAConn(XAConnection inXAConn) {
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.enter(ds, "Connection.disassociateXAConn - conn:" + this +
					", inXAConn:" + inXAConn + ", xaConn:" + xaConn);
		}
		if (inXAConn == xaConn) {
			xaConn = null;
			closeAllStatements();
		}
	}
	public void finalize() {
		try {
			close();
		} catch (SQLException e) {
		}
	}
	/**
	 * The caller's recorded choice comes first; otherwise, outside a transaction the physical
	 * connection is asked without enlisting, and inside one false is reported.
	 */
	public boolean getAutoCommit() throws SQLException {
		if (autoCommitSet) {
			return autoCommit;
		} else if (TxHelper.getTransaction() == null) {
			return getXAConn(false).getAutoCommit();
		} else {
			return false;
		}
	}
	public String getCatalog() throws SQLException {
		if (catalog != null) {
			return catalog;
		} else {
			return getXAConn(false).getCatalog();
		}	
	}
	DataSource getDataSource() {
		return ds;
	}
	/**
	 * The driver metadata is wrapped together with this connection rather than being returned
	 * directly.
	 */
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		return new DatabaseMetaData(this, getXAConn(false).getMetaData());
	}
	/**
	 * When nothing is recorded, the field is read again after getXAConn, so a level set by another
	 * thread in the meantime wins over the driver's answer.
	 */
	public int getTransactionIsolation() throws SQLException {
		int txIso = txIsolation;
		if (txIso == -1) {
			java.sql.Connection xaConnClone = getXAConn(false);
			txIso = (txIsolation == -1) 
					? xaConnClone.getTransactionIsolation()
					: txIsolation;
		}
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.log(ds, "getTransactionIsolation rtns " +
				JdbcDebug.txIsolationToString(txIso) + ", conn:" + this);
		}
		return txIso;
	}
	public Map getTypeMap() throws SQLException {
		return null;
	}
	public SQLWarning getWarnings() throws SQLException {
		if (xaConn != null) {
			return xaConn.getWarnings();
		} else {
			return null;
		}
	}
	/**
	 * If ds hands back a different XAConnection, the old one is released first (closing its
	 * statements), then catalog and read-only are replayed onto the new one. When intoTxn is true,
	 * auto-commit and isolation are applied as well. Example: after setReadOnly(true), the next
	 * prepareStatement that brings in a new connection calls setReadOnly(true) on it.
	 */
	private synchronized java.sql.Connection getXAConn(boolean intoTxn)
		throws SQLException
	{
		if (isClosed) {
			throw new SQLException("Connection closed");
		}
		XAConnection newXAConn = ds.refreshXAConnAndEnlist(xaConn, this, intoTxn);
		if (newXAConn != xaConn) {
			releaseXAConnIfNeeded();
			xaConn = newXAConn;
			setConnStateIfNeeded(xaConn);
		}
		if (intoTxn) {
			setTxConnStateIfNeeded(xaConn);
		}
		return xaConn;
	}
	/**
	 * Lets package code enlist the physical connection without creating a statement.
	 */
	void getXAConnAndEnlist() throws SQLException {
		getXAConn(true);
	}
	public boolean isClosed() throws SQLException {
		return isClosed;
	}
	/**
	 * Answers from the recorded value when one exists, without contacting the database.
	 */
	public boolean isReadOnly() throws SQLException {
		if (readOnlySet) {
			return readOnly;
		} else {
			return getXAConn(false).isReadOnly();
		}
	}
	public synchronized String nativeSQL(String sql) throws SQLException {
		return getXAConn(false).nativeSQL(sql);
	}
	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		return new CallableStatement(this, getXAConn(true).prepareCall(sql));
	}
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return new CallableStatement(this,
									 getXAConn(true).prepareCall(sql, resultSetType, resultSetConcurrency));
	}
	public java.sql.PreparedStatement prepareStatement(String sql)
		throws SQLException
	{
		return new PreparedStatement(this, getXAConn(true).prepareStatement(sql));
	}
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return new PreparedStatement(this,
									 getXAConn(true).prepareStatement(sql, resultSetType, resultSetConcurrency));
	}

	// Used in both close() and getXAConn()
	private void releaseXAConnIfNeeded() {
		// Statements are closed before the connection leaves, because they belong to it. Only the
		// owner returns it to the pool; otherwise this logical connection just detaches itself.
		// Release errors are logged, and xaConn is cleared either way.
		if (xaConn != null) {
			closeAllStatements();
			if (xaConn.getOwner() == this) {
				try {
					xaConn.releaseToPool();
				} catch (Exception xsqle) {
					if (JdbcDebug.isEnabled(ds, 10)) {
						JdbcDebug.err(ds, "Error while releasing XAConn", xsqle);
					}
				}
			} else {
				xaConn.removeConnection(this);
			}
			xaConn = null;
		}
	}
	/**
	 * xaConn is told only when the statement was actually in the set, so a second removal of the
	 * same statement does not reach it.
	 */
	void removeStatement(Statement stmt) {
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.log(ds, "removeStatement conn:" + this + ", stmt:" + stmt);
		}
		synchronized (stmts) {
			if (stmts.remove(stmt) && xaConn != null)
				xaConn.removeStatement(stmt);
		}
	}
	// The below routine should not be called by the user.
	private void resetConnState() {
		// After this, every getter falls back to asking the physical connection again.
		autoCommitSet = false;
		catalog = null;
		readOnlySet = false;
		txIsolation = -1;
		typeMap = null;
	}
	/**
	 * Mirrors commit: a local rollback and a return to the pool, only when there is no global
	 * transaction and auto-commit is off.
	 */
	public synchronized void rollback() throws SQLException {
		javax.transaction.Transaction txn = TxHelper.getTransaction();
		if (txn == null) {
			if (xaConn != null && !xaConn.getAutoCommit()) {
				xaConn.rollback();
				xaConn.releaseToPool();
			}
		} else
			throw new SQLException("Cannot " +
				"call rollback when using distributed transactions");
	}
	/**
	 * Outside a transaction the value is only recorded and is applied on the next getXAConn(true).
	 * Inside one, true is rejected and false is accepted without being recorded.
	 */
	public void setAutoCommit(boolean autoCommit2)
		throws SQLException
	{
		if (TxHelper.getTransaction() == null) {
			autoCommitSet = true;
			autoCommit = autoCommit2;
		} else if (autoCommit2) {
			throw new SQLException("Cannot set auto-commit mode when using distributed transactions");
		}
	}
	/**
	 * Unlike the other setters, the catalog is also pushed to the current physical connection at
	 * once; later connections receive it through setConnStateIfNeeded.
	 */
	public void setCatalog(String catalog2) throws SQLException {
		catalog = catalog2;
		XAConnection current = xaConn;
		if (current != null)
			current.setCatalog(catalog2);
	}
	/**
	 * Replays the settings that do not depend on a transaction; getXAConn calls this only when it
	 * adopts a new XAConnection.
	 */
	private void setConnStateIfNeeded(java.sql.Connection xaConn)
		throws SQLException
	{
		if (catalog != null && xaConn.getCatalog() != catalog) {
			xaConn.setCatalog(catalog);
		}
		if (readOnlySet && xaConn.isReadOnly() != readOnly) {
			xaConn.setReadOnly(readOnly);
		}
		if (typeMap != null && xaConn.getTypeMap() != typeMap) {
			xaConn.setTypeMap(typeMap);
		}
	}
	/**
	 * Only records the value. A physical connection receives it when getXAConn next adopts a new
	 * XAConnection.
	 */
	public void setReadOnly(boolean readOnly2) throws SQLException {
		Connection conn = this;
		conn.readOnly = readOnly2;
		conn.readOnlySet = true;
	}
	/**
	 * Recorded here and applied by setTxConnStateIfNeeded on the next getXAConn(true).
	 */
	public void setTransactionIsolation(int level) throws SQLException {
		// Note that it's legal to set txn-iso outside a txn.
		if (JdbcDebug.isEnabled(ds, 20)) {
			JdbcDebug.log(ds, "setTransactionIsolation(" +
				JdbcDebug.txIsolationToString(level) + "), conn:" + this);
		}
		txIsolation = level;
	}
	/**
	 * With auto-commit recorded: outside a transaction the physical mode is made to match it, and
	 * inside one auto-commit is forced off. Isolation is pushed only when requested and different
	 * from the current level.
	 */
	private void setTxConnStateIfNeeded(java.sql.Connection xaConn)
		throws SQLException
	{
		if (autoCommitSet)
		{
			if (TxHelper.getTransaction() == null) {
				if (xaConn.getAutoCommit() != autoCommit) {
					xaConn.setAutoCommit(autoCommit);
				}
			} else if (xaConn.getAutoCommit()) {
				xaConn.setAutoCommit(false);
			}
		}
		if (txIsolation != -1 &&
			xaConn.getTransactionIsolation() != txIsolation)
		{
			xaConn.setTransactionIsolation(txIsolation);
		}
	}
	/**
	 * Always rejected, so getTypeMap's null stays the answer and type maps must be passed per
	 * call.
	 */
	public void setTypeMap(Map map) throws SQLException {
		throw new SQLException("Cannot set type map");
	}
	/**
	 * Produces a string such as the class name, then "-", the data source string, "-" and the id,
	 * for example ending in "-7" for id 7.
	 */
	public String toString() {
		return getClass().getName() + "-" + dsName + "-" + id;
	}

  /**
   * Members from later JDBC versions below throw SQLFeatureNotSupportedException without touching
   * any physical connection.
   */
  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getNetworkTimeout() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSchema() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isValid(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * The setClientInfo overloads throw SQLClientInfoException because their signatures declare only
   * that exception type.
   */
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setHoldability(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  /**
   * unwrap is unsupported as well, so the physical connection cannot be reached through this
   * wrapper.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}

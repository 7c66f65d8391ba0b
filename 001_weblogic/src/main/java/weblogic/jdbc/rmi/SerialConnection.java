/*
 * Makes an internal connection object usable as both a java.sql.Connection and an Externalizable,
 * forwarding each call to rmi_conn. The metadata, warning, catalog, read-only and type-map calls,
 * plus isClosed, each run between suspend and resume. Those helpers pass the Transaction from
 * forceSuspend back to forceResume in a finally block. Calls such as commit, rollback, close,
 * auto-commit, isolation and statement creation skip that step. createStatement(),
 * prepareStatement(sql), prepareCall(sql) and getMetaData wrap their results in the Serial
 * classes, while the other overloads and the one-line JDBC 4 methods return the delegate's objects
 * directly.
 */
package weblogic.jdbc.rmi;

import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import javax.transaction.Transaction;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.transaction.TxHelper;

/**
 *
 * <code>SerialConnection</code> provides a serial wrapper for a remote
 * JDBC Connection.
 *
 */
public class SerialConnection implements java.sql.Connection, java.io.Externalizable
{
	/**
	 * Receiver of every call. It is null after the no-argument constructor until readExternal sets
	 * it, and each method then fails on the null reference.
	 */
	private weblogic.jdbc.rmi.internal.Connection rmi_conn = null;

    public SerialConnection()
    {
        // The null is a placeholder that readExternal replaces when the object is deserialized.
        this(null);
    }

	public SerialConnection(weblogic.jdbc.rmi.internal.Connection rmiConn)
	{
		rmi_conn = rmiConn;
	}

	@Override
    public void clearWarnings() throws SQLException
	{
		// tx starts as null so the finally block always has a value to pass to resume, even when
		// suspend throws before assigning it.
		Transaction tx = null;
		try
		{
			// The Transaction returned here is handed back by resume in finally, whether the
			// delegate call returns normally or throws.
			tx = suspend();
			rmi_conn.clearWarnings();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	/**
	 * Runs without suspend/resume. SQLException passes through; any other exception is wrapped
	 * with its toString.
	 */
	@Override
    public void close() throws SQLException
	{
		try
		{
			rmi_conn.close();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Commit, like rollback and setAutoCommit, is forwarded without suspending the current
	 * transaction.
	 */
	@Override
    public void commit() throws SQLException
	{
		try
		{
			rmi_conn.commit();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}

	}

	/**
	 * Only this no-argument overload wraps its result in SerialStatement. The other
	 * createStatement overloads return the delegate's Statement as is.
	 */
	@Override
    public Statement createStatement() throws SQLException
	{
		try
		{
			return new SerialStatement(rmi_conn.createStatement());
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;	
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Returns the delegate's Statement unwrapped. Every exception, SQLException included, is
	 * rebuilt from its toString.
	 */
	@Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency)
	throws SQLException
	{
		try
		{
			return rmi_conn.createStatement(resultSetType, resultSetConcurrency);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}

	}

	@Override
    public boolean getAutoCommit() throws SQLException
	{
		try
		{
			return rmi_conn.getAutoCommit();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The result is stored in catalog and returned after the finally block, so resume has already
	 * run when the caller receives it.
	 */
	@Override
    public String getCatalog() throws SQLException
	{
		Transaction tx = null;
		String catalog = null;
		try
		{
			tx = suspend();
			catalog = rmi_conn.getCatalog();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
		return catalog;
	}

	/**
	 * The SerialDatabaseMetaData wrapper is built while the transaction is still suspended. resume
	 * runs only after the wrapper exists or the call has failed.
	 */
	@Override
    public DatabaseMetaData getMetaData() throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			return new SerialDatabaseMetaData(rmi_conn.getMetaData());
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public int getTransactionIsolation() throws SQLException
	{
		try
		{
			return rmi_conn.getTransactionIsolation();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Every failure, SQLException included, becomes a new SQLException built from its toString.
	 * resume still runs in finally.
	 */
	@Override
    public Map getTypeMap() throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			return rmi_conn.getTypeMap();
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public SQLWarning getWarnings() throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			return rmi_conn.getWarnings();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	/**
	 * Even this status query goes through suspend and resume. The returned value is computed
	 * before the finally block runs.
	 */
	@Override
    public boolean isClosed() throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			return rmi_conn.isClosed();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public boolean isReadOnly() throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			return rmi_conn.isReadOnly();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public String nativeSQL(String sql) throws SQLException
	{
		try
		{
			return rmi_conn.nativeSQL(sql);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Wrapped in SerialCallableStatement, whose constructor gives the delegate statement to both
	 * of its layers.
	 */
	@Override
    public CallableStatement prepareCall(String sql) throws SQLException
	{
		try
		{
			return new SerialCallableStatement(rmi_conn.prepareCall(sql));
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Returns the delegate's CallableStatement without a Serial wrapper and rewraps every
	 * exception.
	 */
	@Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
	throws SQLException
	{
		try
		{
			return rmi_conn.prepareCall(sql, resultSetType, resultSetConcurrency);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	@Override
    public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		try
		{
			// The delegate's statement is kept in pstmt and then wrapped, so the caller receives a
			// SerialPreparedStatement.
			PreparedStatement pstmt = rmi_conn.prepareStatement(sql);
			return new SerialPreparedStatement(pstmt);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
    throws SQLException
	{
		try
		{
			return rmi_conn.prepareStatement(sql, resultSetType, resultSetConcurrency);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}

	}

	/**
	 * Reads the one object that writeExternal wrote. Both the stream cast and the object cast
	 * throw ClassCastException on a mismatch.
	 */
	@Override
    public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException
	{
		WLObjectInput oi = (WLObjectInput)in;
		rmi_conn = (weblogic.jdbc.rmi.internal.Connection)oi.readObjectWL();
	}

	/**
	 * Passes the Transaction captured by suspend to the transaction manager's forceResume. Every
	 * caller here invokes it from a finally block.
	 */
	private static void resume(Transaction tx)
	{
		TxHelper.getTransactionManager().forceResume(tx);
	}

	@Override
    public void rollback() throws SQLException
	{
		try
		{
			rmi_conn.rollback();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
    public void setAutoCommit(boolean autoCommit) throws SQLException
	{
		try
		{
			rmi_conn.setAutoCommit(autoCommit);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
    public void setCatalog(String catalog) throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			rmi_conn.setCatalog(catalog);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public void setReadOnly(boolean readOnly) throws SQLException
	{
		Transaction tx = null;
		try
		{
			tx = suspend();
			rmi_conn.setReadOnly(readOnly);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	@Override
    public void setTransactionIsolation(int transactionLevel) throws SQLException
	{
		try
		{
			rmi_conn.setTransactionIsolation(transactionLevel);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
    public void setTypeMap(Map map) throws SQLException
	{
		// Same suspend/resume pairing as the other type-map call; every exception is rebuilt as a
		// new SQLException.
		Transaction tx = null;
		try
		{
			tx = suspend();
			rmi_conn.setTypeMap(map);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
		finally
		{
			resume(tx);
		}
	}

	/**
	 * Each caller stores this result in a local tx and gives it back to resume, so suspend and
	 * resume always run in pairs within one method.
	 */
	private static Transaction suspend()
	{
		return TxHelper.getTransactionManager().forceSuspend();
	}

	@Override
    public void writeExternal(java.io.ObjectOutput out) throws IOException
	{
		// Writes only rmi_conn. The stream must be a WLObjectOutput, and readExternal must read
		// the same single object back.
		WLObjectOutput oo = (WLObjectOutput)out;
		oo.writeObjectWL(rmi_conn);
   }

	/**
	 * From here on, methods forward directly: no suspend/resume, no exception conversion and no
	 * Serial wrapping of returned objects.
	 */
	@Override
	public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		return rmi_conn.createArrayOf(typeName, elements);
	}

	@Override
	public Blob createBlob() throws SQLException {
		return rmi_conn.createBlob();
	}

	@Override
	public Clob createClob() throws SQLException {
		return rmi_conn.createClob();
	}

	@Override
	public NClob createNClob() throws SQLException {
		return rmi_conn.createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		return rmi_conn.createSQLXML();
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return rmi_conn.createStruct(typeName, attributes);
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		return rmi_conn.getClientInfo();
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		return rmi_conn.getClientInfo(name);
	}

	@Override
	public boolean isValid(int timeout) throws SQLException {
		return rmi_conn.isValid(timeout);
	}

	/**
	 * The method declares only SQLClientInfoException, so the delegate's setClientInfo cannot
	 * declare any broader checked exception for this call to compile.
	 */
	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		rmi_conn.setClientInfo(properties);		
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		rmi_conn.setClientInfo(name, value);
	}
	
	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		rmi_conn.releaseSavepoint(savepoint);
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		rmi_conn.rollback(savepoint);
	}

	/**
	 * Unlike the no-argument createStatement, the holdability overload returns the delegate's
	 * Statement unwrapped.
	 */
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return rmi_conn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public Savepoint setSavepoint() throws SQLException {
		return rmi_conn.setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		return rmi_conn.setSavepoint(name);
	}

	/**
	 * This and the following prepareStatement and prepareCall overloads return the delegate's
	 * statements directly, without a Serial wrapper.
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		return rmi_conn.prepareStatement(sql, autoGeneratedKeys);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		return rmi_conn.prepareStatement(sql, columnIndexes);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		return rmi_conn.prepareStatement(sql, columnNames);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return rmi_conn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return rmi_conn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return rmi_conn.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return rmi_conn.isWrapperFor(iface);
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		rmi_conn.abort(executor);
		
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		return rmi_conn.getNetworkTimeout();
	}

	@Override
	public String getSchema() throws SQLException {
		return rmi_conn.getSchema();
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		rmi_conn.setNetworkTimeout(executor, milliseconds);
		
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		rmi_conn.setSchema(schema);
		
	}

  /**
   * Holdability is read and set on the delegate with no suspend and no exception conversion.
   */
  public int getHoldability() throws java.sql.SQLException { return rmi_conn.getHoldability(); }
  public void setHoldability(int a0) throws java.sql.SQLException { rmi_conn.setHoldability(a0); }
}

/*
 * Transactional JDBC connection that hands out statements tied to a connection environment and a
 * transaction. Nearly every public method calls checkIfRolledBack first and then reaches the
 * driver connection through getOrCreateConnection; the two setClientInfo overloads only throw. The
 * creators that take a result-set type and concurrency register each new driver statement with the
 * environment under an id and return this package's wrapper around it, and with no environment
 * they return the bare driver statement. The remaining JDBC methods forward straight to the driver
 * connection.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;
import java.util.Map;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.transaction.Transaction;

/**
 * Final, so the statement factory methods below cannot be overridden. The rollback check, the
 * connection lookup, the environment access and wrapAndThrowSQLException are inherited from the
 * base connection.
 */
public final class Connection
  extends weblogic.jdbcbase.jts.Connection
  implements java.sql.Connection
{

  private static final boolean verbose = false;

  /**
   * Package-private. Driver.newConnection(String, Transaction) reaches it with a URL and the
   * transaction.
   */
  Connection (String url,
              Transaction tx)
    throws SQLException
  {
    super (url,
           tx);
  }

  /**
   * Public form that wraps a driver connection which is already open, under the given transaction.
   */
  public Connection (java.sql.Connection conn,
                     Transaction tx)
    throws SQLException
  {
    super (conn,
           tx);
  }

  /**
   * Either returns a wrapper registered with the environment, or, when no environment exists, the
   * driver's own statement.
   */
  public java.sql.Statement createStatement (int resultSetType,
                                             int resultSetConcurrency)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      // Called even when no environment exists; its result is what the fallback branch below tests
      // for null.
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      if (cc != null)
      {
        // The holder is filled with the driver statement before addStatement, so the environment
        // records a holder that already points at a live statement.
        StatementHolder jtsStmt = new StatementHolder();

        jtsStmt.jstmt = conn.createStatement (resultSetType,
                                              resultSetConcurrency);

        // The id returned here ties the wrapper to its registration. The wrapper passes it on to
        // the calls it makes through cc.
        String id = cc.addStatement (jtsStmt);

        java.sql.Statement stmt =
          new Statement (jtsStmt.jstmt,
                         cc,
                         id,
                         this);

        return stmt;
      }
      else
      {
        // Without an environment, the driver statement is returned unwrapped, so calls on it run
        // none of the wrapper's rollback or enabled checks.
        if (conn != null)
        {
          return conn.createStatement (resultSetType,
                                       resultSetConcurrency);
        }
        else
        {
          // Thrown inside the try, so it too goes through wrapAndThrowSQLException.
          throw new SQLException ("Connection not opened");
        }
      }

    } catch (Exception e)
    {
      // wrapAndThrowSQLException is expected to throw. The return null only satisfies the compiler
      // and is reached only if that method returns normally.
      wrapAndThrowSQLException (e);

      return null;
    }
  }

  /**
   * Reads the type map from the driver connection, creating the connection first if needed.
   */
  public Map getTypeMap ()
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      return getOrCreateConnection().getTypeMap();

    } catch (Exception e)
    {
      wrapAndThrowSQLException (e);

      return null;
    }
  }

  /**
   * Factory hooks that turn a driver object, an environment and an id into this package's wrapper
   * types. The three creators in this class call the constructors directly rather than these
   * hooks.
   */
  protected java.sql.CallableStatement
  newCallableStatement (java.sql.CallableStatement cstmt,
                        ConnectionEnv cc,
                        String id,
                        weblogic.jdbcbase.jts.Connection conn)
    throws SQLException
  {
    return new CallableStatement(cstmt,cc,id,conn);
  }


  protected java.sql.PreparedStatement
  newPreparedStatement (java.sql.PreparedStatement pstmt,
                        ConnectionEnv cc,
                        String id,
                        weblogic.jdbcbase.jts.Connection conn)
    throws SQLException
  {
    return new PreparedStatement(pstmt,cc,id,conn);
  }


  protected java.sql.Statement
  newStatement (java.sql.Statement stmt,
                ConnectionEnv cc,
                String id,
                weblogic.jdbcbase.jts.Connection conn)
    throws SQLException
  {
    return new Statement(stmt,cc,id,conn);
  }



  public java.sql.CallableStatement prepareCall (String sql,
                                                 int resultSetType,
                                                 int resultSetConcurrency)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      if (cc != null)
      {
        // Same steps as createStatement, with a CallableStatement stored in the holder.
        StatementHolder jtsCstmt = new StatementHolder();

        jtsCstmt.jstmt = conn.prepareCall (sql,
                                           resultSetType,
                                           resultSetConcurrency);

        String id = cc.addStatement (jtsCstmt);

        // jstmt is cast back to CallableStatement. The cast holds because jstmt was just assigned
        // from prepareCall.
        java.sql.CallableStatement cstmt =
          new CallableStatement ((java.sql.CallableStatement)jtsCstmt.jstmt,
                                 cc,
                                 id,
                                 this);

        return cstmt;
      }
      else
      {
        if (conn != null)
        {
          return conn.prepareCall (sql,
                                   resultSetType,
                                   resultSetConcurrency);
        }
        else
        {
          throw new SQLException ("Connection not opened");
        }
      }

    } catch (Exception e)
    {
      wrapAndThrowSQLException (e);

      return null;
    }
  }

  public java.sql.PreparedStatement prepareStatement (String sql,
                                                      int resultSetType,
                                                      int resultSetConcurrency)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      if (cc != null)
      {
        // Same steps again, this time for a prepared statement.
        StatementHolder jtsPstmt = new StatementHolder();

        jtsPstmt.jstmt = conn.prepareStatement (sql,
                                                resultSetType,
                                                resultSetConcurrency);

        String id = cc.addStatement (jtsPstmt);

        // The cast back to PreparedStatement holds because jstmt came from prepareStatement just
        // above.
        java.sql.PreparedStatement stmt =
          new PreparedStatement ((java.sql.PreparedStatement)jtsPstmt.jstmt,
                                 cc,
                                 id,
                                 this);

        return stmt;
      }
      else
      {
        if (conn != null)
        {
          return conn.prepareStatement (sql,
                                        resultSetType,
                                        resultSetConcurrency);
        }
        else
        {
          throw new SQLException ("Connection not opened");
        }
      }

    } catch (Exception e)
    {
      wrapAndThrowSQLException (e);

      return null;
    }
  }

  /**
   * The map goes to the driver connection. Wrappers from this class pass no type map of their own,
   * so only the driver's setting applies.
   */
  public void setTypeMap (Map map)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      getOrCreateConnection().setTypeMap (map);

    } catch (Exception e)
    {
      wrapAndThrowSQLException (e);

    }
  }


  /**
   * These one-line forwarders skip wrapAndThrowSQLException, so driver exceptions pass through
   * exactly as thrown.
   */
  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().abort(a0); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createArrayOf(a0, a1); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createBlob(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createClob(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createNClob(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createSQLXML(); }
  /**
   * Unlike the two-argument createStatement, this holdability form returns the driver statement
   * without registering it or wrapping it.
   */
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createStatement(a0, a1, a2); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().createStruct(a0, a1); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().getClientInfo(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().getClientInfo(a0); }
  public int getHoldability() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().getHoldability(); }
  public int getNetworkTimeout() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().getNetworkTimeout(); }
  public java.lang.String getSchema() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().getSchema(); }
  public boolean isValid(int a0) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().isValid(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().isWrapperFor(a0); }
  /**
   * The four-argument prepareCall and the prepareStatement variants below likewise return driver
   * objects that are neither registered nor wrapped.
   */
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().prepareCall(a0, a1, a2, a3); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().prepareStatement(a0, a1, a2, a3); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().prepareStatement(a0, a1); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().releaseSavepoint(a0); }
  /**
   * Savepoint rollback goes straight to the driver connection, with no environment bookkeeping.
   */
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().rollback(a0); }
  /**
   * Always throws SQLClientInfoException, with no rollback check and no driver call; the
   * Properties overload that follows does the same.
   */
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setHoldability(int a0) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().setHoldability(a0); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().setNetworkTimeout(a0, a1); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().setSavepoint(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().setSavepoint(a0); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { checkIfRolledBack(); getOrCreateConnection().setSchema(a0); }
  /**
   * Delegates to the driver connection, so unwrap and isWrapperFor answer for the driver object,
   * not for this wrapper.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { checkIfRolledBack(); return getOrCreateConnection().unwrap(a0); }
}

/*
 * Hands out pooled statement wrappers and tracks each driver statement in the shared ConnectionEnv
 * cc. Every statement factory runs checkIfClosed() and cc.checkIfEnabled() and asks the inherited
 * driver connection conn for the statement. It stores that statement in a new StatementHolder,
 * registers the holder with cc.addStatement, and wraps the driver statement with the returned key
 * and this Connection.
 */
package weblogic.jdbc.pool;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;

/**
 * A pooled <code>Connection</code>, connected to the database server.
 */

public class Connection
     extends weblogic.jdbcbase.pool.Connection
     implements java.sql.Connection
{

  public Connection(ConnectionEnv cc) {
    super(cc);
  }


  /**
   * Creates a Statement object.
   */
  public java.sql.Statement createStatement() throws SQLException {
    checkIfClosed();
    cc.checkIfEnabled();
    // jstmt is set before cc.addStatement, so the holder is registered already carrying the driver
    // statement. If conn.createStatement throws, no holder reaches cc.
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt = conn.createStatement();
    String key = cc.addStatement(stmtHolder);
    // The wrapper receives this pooled Connection, not the driver one, so the wrapper's
    // checkIfClosed calls go to this object.
    return(new Statement(stmtHolder.jstmt, cc, key, this));
  }


  public java.sql.Statement createStatement(int resultSetType,
    int resultSetConcurrency) throws SQLException
  {
    checkIfClosed();
    cc.checkIfEnabled();
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt = conn.createStatement(resultSetType,resultSetConcurrency);
    String key = cc.addStatement(stmtHolder);
    return(new Statement(stmtHolder.jstmt, cc, key, this));
  }


  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    checkIfClosed();
    cc.checkIfEnabled();
    // The metadata wrapper gets cc and this Connection, but nothing is registered with cc and no
    // key is issued.
    return(new DatabaseMetaData(conn.getMetaData(), cc, this));
  }


  public java.util.Map getTypeMap() throws SQLException {
    checkIfClosed();
    cc.checkIfEnabled();
    return(conn.getTypeMap());
  }


  public java.sql.CallableStatement prepareCall(String sql)
    throws SQLException
  {
    checkIfClosed();
    cc.checkIfEnabled();
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt = conn.prepareCall(sql);
    String key = cc.addStatement(stmtHolder);
    // The cast is on the jstmt that conn.prepareCall just filled, and yields the driver
    // CallableStatement that every cast in CallableStatement relies on.
    return(new CallableStatement((java.sql.CallableStatement)stmtHolder.jstmt, cc, key, this));
  }


  public java.sql.CallableStatement prepareCall(String sql,
    int resultSetType, int resultSetConcurrency) throws SQLException
  {
    checkIfClosed();
    cc.checkIfEnabled();
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt = conn.prepareCall(sql, resultSetType,
      resultSetConcurrency);
    String key = cc.addStatement(stmtHolder);
    return(new CallableStatement((java.sql.CallableStatement)stmtHolder.jstmt, cc, key, this));
  }


  public java.sql.PreparedStatement prepareStatement(String sql)
    throws SQLException
  {
    checkIfClosed();
    cc.checkIfEnabled();
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt = conn.prepareStatement(sql);
    String key = cc.addStatement(stmtHolder);
    return(new PreparedStatement((java.sql.PreparedStatement)stmtHolder.jstmt, cc, key, this));
  }


  public java.sql.PreparedStatement prepareStatement(String sql,
    int resultSetType, int resultSetConcurrency) throws SQLException
  {
    checkIfClosed();
    cc.checkIfEnabled();
    StatementHolder stmtHolder = new StatementHolder();
    stmtHolder.jstmt =  conn.prepareStatement(sql, resultSetType,
      resultSetConcurrency);
    String key = cc.addStatement(stmtHolder);
    return(new PreparedStatement((java.sql.PreparedStatement)stmtHolder.jstmt, cc, key, this));
  }


  public void setTypeMap(java.util.Map map) throws SQLException {
    checkIfClosed();
    cc.checkIfEnabled();
    // The map is forwarded to the driver connection; with the raw Map type, key and value types
    // are not checked here.
    conn.setTypeMap(map);
  }

}

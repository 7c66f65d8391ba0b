package weblogic.jdbc.pool;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * Pool wrapper around a driver CallableStatement. Every method runs both checks before it reaches
 * the driver statement, so a failed check leaves the driver statement untouched.
 */
public class CallableStatement
     extends PreparedStatement
     implements java.sql.CallableStatement, OracleCallableStatement
{

  /**
   * The fields are assigned here because the implicit super() call uses PreparedStatement's empty
   * constructor. s must stay in the stmt field, since every getter below casts stmt back to
   * java.sql.CallableStatement.
   */
  public CallableStatement(java.sql.CallableStatement s, ConnectionEnv cc,
    String key, weblogic.jdbcbase.pool.Connection conn) {
    this.cc = cc;
    this.stmt = s;
    this.key = key;
    this.conn = conn;
  }


  public java.sql.Array getArray(int i) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getArray(i);
  }

 
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getBigDecimal(parameterIndex);
  }

  
  public java.sql.Blob getBlob(int i) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getBlob(i);
  }


  public java.sql.Clob getClob(int i) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getClob(i);
  }


  public java.sql.Date getDate(int parameterIndex, Calendar cal)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getDate(parameterIndex, cal);
  }

  
  public Object getObject(int i, Map map) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getObject(i, map);
  }


  public java.sql.Ref getRef(int i) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getRef(i);
  }


  /**
   * This only works when the driver statement is an OracleCallableStatement. Any other driver gets
   * an SQLException naming its class.
   */
  public java.sql.ResultSet getResultSet(int refCursorIndex)
    throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    if (stmt instanceof OracleCallableStatement) {
      java.sql.ResultSet rsj = 
        ((OracleCallableStatement) stmt).getResultSet(refCursorIndex);
      // The cursor is registered with cc before it is wrapped. The local key is the result set's
      // key and hides this statement's key field.
      ResultSetHolder rsh = new ResultSetHolder(rsj);
      String key = cc.addResultSet(rsh);
      return(new ResultSet(rsj, cc, key, conn));
    } else {
      throw new SQLException
        ("CallableStatement.getResultSet() not implemented for " +
         stmt.getClass().getName());
    }
  }


  public java.sql.Time getTime(int parameterIndex, Calendar cal)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getTime(parameterIndex, cal);
  }
 

  public java.sql.Timestamp getTimestamp(int parameterIndex, Calendar cal)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.CallableStatement)stmt).getTimestamp(parameterIndex, cal);
  }
 

  public void registerOutParameter(int paramIndex, int sqlType,
      String typeName) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.CallableStatement)stmt).registerOutParameter(paramIndex, sqlType, typeName);
  }
  
  public void setNull(int paramIndex, int sqlType, String typeName)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.CallableStatement)stmt).setNull(paramIndex, sqlType, typeName);
  }

}

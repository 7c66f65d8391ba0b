package weblogic.jdbc.jts;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.utils.StackTraceUtils;

/**
 * Wraps the driver's CallableStatement for use inside a JTS transaction. Every call checks that
 * the transaction has not been rolled back and that the connection environment is enabled before
 * it reaches the driver.
 */
public class CallableStatement
  extends PreparedStatement
  implements java.sql.CallableStatement, OracleCallableStatement

{

  // ------------------------------------------------------------- //
  //   general
  // ------------------------------------------------------------- //

  public CallableStatement
  (java.sql.CallableStatement cstmt, // from real driver
   ConnectionEnv cc,
   String id,
   weblogic.jdbcbase.jts.Connection conn)
  {
    super (cstmt, cc, id, conn);
  }

  public Array getArray (int i)
    throws SQLException
  {
    // The rollback check runs before the enabled check, so a rolled-back transaction is reported
    // ahead of a disabled environment.
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getArray ( i);

    } catch (Exception e)
    {
      // Checks again after a failure, because the transaction may have been rolled back while the
      // driver call ran. This check runs before the driver's own error is rethrown.
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      // The interface lets only SQLException escape, so any other exception becomes one. Its
      // message is the original stack trace as text.
      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public BigDecimal getBigDecimal (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getBigDecimal ( i);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Blob getBlob (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getBlob ( i);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Clob getClob (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getClob ( i);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Date getDate (int i,
                       Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getDate ( i,
                                                     cal);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Object getObject (int i,
                           Map map)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getObject ( i,
                                                       map);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Ref getRef (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getRef ( i);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public java.sql.ResultSet getResultSet (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      // Only an OracleCallableStatement offers getResultSet by parameter index. Every other driver
      // gets an SQLException.
      if( stmt instanceof OracleCallableStatement )
      {
        // ResultSets are cast to this class for JTS, so we must wrap each
        // ResultSet
        java.sql.ResultSet rs = ((OracleCallableStatement)stmt).getResultSet(i);
        ResultSetHolder rsh = new ResultSetHolder( rs );
        // The result set is registered with the connection environment first, so the wrapper is
        // created with that id.
        String rsId = cc.addResultSet( rsh );
        return newResultSet( rs, cc, rsId, conn );
      }
      else
      {
        // This exception is caught just below and rethrown unchanged, after the rollback check.
        throw new SQLException("CallableStatement.getResultSet() not implemented for " +
                                stmt.getClass().getName());
      }
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Time getTime (int i,
                       Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getTime ( i,
                                                     cal);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public Timestamp getTimestamp (int i,
                                 Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        ((java.sql.CallableStatement)stmt).getTimestamp ( i,
                                                          cal);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public void registerOutParameter (int i,
                                    int i1,
                                    String str)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      ((java.sql.CallableStatement)stmt).registerOutParameter ( i,
                                                                i1,
                                                                str);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  public void setNull (int i,
                       int i1,
                       String str)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      ((java.sql.CallableStatement)stmt).setNull ( i,
                                                   i1,
                                                   str);

    } catch (Exception e)
    {
      conn.checkIfRolledBack();

      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

}

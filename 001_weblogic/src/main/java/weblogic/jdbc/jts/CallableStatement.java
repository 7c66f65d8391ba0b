/*
 * Wraps a driver's callable statement so that every read, output registration and parameter set
 * runs behind the transactional connection's checks. Each method calls the owning connection's
 * checkIfRolledBack first, then the environment's checkIfEnabled, and only then forwards to the
 * driver statement held in the inherited stmt field. The index-based methods in the first block
 * catch any failure, repeat the rollback check and surface only SQLException. The name-based
 * one-liners at the end forward with no catch. getResultSet(int) is the one method that builds a
 * new wrapper: it registers the driver result set with the environment under an id and returns a
 * wrapped result set.
 */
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
 * Adds no fields of its own. stmt, cc and conn, used by every method here, are not declared in
 * this class and come from the superclass chain. Implementing OracleCallableStatement as well lets
 * callers cast this wrapper to that interface.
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
    // Hands the driver statement, the environment, the id and the transactional connection to
    // PreparedStatement unchanged.
    super (cstmt, cc, id, conn);
  }

  /**
   * Each index-based accessor follows one pattern: a rollback check, an enabled check, then the
   * driver call. If either check throws, the driver is never reached, so getArray(2) makes no
   * driver call once a check has failed.
   */
  public Array getArray (int i)
    throws SQLException
  {
    // Runs before the enabled check, so when both would fail, the caller sees the rollback check's
    // exception.
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      // The cast assumes stmt is a java.sql.CallableStatement. If it were not, the
      // ClassCastException would land in the catch below and come back as a SQLException.
      return
        ((java.sql.CallableStatement)stmt).getArray ( i);

    } catch (Exception e)
    {
      // Checked again after the failure. If this check throws, its exception replaces the driver's
      // error; otherwise the original exception carries on below.
      conn.checkIfRolledBack();

      // A driver SQLException is rethrown as the same object, so its SQLState, vendor code and
      // chain reach the caller intact.
      if (e instanceof SQLException)
      {
        throw (SQLException) e;
      }

      // Any other exception, runtime ones such as NullPointerException included, becomes a new
      // SQLException whose message is the text throwable2StackTrace makes from it. The
      // single-string constructor attaches no cause, so only that text survives.
      throw new SQLException
        (StackTraceUtils.throwable2StackTrace(e));
    }

  }

  /**
   * Same steps as getArray. The driver's value is returned with no scale or rounding change.
   */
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

  /**
   * Returns the driver's Blob itself, not a wrapper. Later calls on that Blob therefore skip the
   * rollback and enabled checks.
   */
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

  /**
   * As with getBlob, the driver's Clob is handed back unwrapped.
   */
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

  /**
   * The Calendar goes to the driver as given, and the driver does any time-zone adjustment.
   */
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

  /**
   * The raw Map is passed through, so the driver applies whatever SQL-type-to-class mapping it
   * holds.
   */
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

  /**
   * The driver's Ref comes back unwrapped.
   */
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

  /**
   * Unlike the other getters, this one wraps its result and registers it with the environment, so
   * the result set's later calls go through the same checks.
   */
  public java.sql.ResultSet getResultSet (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      // java.sql.CallableStatement declares no getResultSet(int). The call is therefore only
      // possible when the driver statement also implements OracleCallableStatement; any other
      // driver gets the SQLException below.
      if( stmt instanceof OracleCallableStatement )
      {
        // ResultSets are cast to this class for JTS, so we must wrap each
        // ResultSet
        java.sql.ResultSet rs = ((OracleCallableStatement)stmt).getResultSet(i);
        // The holder is registered before the wrapper exists, and addResultSet returns the id that
        // the wrapper is built with.
        ResultSetHolder rsh = new ResultSetHolder( rs );
        String rsId = cc.addResultSet( rsh );
        // newResultSet is not defined in this class. The implementation it inherits builds the
        // returned wrapper from the driver result set, the environment, the new id and the
        // connection.
        return newResultSet( rs, cc, rsId, conn );
      }
      else
      {
        // Thrown inside the try, so it passes through the catch: the rollback check runs again and
        // this same SQLException is rethrown with the driver's class name in its message.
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

  /**
   * Same pattern as getDate, with the Calendar passed to the driver untouched.
   */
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

  /**
   * Same pattern as getTime; the Calendar is forwarded to the driver without change.
   */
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

  /**
   * This overload takes a type name for user-defined and REF output parameters. Under JDBC it is
   * called before execution, so that the getters above can read the value afterwards.
   */
  public void registerOutParameter (int parameterIndex,
                                    int sqlType,
                                    String typeName)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      ((java.sql.CallableStatement)stmt).registerOutParameter ( parameterIndex,
                                                                sqlType,
                                                                typeName);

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

  /**
   * typeName names the SQL user-defined or REF type of the null being bound, as this JDBC overload
   * defines.
   */
  public void setNull (int parameterIndex,
                       int sqlType,
                       String typeName)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      ((java.sql.CallableStatement)stmt).setNull ( parameterIndex,
                                                   sqlType,
                                                   typeName);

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


  /**
   * These name-based forwarders, along with a few index-based ones such as
   * getCharacterStream(int), getNString(int) and getURL(int), run both checks and call the driver
   * with no try/catch. Any driver exception, checked or runtime, reaches the caller unchanged, and
   * the rollback check does not run a second time after a failure.
   */
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getArray(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getBigDecimal(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getByte(a0); }
  /**
   * The byte array comes from the driver as is; this wrapper neither copies it nor checks its
   * length.
   */
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getBytes(a0); }
  /**
   * The Reader belongs to the driver, and reading it later runs none of this class's checks.
   */
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getCharacterStream(a0); }
  /**
   * Index-based, yet it uses the one-line form, so it lacks the catch the earlier index methods
   * have.
   */
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getClob(a0); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getDouble(a0); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getFloat(a0); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getLong(a0); }
  /**
   * The national-character variants pass straight through, like their plain counterparts.
   */
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getNString(a0); }
  /**
   * The typed getObject overloads leave conversion to the driver. An unsupported target class
   * fails there and is reported as the driver throws it.
   */
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getObject(a0, a1); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getRef(a0); }
  /**
   * RowId values are the driver's own objects and carry no wrapper.
   */
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getRowId(a0); }
  /**
   * The SQLXML object comes from the driver, and no check guards its later use.
   */
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getTimestamp(a0); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.CallableStatement)stmt).getURL(a0); }
  /**
   * In the by-name registrations, the third argument is a type name in this overload and a scale
   * in the next. With no third argument, only the SQL type is registered.
   */
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).registerOutParameter(a0, a1); }
  /**
   * The int, long and unsized stream setters differ only in the length passed. The stream is
   * handed to the driver, which reads it; this wrapper does not read or close it.
   */
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setAsciiStream(a0, a1); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBigDecimal(a0, a1); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBinaryStream(a0, a1); }
  /**
   * The stream forms of setBlob, setClob and setNClob leave consumption to the driver, in the same
   * way as the stream setters above.
   */
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBlob(a0, a1, a2); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBlob(a0, a1); }
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBlob(a0, a1); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBoolean(a0, a1); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setByte(a0, a1); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setBytes(a0, a1); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setCharacterStream(a0, a1); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setClob(a0, a1, a2); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setClob(a0, a1); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setClob(a0, a1); }
  /**
   * The Calendar overloads of setDate, setTime and setTimestamp pass the Calendar on unchanged.
   */
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setDate(a0, a1, a2); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setDate(a0, a1); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setDouble(a0, a1); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setFloat(a0, a1); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setInt(a0, a1); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setLong(a0, a1); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNCharacterStream(a0, a1); }
  public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNClob(a0, a1, a2); }
  public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNClob(a0, a1); }
  public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNClob(a0, a1); }
  public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNString(a0, a1); }
  /**
   * As in the index form above, the type name identifies a user-defined or REF type for the null.
   */
  public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNull(a0, a1, a2); }
  public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setNull(a0, a1); }
  /**
   * The four-argument setObject passes a target SQL type and a scale. The three-argument form
   * passes only the type, and the two-argument form leaves the type choice to the driver.
   */
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setObject(a0, a1, a2, a3); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setObject(a0, a1, a2); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setObject(a0, a1); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setRowId(a0, a1); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setSQLXML(a0, a1); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setShort(a0, a1); }
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setString(a0, a1); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setTime(a0, a1, a2); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setTime(a0, a1); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setTimestamp(a0, a1, a2); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setTimestamp(a0, a1); }
  /**
   * Last by-name setter. Like the others, it neither wraps nor retries anything.
   */
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.CallableStatement)stmt).setURL(a0, a1); }
}

/*
 * Wraps the driver's database metadata so that each query first passes the transactional
 * connection's rollback check and the environment's enabled check. Methods that return result sets
 * register each driver result set with the environment through a ResultSetHolder and return this
 * package's ResultSet wrapper carrying the registered id. Scalar answers come back from the driver
 * unchanged. The longer methods catch failures, rerun the rollback check and turn non-SQL
 * exceptions into SQLException; in the one-line methods at the end, that handling covers only the
 * wrapping step.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.utils.StackTraceUtils;

/**
 * The fields dbmd, cc and conn are not declared here and come from the base metadata class.
 */
public class DatabaseMetaData
  extends weblogic.jdbcbase.jts.DatabaseMetaData
  implements java.sql.DatabaseMetaData
{

  // ------------------------------------------------------------- //
  //   general
  // ------------------------------------------------------------- //

  public DatabaseMetaData
  (java.sql.DatabaseMetaData dbmd, // from real driver
   ConnectionEnv cc,
   weblogic.jdbcbase.jts.Connection conn)
  {
    // Stores the three references as given, without checks. A null conn or cc would surface as a
    // NullPointerException at the first check of a method.
    this.dbmd = dbmd;
    this.cc = cc;
    this.conn = conn;
  }

  /**
   * The int is a JDBC result-set type constant such as TYPE_SCROLL_INSENSITIVE, and the driver's
   * answer is returned unchanged.
   */
  public boolean deletesAreDetected (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.deletesAreDetected ( i);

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
   * Returns the transactional connection wrapper, not the driver connection behind dbmd.
   */
  public java.sql.Connection getConnection ()
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      // The cast needs conn to implement java.sql.Connection, as this package's Connection does.
      // Otherwise the ClassCastException is caught and reported as a SQLException.
      return
        (java.sql.Connection) conn;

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
   * The longer equivalent of wrapResultSet. Because its catch covers the driver call too, a
   * failure in getUDTs also reruns the rollback check.
   */
  public java.sql.ResultSet getUDTs (String catalog,
                                     String schemaPattern,
                                     String typeNamePattern,
                                     int[] types)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      java.sql.ResultSet rs =
        dbmd.getUDTs ( catalog,
                       schemaPattern,
                       typeNamePattern,
                       types);

      // The holder is registered before the wrapper exists, and addResultSet returns the id the
      // wrapper carries.
      ResultSetHolder rsh = new ResultSetHolder (rs);

      String id = cc.addResultSet (rsh);

      // ResultSet here is this package's class, not java.sql.ResultSet.
      java.sql.ResultSet jtsRs =
        new ResultSet (rs,
                       cc,
                       id,
                       conn);

      return jtsRs;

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
   * Same pattern as deletesAreDetected, asking whether inserts are detected for that result-set
   * type.
   */
  public boolean insertsAreDetected (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.insertsAreDetected ( i);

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
   * Builds the same wrapper as getUDTs and wrapResultSet but registers nothing. The id is used
   * exactly as the caller supplies it.
   */
  public java.sql.ResultSet newResultSet (java.sql.ResultSet rs,
                                          ConnectionEnv cc,
                                          String id,
                                          weblogic.jdbcbase.jts.Connection conn)
    throws SQLException
  {
    return new ResultSet(rs,cc,id,conn);
  }

  /**
   * The others/own visibility questions below each take a result-set type constant and differ only
   * in the driver method asked.
   */
  public boolean othersDeletesAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.othersDeletesAreVisible ( i);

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

  public boolean othersInsertsAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.othersInsertsAreVisible ( i);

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

  public boolean othersUpdatesAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.othersUpdatesAreVisible ( i);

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

  public boolean ownDeletesAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.ownDeletesAreVisible ( i);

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

  public boolean ownInsertsAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.ownInsertsAreVisible ( i);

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

  public boolean ownUpdatesAreVisible (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.ownUpdatesAreVisible ( i);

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
   * Even with no argument, this runs both checks before asking the driver.
   */
  public boolean supportsBatchUpdates ()
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.supportsBatchUpdates ();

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
   * type and concurrency are JDBC constants, for example TYPE_FORWARD_ONLY with CONCUR_READ_ONLY,
   * and are passed as given.
   */
  public boolean supportsResultSetConcurrency (int type,
                                               int concurrency)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.supportsResultSetConcurrency ( type,
                                            concurrency);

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

  public boolean supportsResultSetType (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.supportsResultSetType ( i);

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
   * Last of the longer methods; the catch works as in deletesAreDetected.
   */
  public boolean updatesAreDetected (int i)
    throws SQLException
  {
    conn.checkIfRolledBack();

    cc.checkIfEnabled();

    try
    {
      return
        dbmd.updatesAreDetected ( i);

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
   * These one-liners have no catch, so a driver exception is rethrown exactly as the driver raised
   * it.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.autoCommitFailureClosesAllResultSets(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.generatedKeyAlwaysReturned(); }
  /**
   * Shared by the one-liners that return result sets. It registers a holder with the environment
   * and wraps the result set under the returned id, as getUDTs does inline.
   */
  private java.sql.ResultSet wrapResultSet(java.sql.ResultSet rs) throws SQLException {
    try {
      ResultSetHolder rsh = new ResultSetHolder (rs);
      String id = cc.addResultSet (rsh);
      return new ResultSet (rs, cc, id, conn);
    } catch (Exception e) {
      // Reruns only for failures in registering or wrapping. Errors from the dbmd call itself
      // happen before this method is entered.
      conn.checkIfRolledBack();
      if (e instanceof SQLException) {
        throw (SQLException) e;
      }
      throw new SQLException (StackTraceUtils.throwable2StackTrace(e));
    }
  }
  /**
   * For example, getAttributes evaluates dbmd.getAttributes first and then passes its result to
   * wrapResultSet for registration and wrapping.
   */
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getAttributes(a0, a1, a2, a3)); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getClientInfoProperties()); }
  /**
   * Version numbers come from the driver with no check of their range.
   */
  public int getDatabaseMajorVersion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getDatabaseMajorVersion(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getDatabaseMinorVersion(); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getFunctionColumns(a0, a1, a2, a3)); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getFunctions(a0, a1, a2)); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getJDBCMajorVersion(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getJDBCMinorVersion(); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getPseudoColumns(a0, a1, a2, a3)); }
  public int getResultSetHoldability() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getResultSetHoldability(); }
  /**
   * The RowIdLifetime enum is returned as the driver reports it.
   */
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getRowIdLifetime(); }
  public int getSQLStateType() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.getSQLStateType(); }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getSchemas(a0, a1)); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getSuperTables(a0, a1, a2)); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return wrapResultSet(dbmd.getSuperTypes(a0, a1, a2)); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.isWrapperFor(a0); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.locatorsUpdateCopy(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsGetGeneratedKeys(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsMultipleOpenResults(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsNamedParameters(); }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsResultSetHoldability(a0); }
  public boolean supportsSavepoints() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsSavepoints(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsStatementPooling(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.supportsStoredFunctionsUsingCallSyntax(); }
  /**
   * Delegates to dbmd, so unwrap and isWrapperFor answer for the driver metadata, not for this
   * wrapper.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return dbmd.unwrap(a0); }
}

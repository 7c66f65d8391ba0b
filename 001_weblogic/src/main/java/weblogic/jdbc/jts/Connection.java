package weblogic.jdbc.jts;

import java.sql.SQLException;
import java.util.Map;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.transaction.Transaction;

/**
 * JTS connection that hands out wrapped statements registered with the connection environment.
 * Every public method first checks whether the transaction was rolled back.
 */
public final class Connection
  extends weblogic.jdbcbase.jts.Connection
  implements java.sql.Connection
{

  private static final boolean verbose = false;

  Connection (String url,
              Transaction tx)
    throws SQLException
  {
    super (url,
           tx);
  }

  public Connection (java.sql.Connection conn,
                     Transaction tx)
    throws SQLException
  {
    super (conn,
           tx);
  }

  public java.sql.Statement createStatement (int i,
                                             int i1)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      // Without a connection environment nothing can be registered, so the driver's own statement
      // is returned. That statement is not wrapped.
      if (cc != null)
      {
        StatementHolder jtsStmt = new StatementHolder();

        jtsStmt.jstmt = conn.createStatement (i,
                                              i1);

        // The id returned here is what ties the wrapper to its holder in the environment.
        String id = cc.addStatement (jtsStmt);

        java.sql.Statement stmt =
          new Statement ((java.sql.Statement)jtsStmt.jstmt,
                         cc,
                         id,
                         this);

        return stmt;
      }
      else
      {
        if (conn != null)
        {
          return conn.createStatement();
        }
        else
        {
          // Neither an environment nor a driver connection exists.
          throw new SQLException ("Connection not opened");
        }
      }

    } catch (Exception e)
    {
      wrapAndThrowSQLException (e);

      // Reached only if wrapAndThrowSQLException returns normally. The method must still return a
      // value.
      return null;
    }
  }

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
   * Factory hooks that return this package's wrapper classes for a driver object and its
   * registration id.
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



  public java.sql.CallableStatement prepareCall (String str,
                                                 int i,
                                                 int i1)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      if (cc != null)
      {
        StatementHolder jtsCstmt = new StatementHolder();

        jtsCstmt.jstmt = conn.prepareCall (str,
                                           i,
                                           i1);

        // The callable statement is registered the same way as plain statements, so each gets its
        // own id.
        String id = cc.addStatement (jtsCstmt);

        java.sql.CallableStatement cstmt =
          new CallableStatement ((java.sql.CallableStatement)jtsCstmt.jstmt,
                                 cc,
                                 id,
                                 (weblogic.jdbcbase.jts.Connection) conn);

        return cstmt;
      }
      else
      {
        if (conn != null)
        {
          return conn.prepareCall (str);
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

  public java.sql.PreparedStatement prepareStatement (String str,
                                                      int i,
                                                      int i1)
    throws SQLException
  {
    checkIfRolledBack();

    try
    {
      java.sql.Connection conn = getOrCreateConnection();

      ConnectionEnv cc = getConnectionEnv();

      if (cc != null)
      {
        StatementHolder jtsPstmt = new StatementHolder();

        jtsPstmt.jstmt = conn.prepareStatement (str,
                                                i,
                                                i1);

        String id = cc.addStatement (jtsPstmt);

        java.sql.PreparedStatement stmt =
          new PreparedStatement ((java.sql.PreparedStatement)jtsPstmt.jstmt,
                                 cc,
                                 id,
                                 (weblogic.jdbcbase.jts.Connection) conn);

        return stmt;
      }
      else
      {
        if (conn != null)
        {
          return conn.prepareStatement (str);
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

}

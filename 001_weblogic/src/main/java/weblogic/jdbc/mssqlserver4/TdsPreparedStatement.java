package weblogic.jdbc.mssqlserver4;

import java.sql.SQLException;

/**
 * A prepared statement of the SQL Server (TDS) driver; its SQL is expanded
 * when it is made. A procedure call (TdsCallableStatement) is a prepared
 * statement too.
 */
public class TdsPreparedStatement extends TdsStatement implements java.sql.PreparedStatement
{
  TdsPreparedStatement(TdsConnection conn, String sql) throws SQLException
  {
    super(conn);
    standInPrepare(conn.nativeSQL(sql), this instanceof java.sql.CallableStatement ? CALLABLE : PREPARED);
  }
}

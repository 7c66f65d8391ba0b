package weblogic.jdbc.informix4;

import java.sql.SQLException;

/**
 * A stored procedure call of the Informix driver: a prepared statement of
 * statement class 2.
 */
class CallableStatement extends PreparedStatement implements java.sql.CallableStatement
{
  CallableStatement(Connection connection, String sql) throws SQLException
  {
    super(connection, sql);
    setStmtClass(2);
  }
}

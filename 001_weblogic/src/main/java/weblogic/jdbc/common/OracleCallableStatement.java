package weblogic.jdbc.common;

import java.sql.SQLException;

/**
 * A callable statement whose out parameter can be a cursor, read as a result set.
 */
public interface OracleCallableStatement {

  public java.sql.ResultSet getResultSet(int parameterIndex) throws SQLException;
}

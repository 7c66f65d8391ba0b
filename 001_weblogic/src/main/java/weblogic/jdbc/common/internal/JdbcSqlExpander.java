package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * A connection that turns SQL with JDBC escapes into the SQL of its database.
 */
public interface JdbcSqlExpander {

  public String nativeSQL(String sql) throws SQLException;
}

package weblogic.jdbc.jta;

import java.sql.SQLException;

/**
 * Where a JTA data source gets its physical XA connections: the source hands
 * out one for a logical connection (calling XAConnection.reserved with what
 * gives it back).
 */
public interface XAConnectionSource {

  public XAConnection reserve(DataSource ds, java.sql.Connection owner) throws SQLException;
}

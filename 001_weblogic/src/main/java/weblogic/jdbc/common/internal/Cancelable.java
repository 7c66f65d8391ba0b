package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * A driver connection whose running work can be cancelled.
 */
public interface Cancelable
{
  public void cancel() throws SQLException;
}

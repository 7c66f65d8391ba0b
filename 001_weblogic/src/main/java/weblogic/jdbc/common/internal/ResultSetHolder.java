package weblogic.jdbc.common.internal;

import java.sql.ResultSet;

/**
 * Plain holder of a driver result set registered with a ConnectionEnv.
 */
public class ResultSetHolder
{
  public ResultSet jresultset = null;

  public ResultSetHolder(ResultSet rs) {
    jresultset = rs;
  }
}

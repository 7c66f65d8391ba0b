/*
 * Mutable holder pairing a Statement with its result holder and parameters.
 */
package weblogic.jdbc.common.internal;

import java.sql.Statement;

public class StatementHolder
{
  public Statement jstmt = null;
  public ResultSetHolder resultset = null;

  public Object[] getparams = null;
}

package weblogic.jdbc.common.internal;

/**
 * A statement registered with a ConnectionEnv, with the environment it belongs to.
 */
public class StatementEnv
{
  public ConnectionEnv ce = null;
  public StatementHolder stmt = null;

  public StatementEnv(ConnectionEnv ce, StatementHolder stmt) {
    this.ce = ce;
    this.stmt = stmt;
  }
}

package weblogic.jdbc.common.internal;

/**
 * Holder of a driver Clob registered with a ConnectionEnv.
 */
public interface IClobHolder
{
  public java.sql.Clob getClob();
}

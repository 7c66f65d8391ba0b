package weblogic.jdbc.common.internal;

/**
 * Holder of a driver Array registered with a ConnectionEnv.
 */
public interface IArrayHolder
{
  public java.sql.Array getArray();
}

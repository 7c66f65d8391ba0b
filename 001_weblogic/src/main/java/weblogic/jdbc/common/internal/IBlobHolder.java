package weblogic.jdbc.common.internal;

/**
 * Holder of a driver Blob registered with a ConnectionEnv.
 */
public interface IBlobHolder
{
  public java.sql.Blob getBlob();
}

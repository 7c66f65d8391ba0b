package weblogic.jdbc.common.internal;

/**
 * Per-connection settings that survive a refresh of the physical connection.
 */
public class ConnectionState implements java.io.Serializable
{
  public int prefetchsize = 0;
  public int streambuffsize = 0;
  // rows that a t3 result set fetches in one block (0: no row caching)
  public int cacherows = 0;
}

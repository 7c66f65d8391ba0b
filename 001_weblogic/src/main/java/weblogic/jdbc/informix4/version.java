package weblogic.jdbc.informix4;

/**
 * Holds the version string of this JDBC driver.
 */
public class version
{
  /**
   * A compile-time constant, so classes that read it inline the text and must be recompiled when
   * it changes.
   */
  public static final String driver_version = "6.0 12/13/2000 22:49:58 #94427";
}

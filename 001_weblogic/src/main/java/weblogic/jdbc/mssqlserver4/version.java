/*
 * Holds the driver version string as a compile-time constant.
 */
package weblogic.jdbc.mssqlserver4;

public class version
{
  public static final String driver_version =
    "6.0 12/13/2000 22:49:50 #94427";
}

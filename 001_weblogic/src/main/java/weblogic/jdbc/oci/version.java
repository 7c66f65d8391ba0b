package weblogic.jdbc.oci;

/**
 * Used for versioning of weblogic.jdbc.oci package.
 */
public class version
{
   /**
    * XADriver.main prints this when run with no arguments.
    */
   public static final String driver_version ="6.0 12/13/2000 22:49:54 #94427";
}

package weblogic;

/**
 * Product line and build of the server. getPLInfo gives the product name and release that the
 * licence checks ask for.
 */
public final class version {

  private static final String PRODUCT = "Server";
  private static final String RELEASE = "6.0";
  private static final String BUILD = "12/13/2000 #94427";

  private version() {
  }

  public static String[] getPLInfo() {
    return new String[] { PRODUCT, RELEASE };
  }

  /** The release and build; callers read the release numbers at its start or put the product's name before it. */
  public static String getBuildVersion() {
    return RELEASE + " " + BUILD;
  }

  public static String getVersions() {
    return PRODUCT + " " + getBuildVersion();
  }

  /**
   * The release of the named product; a product other than this one gives null.
   */
  public static String getProductVersion(String product) {
    if (product == null || product.equalsIgnoreCase(PRODUCT)) {
      return RELEASE;
    }
    return null;
  }

  public static void main(String[] args) {
    System.out.println(getVersions());
  }
}

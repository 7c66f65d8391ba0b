/*
 * Static wrappers that forward version queries to weblogic.version; main prints a notice pointing
 * there, pauses five seconds, then prints the version listing.
 */
package utils;

public class version {
  public static String getProductVersion(String string) {
    return weblogic.version.getProductVersion(string);
  }

  public static String getVersions() {
    return weblogic.version.getVersions();
  }

  public static void main(String args[]) {
        System.out.println("\n\nTHIS CLASS HAS BEEN DEPRECATED \nTHIS CLASS HAS BEEN DEPRECATED\n");
        System.out.println("\nPlease use weblogic.version \n");
        System.out.println("\nPausing for 5 seconds\n");
        try {
                // Any exception during the pause, interruption included, is ignored.
                Thread.currentThread().sleep(5000l);
        } catch (Exception ignored) {
        }
        System.out.println("\n"+weblogic.version.getVersions());
  }
}

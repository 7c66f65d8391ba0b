package weblogic.utils;

/**
 * Constants of the platform the server runs on.
 */
public interface PlatformConstants {
  public static final String EOL = System.getProperty("line.separator");
}

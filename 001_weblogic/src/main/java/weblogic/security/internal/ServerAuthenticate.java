package weblogic.security.internal;

/**
 * First step of the server's start: takes the identity that the server boots with from the
 * command line (-Dweblogic.management.username, -Dweblogic.management.password) and keeps it for
 * the security service. The user defaults to "system".
 */
public final class ServerAuthenticate {

  private static String username = null;
  private static String password = null;

  private ServerAuthenticate() {
  }

  public static void main(String[] args) {
    username = System.getProperty("weblogic.management.username", "system");
    password = System.getProperty("weblogic.management.password");
  }

  public static String getUsername() {
    return username;
  }

  public static String getPassword() {
    return password;
  }
}

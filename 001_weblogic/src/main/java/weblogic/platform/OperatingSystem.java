package weblogic.platform;

/**
 * The host operating system. A Java process cannot change its own group or user, so setGroup and
 * setUser report failure.
 */
public class OperatingSystem {
  private static final OperatingSystem os = new OperatingSystem();

  protected OperatingSystem() {
  }

  public static OperatingSystem getOS() {
    return os;
  }

  public String getName() {
    return System.getProperty("os.name");
  }

  public boolean setGroup(String group) {
    return false;
  }

  public boolean setUser(String user) {
    return false;
  }
}

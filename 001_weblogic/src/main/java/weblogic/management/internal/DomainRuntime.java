package weblogic.management.internal;

/**
 * The running state of the domain as the administration server knows it:
 * its name and when it was activated.
 */
public class DomainRuntime {

  private static String name;
  private static long activationTime;

  public static synchronized void initialize(String domainName, long activated) {
    name = domainName;
    activationTime = activated;
  }

  public static synchronized String getName() {
    return name;
  }

  public static synchronized long getActivationTime() {
    return activationTime;
  }
}

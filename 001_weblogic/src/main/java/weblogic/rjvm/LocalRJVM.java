package weblogic.rjvm;

import weblogic.security.MD5RandomBitsSource;
import weblogic.security.RandomBitsSource;

/**
 * This JVM seen as one of the RJVMs.
 */
public final class LocalRJVM {
  private static LocalRJVM localRJVM;

  private MD5RandomBitsSource secureRandom;

  private LocalRJVM() {
  }

  public static synchronized LocalRJVM getLocalRJVM() {
    if (localRJVM == null) localRJVM = new LocalRJVM();
    return localRJVM;
  }

  /**
   * The JVM's random source for keys, seeded once.
   */
  public synchronized RandomBitsSource getSecureRandom() {
    if (secureRandom == null) {
      secureRandom = new MD5RandomBitsSource();
      secureRandom.seed();
    }
    return secureRandom;
  }
}

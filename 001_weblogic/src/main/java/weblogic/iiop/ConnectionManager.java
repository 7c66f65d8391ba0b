package weblogic.iiop;

import org.omg.CORBA.ORB;

/**
 * The IIOP connections of this JVM, and the ORB their object references belong to.
 */
public final class ConnectionManager {
  private static ORB orb;

  private ConnectionManager() {
  }

  public static synchronized ORB getORB() {
    if (orb == null) orb = ORB.init();
    return orb;
  }
}

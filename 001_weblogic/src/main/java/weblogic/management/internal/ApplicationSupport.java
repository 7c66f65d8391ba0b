package weblogic.management.internal;

/**
 * Marks changes of the applications of the domain: each call of setHashCode
 * gives the applications' configuration a new version number.
 */
class ApplicationSupport {

  private static int hashCode = 0;

  static synchronized void setHashCode() {
    hashCode++;
  }
}

package weblogic.utils;

/**
 * Checks of conditions the code relies on.
 */
public final class Debug {
  public static void assert_(boolean b) {
    if (!b) throw new AssertionError("Assertion violated");
  }
}

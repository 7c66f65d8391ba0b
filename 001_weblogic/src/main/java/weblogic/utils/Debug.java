package weblogic.utils;

/**
 * Checks and trace output used by the server's debug switches.
 */
public final class Debug {
   private Debug() {
   }

   public static void assert_(boolean b) {
      if (!b) {
         throw new AssertionError("Assertion violated");
      }
   }

   public static void assert_(boolean b, String msg) {
      if (!b) {
         throw new AssertionError("Assertion violated: " + msg);
      }
   }

   public static void say(String s) {
      System.out.println("<Debug> " + s);
   }
}

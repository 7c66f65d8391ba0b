package weblogic.ejb20;

import weblogic.utils.StackTraceUtils;

/**
 * Messages of the EJB container, written to the server log (standard error here).
 */
public class EJBLogger {
   private static void log(String severity, String msg) {
      System.err.println("<" + severity + "> <EJB> " + msg);
   }

   public static void logErrorPassivating(String trace) {
      log("Error", "An error occurred while passivating a bean: " + trace);
   }

   public static void logErrorDuringPassivation(String trace) {
      log("Error", "An error occurred during passivation: " + trace);
   }

   public static void logExceptionDuringEJBActivate(Throwable t) {
      log("Error", "Exception during ejbActivate(): " + StackTraceUtils.throwable2StackTrace(t));
   }

   public static void logErrorDuringCommit(String tx, String trace) {
      log("Error", "An error occurred while committing transaction " + tx + ": " + trace);
   }

   public static void logErrorDuringRollback1(String tx, String trace) {
      log("Error", "An error occurred while rolling back transaction " + tx + ": " + trace);
   }

   public static void logIgnoreExcepOnRollback(String jndiName, Throwable t) {
      log("Warning", "Ignoring an exception while rolling back the transactions of " + jndiName + ": " + t);
   }
}

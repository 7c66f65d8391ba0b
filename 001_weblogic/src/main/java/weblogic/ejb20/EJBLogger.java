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
}

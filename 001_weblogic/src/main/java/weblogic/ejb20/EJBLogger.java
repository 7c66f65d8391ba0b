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

   public static void logDeploying(String uri) {
      log("Info", "Deploying " + uri);
   }

   public static void logDeployedWithJNDIName(String jndiName) {
      log("Info", "EJB home deployed with JNDI name " + jndiName);
   }

   public static void logLicenseValidation(String component) {
      log("Info", "License for " + component + " validated");
   }

   public static void logErrorSavingTimestamps(Throwable t) {
      log("Error", "An error occurred while saving the jar timestamps: " + StackTraceUtils.throwable2StackTrace(t));
   }

   public static void logExceptionLoadingTimestamp(Throwable t) {
      log("Warning", "Could not load the timestamps of the previous compile: " + t);
   }

   public static void logCompiledDifferentVersion(String deployment) {
      log("Warning", deployment + " was compiled by another version of the server");
   }

   public static void logErrorGeneratedFiles(String deployment, Throwable t) {
      log("Error", "Could not read the list of generated files of " + deployment + ": " + t);
   }

   public static void logErrorUndeploying(String deployment, Throwable t) {
      log("Error", "An error occurred while undeploying " + deployment + ": " + StackTraceUtils.throwable2StackTrace(t));
   }
}

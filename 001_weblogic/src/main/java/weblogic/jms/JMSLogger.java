package weblogic.jms;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Messages of the JMS subsystem. Each method logs its event name with its arguments; a trailing
 * Throwable argument is logged as the cause.
 */
public class JMSLogger {
   private static final Logger logger = Logger.getLogger("weblogic.jms");

   private static void log(Level level, String event, Object[] args) {
      StringBuffer text = new StringBuffer("<JMS> ").append(event);
      Throwable cause = null;
      for(int i = 0; i < args.length; ++i) {
         if (i == args.length - 1 && args[i] instanceof Throwable) {
            cause = (Throwable)args[i];
         } else {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
         }
      }
      logger.log(level, text.toString(), cause);
   }

   public static void logAddSessionPoolError(Object... args) {
      log(Level.SEVERE, "logAddSessionPoolError", args);
   }

   public static void logAlertMigrationEnabledIsOff(Object... args) {
      log(Level.WARNING, "logAlertMigrationEnabledIsOff", args);
   }

   public static void logAlertPartialMigration(Object... args) {
      log(Level.WARNING, "logAlertPartialMigration", args);
   }

   public static void logAttemptToReadFutureFailure(Object... args) {
      log(Level.INFO, "logAttemptToReadFutureFailure", args);
   }

   public static void logBackEndBindingFailed(Object... args) {
      log(Level.SEVERE, "logBackEndBindingFailed", args);
   }

   public static void logBytesThresholdHighDestination(Object... args) {
      log(Level.WARNING, "logBytesThresholdHighDestination", args);
   }

   public static void logBytesThresholdHighServer(Object... args) {
      log(Level.WARNING, "logBytesThresholdHighServer", args);
   }

   public static void logBytesThresholdLowDestination(Object... args) {
      log(Level.INFO, "logBytesThresholdLowDestination", args);
   }

   public static void logBytesThresholdLowServer(Object... args) {
      log(Level.INFO, "logBytesThresholdLowServer", args);
   }

   public static void logCloseSubException(Object... args) {
      log(Level.SEVERE, "logCloseSubException", args);
   }

   public static void logCntPools(Object... args) {
      log(Level.INFO, "logCntPools", args);
   }

   public static void logDebugMsg(Object... args) {
      log(Level.FINE, "logDebugMsg", args);
   }

   public static void logDebugMsgTrace(Object... args) {
      log(Level.FINE, "logDebugMsgTrace", args);
   }

   public static void logDestinationAdd(Object... args) {
      log(Level.INFO, "logDestinationAdd", args);
   }

   public static void logDestinationRemove(Object... args) {
      log(Level.INFO, "logDestinationRemove", args);
   }

   public static void logErrorCreateDestination(Object... args) {
      log(Level.SEVERE, "logErrorCreateDestination", args);
   }

   public static void logErrorCreateSSP(Object... args) {
      log(Level.SEVERE, "logErrorCreateSSP", args);
   }

   public static void logErrorMigrationFailed(Object... args) {
      log(Level.SEVERE, "logErrorMigrationFailed", args);
   }

   public static void logErrorMigrationIllegalState(Object... args) {
      log(Level.SEVERE, "logErrorMigrationIllegalState", args);
   }

   public static void logErrorStoreNotEmpty(Object... args) {
      log(Level.SEVERE, "logErrorStoreNotEmpty", args);
   }

   public static void logErrorUnregisteringBackEndDestination(Object... args) {
      log(Level.SEVERE, "logErrorUnregisteringBackEndDestination", args);
   }

   public static void logFailedToRegisterWithTranManager(Object... args) {
      log(Level.SEVERE, "logFailedToRegisterWithTranManager", args);
   }

   public static void logFileStoreCorruption(Object... args) {
      log(Level.SEVERE, "logFileStoreCorruption", args);
   }

   public static void logFileTruncationError(Object... args) {
      log(Level.SEVERE, "logFileTruncationError", args);
   }

   public static void logInfoStartMigration(Object... args) {
      log(Level.INFO, "logInfoStartMigration", args);
   }

   public static void logJDBCStoreOpen(Object... args) {
      log(Level.INFO, "logJDBCStoreOpen", args);
   }

   public static void logJDBCStoreScanComplete(Object... args) {
      log(Level.INFO, "logJDBCStoreScanComplete", args);
   }

   public static void logMessagesThresholdHighDestination(Object... args) {
      log(Level.WARNING, "logMessagesThresholdHighDestination", args);
   }

   public static void logMessagesThresholdHighServer(Object... args) {
      log(Level.WARNING, "logMessagesThresholdHighServer", args);
   }

   public static void logMessagesThresholdLowDestination(Object... args) {
      log(Level.INFO, "logMessagesThresholdLowDestination", args);
   }

   public static void logMessagesThresholdLowServer(Object... args) {
      log(Level.INFO, "logMessagesThresholdLowServer", args);
   }

   public static void logSQLError(Object... args) {
      log(Level.SEVERE, "logSQLError", args);
   }

   public static void logSQLErrorCode(Object... args) {
      log(Level.SEVERE, "logSQLErrorCode", args);
   }

   public static void logSQLErrorState(Object... args) {
      log(Level.SEVERE, "logSQLErrorState", args);
   }

   public static void logStoreCloseFailed(Object... args) {
      log(Level.SEVERE, "logStoreCloseFailed", args);
   }

   public static void logStoreError(Object... args) {
      log(Level.SEVERE, "logStoreError", args);
   }

   public static void logStoreErrorDeletingMsg(Object... args) {
      log(Level.SEVERE, "logStoreErrorDeletingMsg", args);
   }

   public static void logStoreErrorWritingQueueMsg(Object... args) {
      log(Level.SEVERE, "logStoreErrorWritingQueueMsg", args);
   }

   public static void logStoreErrorWritingTopicMsg(Object... args) {
      log(Level.SEVERE, "logStoreErrorWritingTopicMsg", args);
   }

   public static void logStoreFileMissing(Object... args) {
      log(Level.SEVERE, "logStoreFileMissing", args);
   }

   public static void logStoreNotConfigured(Object... args) {
      log(Level.WARNING, "logStoreNotConfigured", args);
   }

   public static void logStoreOpen(Object... args) {
      log(Level.INFO, "logStoreOpen", args);
   }

   public static void logStoreOpenDeletedDestination(Object... args) {
      log(Level.WARNING, "logStoreOpenDeletedDestination", args);
   }

   public static void logStoreOpenDeletedMessages(Object... args) {
      log(Level.WARNING, "logStoreOpenDeletedMessages", args);
   }

   public static void logStoreOpenExpiredMessages(Object... args) {
      log(Level.WARNING, "logStoreOpenExpiredMessages", args);
   }

   public static void logStoreOpenFailed(Object... args) {
      log(Level.SEVERE, "logStoreOpenFailed", args);
   }

   public static void logStoreOpenNoTopic(Object... args) {
      log(Level.WARNING, "logStoreOpenNoTopic", args);
   }

   public static void logStoreScanComplete(Object... args) {
      log(Level.INFO, "logStoreScanComplete", args);
   }

   public static void logUnhandledException(Object... args) {
      log(Level.SEVERE, "logUnhandledException", args);
   }

}

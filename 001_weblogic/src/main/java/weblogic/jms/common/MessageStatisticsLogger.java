package weblogic.jms.common;

/**
 * Told by MessageStatistics when a count crosses its high or low threshold.
 */
public interface MessageStatisticsLogger {
   void logBytesThresholdHigh();

   void logBytesThresholdLow();

   void logMessagesThresholdHigh();

   void logMessagesThresholdLow();
}

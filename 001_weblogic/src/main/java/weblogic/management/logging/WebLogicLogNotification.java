package weblogic.management.logging;

import javax.management.Notification;

/**
 * A log message of a server sent as a JMX notification. Its type is
 * "weblogic.log.SUBSYSTEM.MESSAGEID".
 */
public class WebLogicLogNotification extends Notification {

  private final int severity;
  private final int messageId;
  private final String machineName;
  private final String servername;
  private final String threadId;
  private final String userId;
  private final String transactionId;
  private final Throwable throwable;

  public WebLogicLogNotification(Object source, long sequence, long timeStamp, String subsystem,
                                 int messageId, int severity, String message, String machineName,
                                 String servername, String threadId, String userId,
                                 String transactionId, Throwable throwable)
  {
    super("weblogic.log." + subsystem + "." + weblogic.utils.StringUtils.padNumberWidth(messageId, 6), source, sequence, timeStamp, message);
    this.severity = severity;
    this.messageId = messageId;
    this.machineName = machineName;
    this.servername = servername;
    this.threadId = threadId;
    this.userId = userId;
    this.transactionId = transactionId;
    this.throwable = throwable;
  }

  public int getSeverity() { return severity; }

  public int getMessageId() { return messageId; }

  public String getMachineName() { return machineName; }

  public String getServername() { return servername; }

  public String getThreadId() { return threadId; }

  public String getUserId() { return userId; }

  public String getTransactionId() { return transactionId; }

  public Throwable getThrowable() { return throwable; }
}

package weblogic.logging;

/**
 * Severity numbers of log records: powers of two, the lower the more severe.
 */
public class Severities {
  public static final int EMERGENCY = 1;
  public static final int ALERT = 2;
  public static final int CRITICAL = 4;
  public static final int NOTICE = 8;
  public static final int ERROR = 16;
  public static final int WARNING = 32;
  public static final int INFO = 64;
  public static final int DEBUG = 128;

  public static String severityNumToString(int sn) {
    switch (sn) {
    case DEBUG: return "Debug";
    case INFO: return "Info";
    case WARNING: return "Warning";
    case ERROR: return "Error";
    case NOTICE: return "Notice";
    case CRITICAL: return "Critical";
    case ALERT: return "Alert";
    case EMERGENCY: return "Emergency";
    default: return "Unknown";
    }
  }
}

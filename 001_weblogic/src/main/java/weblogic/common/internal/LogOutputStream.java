package weblogic.common.internal;

/**
 * The log of one subsystem, as the server's internal classes name it.
 */
public class LogOutputStream extends weblogic.logging.LogOutputStream {
  public LogOutputStream(String subsystem) {
    super(subsystem);
  }

  /**
   * Logs an informational message.
   */
  public void log(String msg) {
    info(msg);
  }
}

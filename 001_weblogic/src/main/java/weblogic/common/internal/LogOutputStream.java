package weblogic.common.internal;

/**
 * Log stream of one subsystem, as the older code names it.
 */
public class LogOutputStream extends weblogic.logging.LogOutputStream {
  public LogOutputStream(String subsystem) {
    super(subsystem);
  }
}

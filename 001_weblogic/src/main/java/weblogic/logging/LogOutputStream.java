package weblogic.logging;

/**
 * The log of one subsystem of the server. Once the kernel is initialized the records go to its log
 * manager (log file and console); before that to standard error. Debug records only when the
 * system property weblogic.debug is true.
 */
public class LogOutputStream {

  private final String subsystem;

  public LogOutputStream(String subsystem) {
    this.subsystem = subsystem;
  }

  public String getSubsystem() {
    return subsystem;
  }

  private void log(int severity, String msg, Throwable t) {
    LogManager lm = weblogic.kernel.Kernel.getLogManager();
    if (weblogic.kernel.Kernel.isInitialized() && lm != null) {
      if (t == null) lm.log(severity, subsystem, msg);
      else lm.log(severity, subsystem, msg, t);
      return;
    }
    System.err.println("<" + new java.util.Date() + "> <"
      + Severities.severityNumToString(severity) + "> <" + subsystem + "> <" + msg + ">");
    if (t != null) t.printStackTrace();
  }

  /**
   * A record of severity Info.
   */
  public void log(String msg) { log(Severities.INFO, msg, null); }
  public void info(String msg) { log(Severities.INFO, msg, null); }
  public void info(String msg, Throwable t) { log(Severities.INFO, msg, t); }
  public void notice(String msg) { log(Severities.NOTICE, msg, null); }
  public void warning(String msg) { log(Severities.WARNING, msg, null); }
  public void warning(String msg, Throwable t) { log(Severities.WARNING, msg, t); }
  public void error(String msg) { log(Severities.ERROR, msg, null); }
  public void error(String msg, Throwable t) { log(Severities.ERROR, msg, t); }
  public void critical(String msg) { log(Severities.CRITICAL, msg, null); }
  public void critical(String msg, Throwable t) { log(Severities.CRITICAL, msg, t); }

  public void debug(String msg) {
    if (Boolean.getBoolean("weblogic.debug")) log(Severities.DEBUG, msg, null);
  }

  public void debug(String msg, Throwable t) {
    if (Boolean.getBoolean("weblogic.debug")) log(Severities.DEBUG, msg, t);
  }
}

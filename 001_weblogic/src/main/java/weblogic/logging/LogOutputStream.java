package weblogic.logging;

/**
 * The log of one subsystem of the server. Messages go to standard error with
 * their severity and subsystem; debug messages only when the system property
 * weblogic.debug is true.
 */
public class LogOutputStream {

  private final String subsystem;

  public LogOutputStream(String subsystem) {
    this.subsystem = subsystem;
  }

  public String getSubsystem() {
    return subsystem;
  }

  private void log(String severity, String msg, Throwable t) {
    System.err.println("<" + new java.util.Date() + "> <" + severity + "> <" + subsystem + "> <" + msg + ">");
    if (t != null) t.printStackTrace();
  }

  public void info(String msg) { log("Info", msg, null); }
  public void info(String msg, Throwable t) { log("Info", msg, t); }
  public void warning(String msg) { log("Warning", msg, null); }
  public void warning(String msg, Throwable t) { log("Warning", msg, t); }
  public void error(String msg) { log("Error", msg, null); }
  public void error(String msg, Throwable t) { log("Error", msg, t); }

  public void debug(String msg) {
    if (Boolean.getBoolean("weblogic.debug")) log("Debug", msg, null);
  }

  public void debug(String msg, Throwable t) {
    if (Boolean.getBoolean("weblogic.debug")) log("Debug", msg, t);
  }
}

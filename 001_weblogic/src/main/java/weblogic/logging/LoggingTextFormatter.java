package weblogic.logging;

import java.text.MessageFormat;

/**
 * Texts of the logging subsystem: severity names and the notices about which severities reach
 * the console.
 */
public class LoggingTextFormatter {
  public String getTextDebug() { return "Debug"; }
  public String getTextInfo() { return "Info"; }
  public String getTextWarning() { return "Warning"; }
  public String getTextError() { return "Error"; }
  public String getTextNotice() { return "Notice"; }
  public String getTextCritical() { return "Critical"; }
  public String getTextAlert() { return "Alert"; }
  public String getTextEmergency() { return "Emergency"; }

  public String consoleSeverityControlHint(String domain, String server) {
    return MessageFormat.format("To change the console severity of server {1} in domain {0}, set"
      + " its StdoutSeverityLevel.", new Object[] { domain, server });
  }

  public String someConsoleSeverity2Console(String sev) {
    return MessageFormat.format("Only messages of severity {0} or more severe go to the console.",
      new Object[] { sev });
  }

  public String someConsoleSeverity2Log(String sev) {
    return MessageFormat.format("The console shows messages of severity {0} or more severe.",
      new Object[] { sev });
  }

  public String everyConsoleSeverity2Console() {
    return "Messages of every severity go to the console.";
  }

  public String everyConsoleSeverity2Log() {
    return "The console shows messages of every severity.";
  }

  public String noConsoleSeverity2Console() {
    return "No messages go to the console.";
  }

  public String noConsoleSeverity2Log() {
    return "The console shows no messages.";
  }
}

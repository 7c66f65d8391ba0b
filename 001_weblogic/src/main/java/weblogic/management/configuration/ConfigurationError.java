package weblogic.management.configuration;

import weblogic.management.ManagementError;

/**
 * A configuration fault that the code cannot recover from.
 */
public class ConfigurationError extends ManagementError {

  public ConfigurationError() {
    super();
  }

  public ConfigurationError(String msg) {
    super(msg);
  }

  public ConfigurationError(Throwable nested) {
    super(nested);
  }

  public ConfigurationError(String msg, Throwable nested) {
    super(msg, nested);
  }
}

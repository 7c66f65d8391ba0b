package weblogic.management.configuration;

import weblogic.management.ManagementException;

/**
 * A configuration could not be read, written or applied.
 */
public class ConfigurationException extends ManagementException {

  public ConfigurationException() {
    super();
  }

  public ConfigurationException(String msg) {
    super(msg);
  }

  public ConfigurationException(Throwable nested) {
    super(nested);
  }

  public ConfigurationException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNestedException() {
    return getCause();
  }
}

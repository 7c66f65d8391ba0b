package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Watches the applications folder of a domain and deploys what is put there.
 */
public interface ApplicationManagerMBean extends ConfigurationMBean {

  boolean isAutoDeployedEnabled();

  void start();

}

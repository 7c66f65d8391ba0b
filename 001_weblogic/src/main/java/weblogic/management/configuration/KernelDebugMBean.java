package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The debug flags of the server kernel.
 */
public interface KernelDebugMBean extends ConfigurationMBean {

  boolean getDebugSSL();

}

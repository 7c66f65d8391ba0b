package weblogic.management.configuration;

/**
 * An application: its path and the components (modules) it holds.
 */
public interface ApplicationMBean extends ConfigurationMBean {

}

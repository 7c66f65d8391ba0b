package weblogic.management.configuration;

/**
 * A log file: its name and rotation.
 */
public interface LogMBean extends ConfigurationMBean {

}

package weblogic.management.configuration;

/**
 * A machine that runs servers of the domain.
 */
public interface MachineMBean extends ConfigurationMBean {

}

package weblogic.management.configuration;

/**
 * The administration server of the domain.
 */
public interface AdminServerMBean extends ConfigurationMBean {

}

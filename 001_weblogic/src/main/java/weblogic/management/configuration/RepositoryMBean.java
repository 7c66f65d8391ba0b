package weblogic.management.configuration;

/**
 * Where the configurations of the domains are kept.
 */
public interface RepositoryMBean extends ConfigurationMBean {

}

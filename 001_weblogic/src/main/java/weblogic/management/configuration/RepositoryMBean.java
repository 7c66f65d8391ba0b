package weblogic.management.configuration;

/**
 * Where the configurations of the domains are kept.
 */
public interface RepositoryMBean extends ConfigurationMBean {

  void saveDomain(String domainName) throws ConfigurationException;

}

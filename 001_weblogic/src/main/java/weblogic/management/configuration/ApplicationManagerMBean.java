package weblogic.management.configuration;

/**
 * Watches the applications folder of a domain and deploys what is put there.
 */
public interface ApplicationManagerMBean extends ConfigurationMBean {

}

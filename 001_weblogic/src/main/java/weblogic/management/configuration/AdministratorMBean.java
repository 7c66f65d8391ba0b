package weblogic.management.configuration;

/**
 * A person allowed to administer the domain.
 */
public interface AdministratorMBean extends ConfigurationMBean {

}

package weblogic.management.configuration;

/**
 * The security settings of the domain: realm, password policy, salt.
 */
public interface SecurityMBean extends ConfigurationMBean {

}

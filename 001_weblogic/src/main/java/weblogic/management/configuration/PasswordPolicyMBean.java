package weblogic.management.configuration;

/**
 * Rules for passwords and for locking out users.
 */
public interface PasswordPolicyMBean extends ConfigurationMBean {

}

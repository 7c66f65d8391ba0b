package weblogic.management.configuration;

/**
 * A security realm that holds users, groups and access lists.
 */
public interface BasicRealmMBean extends ConfigurationMBean {

}

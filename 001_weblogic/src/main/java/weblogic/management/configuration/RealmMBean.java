package weblogic.management.configuration;

/**
 * The realm of the domain and its caching.
 */
public interface RealmMBean extends ConfigurationMBean {

}

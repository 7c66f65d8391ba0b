package weblogic.management.configuration;

/**
 * A realm that caches what it reads from another realm.
 */
public interface CachingRealmMBean extends ConfigurationMBean {

}

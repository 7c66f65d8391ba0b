package weblogic.management.configuration;

/**
 * A realm that reads users, groups and access lists from database tables.
 */
public interface RDBMSRealmMBean extends BasicRealmMBean {

}

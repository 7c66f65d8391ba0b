package weblogic.management.configuration;

/**
 * A realm that reads users and groups from the UNIX system.
 */
public interface UnixRealmMBean extends BasicRealmMBean {

}

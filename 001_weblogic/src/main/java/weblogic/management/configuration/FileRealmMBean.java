package weblogic.management.configuration;

/**
 * The realm kept in a file on the administration server.
 */
public interface FileRealmMBean extends BasicRealmMBean {

}

package weblogic.management.configuration;

/**
 * A realm that reads users and groups from a Windows domain.
 */
public interface NTRealmMBean extends BasicRealmMBean {

}

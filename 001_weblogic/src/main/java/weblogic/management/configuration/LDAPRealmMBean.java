package weblogic.management.configuration;

/**
 * A realm that reads users and groups from an LDAP directory.
 */
public interface LDAPRealmMBean extends BasicRealmMBean {

}

/*
 * Realm configuration MBean that always reports the LDAP realm implementation class name.
 */
package weblogic.management.mbeans.custom;

import weblogic.management.internal.ConfigurationMBeanImpl;

public class LDAPRealm extends ConfigurationMBeanImpl {
    public LDAPRealm(String name) {
        super(name);
    }

    public String getRealmClassName() {
        return "weblogic.security.ldaprealm.LDAPRealm";
    }
}

package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A realm that reads users and groups from a Windows domain.
 */
public interface NTRealmMBean extends BasicRealmMBean {

  void setPrimaryDomain(String value) throws InvalidAttributeValueException;

}

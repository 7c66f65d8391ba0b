package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A realm that reads users and groups from the UNIX system.
 */
public interface UnixRealmMBean extends BasicRealmMBean {

  void setAuthProgram(String value) throws InvalidAttributeValueException;

}

package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A machine that runs servers of the domain.
 */
public interface MachineMBean extends ConfigurationMBean {

  String[] getAddresses();

  void setAddresses(String[] value) throws InvalidAttributeValueException;

  int getStartdPort();

}

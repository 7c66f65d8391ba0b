package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A filter that selects which log messages of a server reach the domain log.
 */
public interface DomainLogFilterMBean extends ConfigurationMBean {

  int getSeverityLevel();

  java.lang.String[] getSubsystemNames();

  java.lang.String[] getUserIds();

  void setSeverityLevel(int severityLevel) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setSubsystemNames(java.lang.String[] subsystemNames) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setUserIds(java.lang.String[] userIds) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

}

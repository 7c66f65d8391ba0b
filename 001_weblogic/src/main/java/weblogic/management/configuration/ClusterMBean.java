package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A cluster of servers, targeted as one.
 */
public interface ClusterMBean extends TargetMBean {

  void setDefaultLoadAlgorithm(String value) throws InvalidAttributeValueException;

  void setMulticastAddress(String value) throws InvalidAttributeValueException;

  void setMulticastTTL(int value) throws InvalidAttributeValueException;

  void setServiceAgeThresholdSeconds(int value) throws InvalidAttributeValueException, weblogic.management.DistributedManagementException;

}

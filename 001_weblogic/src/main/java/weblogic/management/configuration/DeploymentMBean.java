package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;

/**
 * A configuration MBean that is deployed on targets (servers or clusters).
 */
public interface DeploymentMBean extends ConfigurationMBean {

  boolean addTarget(TargetMBean target) throws javax.management.InvalidAttributeValueException, DistributedManagementException;

  TargetMBean[] getTargets();

  boolean removeTarget(TargetMBean target) throws javax.management.InvalidAttributeValueException, DistributedManagementException;

  void setTargets(TargetMBean[] targets) throws javax.management.InvalidAttributeValueException, DistributedManagementException;

}

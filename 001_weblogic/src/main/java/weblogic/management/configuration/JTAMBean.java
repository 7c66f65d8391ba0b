package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Transaction manager settings of the domain.
 */
public interface JTAMBean extends ConfigurationMBean {

  int getAbandonTimeoutSeconds();

  int getBeforeCompletionIterationLimit();

  boolean getForgetHeuristics();

  int getMaxTransactions();

  int getMaxUniqueNameStatistics();

  int getTimeoutSeconds();

  void setAbandonTimeoutSeconds(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setBeforeCompletionIterationLimit(final int limit) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setForgetHeuristics(final boolean value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setMaxTransactions(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setMaxUniqueNameStatistics(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setTimeoutSeconds(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

}

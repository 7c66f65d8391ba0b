/*
 * Declares the configuration of a transactional JDBC data source: a two-phase-commit switch, its
 * JNDI name and the pool it draws from, each readable and settable.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface JDBCTxDataSourceMBean extends DeploymentMBean {

	boolean getEnableTwoPhaseCommit();
	String getJNDIName();
	String getPoolName();
	void setEnableTwoPhaseCommit(boolean enableTwoPhaseCommit) throws InvalidAttributeValueException;
	void setJNDIName(String jndiName) throws InvalidAttributeValueException;
	void setPoolName(String poolName) throws InvalidAttributeValueException;
}

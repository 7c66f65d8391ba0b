/*
 * Declares the configuration attributes of a JDBC multi-pool deployment: an ACL name, the list of
 * member connection pools, and high-availability and load-balance switches, each with a getter and
 * a setter.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface JDBCMultiPoolMBean extends DeploymentMBean {

	String getACLName();
	JDBCConnectionPoolMBean[] getPoolList();
	boolean isHighAvail();
	boolean isLoadBalance();
	void setACLName(String aclName) throws InvalidAttributeValueException;
	void setHighAvail(boolean highAvail) throws InvalidAttributeValueException;
	void setLoadBalance(boolean loadBalance) throws InvalidAttributeValueException;
	void setPoolList(JDBCConnectionPoolMBean[] poolList) throws InvalidAttributeValueException;
}

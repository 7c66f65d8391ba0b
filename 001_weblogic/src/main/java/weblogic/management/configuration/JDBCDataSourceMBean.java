package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Deployable data source configuration with two string attributes, a JNDI name and a pool name.
 * Each setter may reject a value with InvalidAttributeValueException.
 */
public interface JDBCDataSourceMBean
  extends DeploymentMBean {

  /**
   * Get the JNDI name of the JDBCDataSource.
   * @return the JNDI name for this JDBCDataSource.
   */
  public String getJNDIName();


  /**
   * Get the pool name of the JDBCDataSource.
   * @return the pool name for this JDBCDataSource.
   */
  public String getPoolName();



  /**
   * Set the JNDI name for this JDBCDataSource.
   * @param JNDIName The JNDI name.
   */
  public void setJNDIName(String JNDIName)
    throws InvalidAttributeValueException;

  /**
   * Set the pool name for this JDBCDataSource.
   * @param name The pool name.
   */
  public void setPoolName(String name)
    throws InvalidAttributeValueException;

}

package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMS store in tables of a database, through a connection pool.
 */
public interface JMSJDBCStoreMBean extends JMSStoreMBean {

  JDBCConnectionPoolMBean getConnectionPool();

  void setConnectionPool(JDBCConnectionPoolMBean value) throws InvalidAttributeValueException;

  String getPrefixName();

  void setPrefixName(String value) throws InvalidAttributeValueException;
}

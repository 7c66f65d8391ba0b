package weblogic.management.configuration;

/**
 * A JMS store in tables of a database, through a connection pool.
 */
public interface JMSJDBCStoreMBean extends JMSStoreMBean {

}

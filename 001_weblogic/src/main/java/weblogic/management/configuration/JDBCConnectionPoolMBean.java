package weblogic.management.configuration;

/**
 * Configuration of a JDBC connection pool: the attributes that the JMS code reads.
 */
public interface JDBCConnectionPoolMBean {
   String getName();
}

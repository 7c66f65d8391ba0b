package weblogic.management.runtime;

/**
 * The running state of a JDBC connection pool.
 */
public interface JDBCConnectionPoolRuntimeMBean extends RuntimeMBean {
}

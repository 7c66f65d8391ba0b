package weblogic.jdbc.t3;

/**
 * The columns of a result set of the t3 driver.
 */
public class ResultSetMetaData extends weblogic.jdbcbase.t3.ResultSetMetaData {
}

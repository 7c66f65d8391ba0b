package weblogic.jdbc.oci;

import java.sql.SQLException;

/**
 * <code>ResultSetMetaData</code> implements the JDBC 2.0 
 * <code>ResultSetMetaData</code> interface for OCI Oracle Weblogic Server.
 * Provides information about the type and properties of the columns in
 * a ResultSet.
 */ 

public class ResultSetMetaData extends weblogic.jdbcbase.oci.ResultSetMetaData 
{

  /**
   * An unimplemented JDBC 2.0 method.
   */

  public java.lang.String getColumnClassName(int column) throws SQLException
  {
    // Always throws, so callers cannot learn a column's Java class name here; use getObject
    // results instead.
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

}

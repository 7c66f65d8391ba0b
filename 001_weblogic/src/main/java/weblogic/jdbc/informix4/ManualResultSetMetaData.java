package weblogic.jdbc.informix4;

import java.sql.SQLException;

import weblogic.jdbcbase.informix4.ManualColumnEntry;

/**
 * This class contains the implementation of the ResultSetMetaData used by
 * the fake ResultSet built when DatabaseMetaData is called.
 *
 */
public class ManualResultSetMetaData extends weblogic.jdbcbase.informix4.ManualResultSetMetaData implements java.sql.ResultSetMetaData
{
  public ManualResultSetMetaData(ManualColumnEntry[] ars)
  {
    super(ars);
  }

	/**
	 * Always throws, so the Java class of a column cannot be learned from this metadata.
	 */
	public java.lang.String getColumnClassName(int column)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


} // class ManualResultSetMetaData

package weblogic.jdbc.informix4;

import java.io.IOException;
import java.sql.SQLException;

import weblogic.jdbcbase.informix4.IResultSetMetaData;
import weblogic.jdbcbase.informix4.SimpleInputStream;

/**
 * Database dependent ResultSetMetaData class, for JDBC 2.0
 * 
 */
public class ResultSetMetaData extends weblogic.jdbcbase.informix4.ResultSetMetaData
	implements IResultSetMetaData
{

  /* =====================================
   * Constructors
   * ===================================== */
  
  /**
   * Constructor for result set meta data, read from the given stream.
   * @param in    input stream on which the metadata has arrived
   * @param rsidx index of this result set into a cursor
   * @param enc   the character encoding
   */
  ResultSetMetaData (SimpleInputStream in, int rsidx, String enc) throws IOException,
          SQLException {
    // Package-private, so instances come through Statement.makeResultSetMetaData, which turns the
    // IOException into a SQLException.
    super(in, rsidx, enc);
  }
  
  /* =====================================
   * Public Methods
   * ===================================== */

  /**
   * JDBC 2.0 Returns the fully-qualified name of the Java class whose 
   * instances are manufactured if the method 
   * ResultSet.getObject is called to retrieve a value from the 
   * column.  ResultSet.getObject may return a subclass of the 
   * class returned by this method.
   *
   * @param column - the first column is 1, the second is 2...
   */
  public String getColumnClassName(int column) throws SQLException {
    // Throws for every column, out-of-range indexes included, rather than returning null.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }
}

/*
 * Creates statement objects tied to this connection and its OCI handle, leaving connection setup
 * to the base class. Each factory calls private_connection on the new statement before use, and
 * the prepare methods run the SQL through nativeSQL before parsing it. prepareCall parses under
 * the ociconn lock with the minimum bind size raised to 33000, then restores the old size in a
 * finally block even if parsing throws. getMetaData creates one DatabaseMetaData lazily and
 * repeats private_setup on every call.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

public class Connection extends weblogic.jdbcbase.oci.Connection
{

  public Connection(Properties props) throws SQLException {
    super(props);
  }

  public java.sql.Statement createStatement()
    throws SQLException {

    Statement ret = new Statement();
    // private_connection must run first so the statement has its connection and OCI handle before
    // any other call.
    ret.private_connection(this, super.ociconn);
    return ret;
  }

  public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    // The metadata object is cached in super.meta and reused by later calls.
    if (super.meta == null)
      super.meta = new DatabaseMetaData();

    ((weblogic.jdbcbase.oci.DatabaseMetaData)super.meta).private_setup(this);
    return super.meta;
  }

  public Map getTypeMap()
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public java.sql.CallableStatement prepareCall(String orasql)
    throws SQLException {

    CallableStatement ret = new CallableStatement();
    ret.private_connection(this, super.ociconn);
    orasql = nativeSQL(orasql);
    // Holding the lock stops another thread from parsing with the raised size or changing it
    // mid-parse.
    synchronized (ociconn) {
      // temporarily force a large minimum bind size while parsing
      int oldminsize = ociconn.setMinBindSize(33000);
      try {
        ret.private_parse(orasql);
      } finally {
        // put everything back the way we found it.
        ociconn.setMinBindSize(oldminsize);
      }
    }
    return ret;
  }

  public java.sql.CallableStatement prepareCall(String orasql, int resultSetType, int resultSetConcurrency)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public java.sql.PreparedStatement prepareStatement(String orasql)
    throws SQLException {

    PreparedStatement ret = new PreparedStatement();
    ret.private_connection(this, super.ociconn);
    orasql = nativeSQL(orasql);
    // Unlike prepareCall, this parse uses the current minimum bind size and takes no lock here.
    ret.private_parse(orasql);
    return ret;
  }

  public java.sql.PreparedStatement prepareStatement(String orasql, int resultSetType, int resultSetConcurrency)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public void setTypeMap(Map map)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public void waitOnResources(boolean b) {
    super.waitOnResources(b);
  }
}

/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import weblogic.db.oci.OciConnection;
import weblogic.jdbcbase.StandInConnection;

/**
 * A connection of the OCI driver: a session with the database. Large
 * objects handed out on it are kept until it closes. The test database is
 * reached as the stand-in's default URL (system property
 * weblogic.jdbc.standin.url).
 */
public abstract class Connection extends StandInConnection implements java.sql.Connection {

  protected OciConnection ociconn;
  protected java.sql.DatabaseMetaData meta = null;
  public int selPieceLength;
  public int insPieceLength;
  protected Properties props;
  private final Vector lobs = new Vector();
  private boolean waitOnResources = false;

  public Connection(Properties props) throws SQLException {
    this.props = props;
    standInConnect(null, null, null, props);
    ociconn = new OciConnection(standInConn(), props.getProperty("weblogic.codeset", "UTF8"));
    selPieceLength = Integer.parseInt(props.getProperty("weblogic.oci.selectBlobChunkSize", "0"));
    insPieceLength = Integer.parseInt(props.getProperty("weblogic.oci.insertBlobChunkSize", "0"));
  }

  public void addLob(Object lob) {
    lobs.addElement(lob);
  }

  public int getLobCount() {
    return lobs.size();
  }

  /**
   * Whether calls wait for busy resources instead of failing at once.
   */
  public void waitOnResources(boolean b) {
    waitOnResources = b;
  }

  public boolean getWaitOnResources() {
    return waitOnResources;
  }

  public void close() throws SQLException {
    lobs.removeAllElements();
    super.close();
  }
}

package weblogic.jdbc.common.internal;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A data source of the server, bound in its naming tree and called remotely
 * through RmiDataSource_WLStub, whose connections come from a server driver
 * over a connection pool. A transactional one (over a pool whose driver is not
 * XA) takes the JTS driver, so that in a transaction they are the one
 * connection of the pool bound to it; enableTwoPhaseCommit lets that
 * connection take part in a two-phase commit. One over an XA pool hands on to
 * the JTA data source of the pool. A plain one takes the pool driver.
 */
public class RmiDataSource implements RemoteDataSource {
  private final java.sql.Driver driver;
  private final String url;
  private final Properties props = new Properties();
  private PrintWriter logWriter;
  private int loginTimeout;
  private javax.sql.DataSource ds;

  public RmiDataSource(javax.sql.DataSource ds) {
    this(null, null);
    this.ds = ds;
  }

  public RmiDataSource(String poolName, boolean enableTwoPhaseCommit) {
    this(new weblogic.jdbc.jts.Driver(), "jdbc:weblogic:jts:" + poolName);
    props.put("enableTwoPhaseCommit", String.valueOf(enableTwoPhaseCommit));
  }

  public RmiDataSource(java.sql.Driver driver, String url) {
    this.driver = driver;
    this.url = url;
  }

  public java.sql.Connection getConnection() throws SQLException {
    return ds != null ? ds.getConnection() : driver.connect(url, props);
  }

  public java.sql.Connection getConnection(String user, String password) throws SQLException {
    return getConnection();
  }

  public PrintWriter getLogWriter() throws SQLException {
    return logWriter;
  }

  public void setLogWriter(PrintWriter out) throws SQLException {
    logWriter = out;
  }

  public int getLoginTimeout() throws SQLException {
    return loginTimeout;
  }

  public void setLoginTimeout(int seconds) throws SQLException {
    loginTimeout = seconds;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}

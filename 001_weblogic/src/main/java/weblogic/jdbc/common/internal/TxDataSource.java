package weblogic.jdbc.common.internal;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A transactional data source over a connection pool whose driver is not XA:
 * its connections come from the JTS driver, so that in a transaction they are
 * the one connection of the pool bound to it; enableTwoPhaseCommit lets that
 * connection take part in a two-phase commit.
 */
public class TxDataSource implements javax.sql.DataSource {
  private final String poolName;
  private final Properties props = new Properties();
  private PrintWriter logWriter;
  private int loginTimeout;

  public TxDataSource(String poolName, boolean enableTwoPhaseCommit) {
    this.poolName = poolName;
    props.put("enableTwoPhaseCommit", String.valueOf(enableTwoPhaseCommit));
  }

  public java.sql.Connection getConnection() throws SQLException {
    return new weblogic.jdbc.jts.Driver().connect("jdbc:weblogic:jts:" + poolName, props);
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

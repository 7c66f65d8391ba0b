package weblogic.jdbc.jta;

import java.sql.SQLException;

/**
 * Physical XA connections made straight from the database driver's XA data
 * source; one given back is closed.
 */
public class XADataSourceSource implements XAConnectionSource {

  private final javax.sql.XADataSource xads;
  private final String user;
  private final String password;

  public XADataSourceSource(javax.sql.XADataSource xads, String user, String password) {
    this.xads = xads;
    this.user = user;
    this.password = password;
  }

  public XAConnection reserve(DataSource ds, java.sql.Connection owner) throws SQLException {
    final XAConnection x = new XAConnection(user == null ? xads.getXAConnection() : xads.getXAConnection(user, password));
    x.reserved(ds, new Runnable() {
      public void run() {
        try {
          x.close();
        } catch (SQLException e) {
        }
      }
    }, owner);
    return x;
  }
}

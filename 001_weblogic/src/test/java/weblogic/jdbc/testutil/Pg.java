package weblogic.jdbc.testutil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.XAConnection;

import org.postgresql.xa.PGXADataSource;

/**
 * The test database: PostgreSQL on loopback, settings from system properties
 * pg.host, pg.port, pg.db, pg.user, pg.password (default: 127.0.0.1:5432,
 * weblogic/weblogic/weblogic).
 */
public final class Pg {

  public static final String HOST = System.getProperty("pg.host", "127.0.0.1");
  public static final String PORT = System.getProperty("pg.port", "5432");
  public static final String DB = System.getProperty("pg.db", "weblogic");
  public static final String USER = System.getProperty("pg.user", "weblogic");
  public static final String PASSWORD = System.getProperty("pg.password", "weblogic");
  public static final String URL = "jdbc:postgresql://" + HOST + ":" + PORT + "/" + DB;

  public static Connection connect() throws SQLException {
    return DriverManager.getConnection(URL, USER, PASSWORD);
  }

  public static XAConnection xaConnect() throws SQLException {
    PGXADataSource ds = new PGXADataSource();
    ds.setUrl(URL);
    ds.setUser(USER);
    ds.setPassword(PASSWORD);
    return ds.getXAConnection();
  }

  public static void exec(String sql) throws SQLException {
    Connection c = connect();
    try {
      Statement s = c.createStatement();
      s.execute(sql);
      s.close();
    } finally {
      c.close();
    }
  }

  /**
   * The number of rows of the table whose column note has the value.
   */
  public static int count(String table, String note) throws SQLException {
    Connection c = connect();
    try {
      java.sql.PreparedStatement ps = c.prepareStatement("select count(*) from " + table + " where note = ?");
      ps.setString(1, note);
      ResultSet rs = ps.executeQuery();
      rs.next();
      return rs.getInt(1);
    } finally {
      c.close();
    }
  }

  public static String unique(String prefix) {
    return prefix + "-" + System.nanoTime();
  }
}

package weblogic.jdbc.informix4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

import weblogic.jdbc.testutil.Pg;

/**
 * The Informix driver's classes over the stand-in base that hands the SQL on
 * to PostgreSQL.
 */
public class DriverTest {

  private static final String URL = "jdbc:weblogic:informix4:" + Pg.DB + "@" + Pg.HOST + ":" + Pg.PORT;

  private static Properties props() {
    Properties p = new Properties();
    p.put("user", Pg.USER);
    p.put("password", Pg.PASSWORD);
    return p;
  }

  /**
   * A connection as connect makes it once the licence check has passed.
   */
  private static Connection connect() throws Exception {
    return new Driver().newConnection(new weblogic.jdbcbase.informix4.ConnectionInfo(URL, "jdbc:weblogic:informix4", props()));
  }

  @Test
  public void statementsAndMetadataRunThroughTheDriver() throws Exception {
    Connection c = connect();
    assertTrue(c instanceof weblogic.jdbc.informix4.Connection);
    ResultSet rs = c.createStatement().executeQuery("select 40 + 2, 'x'");
    assertTrue(rs instanceof weblogic.jdbc.informix4.ResultSet);
    assertTrue(rs.next());
    assertEquals(42, rs.getInt(1));
    assertEquals(2, rs.getMetaData().getColumnCount());
    PreparedStatement ps = c.prepareStatement("select ? || '-' || 'it''s?', {d '2000-12-13'}");
    ps.setString(1, "a");
    rs = ps.executeQuery();
    rs.next();
    assertEquals("a-it's?", rs.getString(1));
    assertEquals(java.sql.Date.valueOf("2000-12-13"), rs.getDate(2));
    // the request header of a prepared statement with one parameter is its count
    byte[] req = ((weblogic.jdbcbase.informix4.Statement)ps).getLastRequest();
    assertEquals(2, req.length);
    assertEquals(1, req[1]);
    PreparedStatement none = c.prepareStatement("select 1");
    none.executeQuery();
    req = ((weblogic.jdbcbase.informix4.Statement)none).getLastRequest();
    assertEquals(weblogic.jdbcbase.informix4.Statement.InformixPreparedStatement, req[0]);
    ResultSet types = c.getMetaData().getTableTypes();
    assertTrue(types instanceof ManualResultSet);
    boolean table = false;
    while (types.next()) table |= "TABLE".equals(types.getString("TABLE_TYPE"));
    assertTrue(table);
    none.close();
    assertTrue(none.isClosed());
    c.close();
    assertTrue(c.isClosed());
  }

  @Test
  public void jdbc2MethodsAreRefusedAsTheDriverHasIt() throws Exception {
    Connection c = connect();
    try {
      c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      fail();
    } catch (SQLException expected) {
      assertEquals("This JDBC 2.0 method is not implemented", expected.getMessage());
    }
    c.close();
  }

  @Test
  public void connectChecksTheLicenceAndRefusesOtherUrls() throws Exception {
    Class.forName("weblogic.jdbc.informix4.Driver");
    try {
      DriverManager.getConnection(URL, props());
      fail("no licence file, no connection outside the server");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage().contains("License Exception"));
    }
    Driver d = new Driver();
    assertTrue(d.acceptsURL("jdbc:weblogic:informix4:db@host:1526"));
    assertFalse(d.acceptsURL("jdbc:weblogic:oracle"));
    assertFalse(d.acceptsURL("jdbc:odbc"));
    assertNull(d.connect("jdbc:postgresql://x/y", new Properties()));
  }

  @Test
  public void mainPrintsTheVersion() {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      Driver.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    assertEquals(version.driver_version, out.toString().trim());
  }
}

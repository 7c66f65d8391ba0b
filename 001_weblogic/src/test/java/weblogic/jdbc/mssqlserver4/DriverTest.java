package weblogic.jdbc.mssqlserver4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Properties;

import org.junit.Test;

import weblogic.jdbc.testutil.Pg;

/**
 * The SQL Server driver's classes over the stand-in base that hands the SQL
 * on to PostgreSQL.
 */
public class DriverTest {

  private static final String URL = "jdbc:weblogic:mssqlserver4:" + Pg.DB + "@" + Pg.HOST + ":" + Pg.PORT;

  private static Properties props() {
    Properties p = new Properties();
    p.put("user", Pg.USER);
    p.put("password", Pg.PASSWORD);
    p.put("packetsize", "8192");
    return p;
  }

  /**
   * A connection as connect makes it once the licence check has passed.
   */
  private static Connection connect() throws Exception {
    Class.forName("weblogic.jdbc.mssqlserver4.Driver");
    return new Driver().newConnection(new weblogic.jdbcbase.mssqlserver4.ConnectionInfo(URL, "jdbc:weblogic:mssqlserver4", props()));
  }

  @Test
  public void microsoftConnectionRunsStatementsCallsAndMetadata() throws Exception {
    Connection c = connect();
    assertTrue(c instanceof MicrosoftConnection);
    assertEquals(8192, ((MicrosoftConnection)c).getPacketSize());
    ResultSet rs = c.createStatement().executeQuery("select cast(12.5 as float8)");
    assertTrue(rs instanceof TdsResultSet);
    rs.next();
    assertEquals(new java.math.BigDecimal("12.5"), rs.getBigDecimal(1));
    CallableStatement cs = c.prepareCall("{? = call upper(?)}");
    assertTrue(cs instanceof TdsCallableStatement);
    cs.registerOutParameter(1, Types.VARCHAR);
    cs.setString(2, "abc");
    cs.execute();
    assertEquals("ABC", cs.getString(1));
    assertTrue(((TdsCallableStatement)cs).getNeedsResult());
    c.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
    assertEquals(Connection.TRANSACTION_SERIALIZABLE, c.getTransactionIsolation());

    Pg.exec("create table if not exists ms_keyed (k int primary key, v varchar(10))");
    MicrosoftDatabaseMetaData md = (MicrosoftDatabaseMetaData)c.getMetaData();
    ResultSet best = md.getBestRowIdentifier(null, null, "ms_keyed", java.sql.DatabaseMetaData.bestRowSession, true);
    assertTrue(best.next());
    assertEquals("k", best.getString("column_name"));
    assertFalse(best.next());
    ResultSet ix = md.getIndexInfo(null, null, "ms_keyed", true, false);
    assertTrue(ix.next());
    assertEquals("k", ix.getString("column_name"));
    // a key's columns come in the key's order, counted from 1
    Pg.exec("create table if not exists ms_keyed2 (a int, b int, primary key (b, a))");
    ix = md.getIndexInfo(null, null, "ms_keyed2", true, false);
    assertTrue(ix.next());
    assertEquals("b", ix.getString("column_name"));
    assertEquals(1, ix.getInt("ordinal_position"));
    assertTrue(md.getDefaultCharset().length() > 0);
    c.close();
  }

  @Test
  public void connectChecksTheLicenceAndRefusesOtherUrls() throws Exception {
    Class.forName("weblogic.jdbc.mssqlserver4.Driver");
    try {
      DriverManager.getConnection(URL, props());
      org.junit.Assert.fail("no licence file, no connection outside the server");
    } catch (java.sql.SQLException expected) {
      assertTrue(expected.getMessage().contains("License Exception"));
    }
    Driver d = new Driver();
    assertFalse(d.acceptsURL("jdbc:weblogic:informix4:x@y:1"));
    assertEquals(null, d.connect("jdbc:weblogic:oracle", new Properties()));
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

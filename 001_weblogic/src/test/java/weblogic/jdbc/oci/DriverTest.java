package weblogic.jdbc.oci;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.junit.Test;

import weblogic.jdbc.testutil.Pg;

/**
 * The OCI driver's classes over the stand-in cursor layer that hands the
 * SQL on to PostgreSQL (the stand-in's default URL points at it).
 */
public class DriverTest {

  private static Properties props() {
    System.setProperty("weblogic.jdbc.standin.url", Pg.URL);
    Properties p = new Properties();
    p.put("user", Pg.USER);
    p.put("password", Pg.PASSWORD);
    return p;
  }

  /**
   * A connection as connect makes it once the licence check has passed (the
   * server part of the URL becomes the property server).
   */
  private static Connection connect(boolean xa, String server) throws Exception {
    Properties p = props();
    if (server != null) p.put("server", server);
    return (Connection)(xa ? new XADriver().allocateConnection(p) : new Driver().allocateConnection(p));
  }

  @Test
  public void cursorsRunQueriesBindsCallsAndLobs() throws Exception {
    Connection c = connect(false, "DEMO");
    assertTrue(c instanceof weblogic.jdbc.oci.Connection);
    ResultSet rs = c.createStatement().executeQuery(
      "select timestamp '2000-12-13 22:49:54.5', decode('00ff', 'hex'), 'long text'");
    assertTrue(rs.next());
    // a date-time comes back as a Timestamp without fractions, as the driver has it
    assertEquals(java.sql.Timestamp.valueOf("2000-12-13 22:49:54"), rs.getObject(1));
    assertArrayEquals(new byte[] { 0, (byte)0xff }, rs.getBlob(2).getBytes(1, 2));
    assertEquals("long text", new BufferedReader(rs.getCharacterStream(3)).readLine());
    assertEquals(3, rs.getMetaData().getColumnCount());
    assertEquals(false, rs.next());

    PreparedStatement ps = c.prepareStatement("select coalesce(?, 'none') || {fn concat('-', ?)}");
    ps.setNull(1, Types.VARCHAR);
    ps.setString(2, "x");
    rs = ps.executeQuery();
    rs.next();
    assertEquals("none-x", rs.getString(1));
    ps = c.prepareStatement("select encode(?, 'hex')");
    ps.setObject(1, new byte[] { 1, (byte)0xab }, Types.VARBINARY);
    rs = ps.executeQuery();
    rs.next();
    assertEquals("01ab", rs.getString(1));

    CallableStatement cs = c.prepareCall("{? = call upper(?)}");
    cs.registerOutParameter(1, Types.VARCHAR);
    cs.setString(2, "abc");
    cs.execute();
    assertEquals("ABC", cs.getString(1));
    assertEquals(false, cs.wasNull());
    c.close();
  }

  @Test
  public void characterStreamsAreReadWholeWhateverTheReaderReturnsPerCall() throws Exception {
    Connection c = connect(false, null);
    PreparedStatement ps = c.prepareStatement("select ? || '.'");
    ps.setCharacterStream(1, new java.io.FilterReader(new java.io.StringReader("abc")) {
      public int read(char[] b, int off, int len) throws java.io.IOException {
        return super.read(b, off, Math.min(len, 1));
      }
    }, 3);
    ResultSet rs = ps.executeQuery();
    rs.next();
    assertEquals("abc.", rs.getString(1));
    ps.setCharacterStream(1, new java.io.StringReader(""), 0);
    rs = ps.executeQuery();
    rs.next();
    assertEquals(".", rs.getString(1));
    c.close();
  }

  @Test
  public void aCharacterLobReadsAsItsText() throws Exception {
    weblogic.db.oci.OciValue v = new weblogic.db.oci.OciValue(new javax.sql.rowset.serial.SerialClob("lob text".toCharArray()));
    assertEquals("lob text", v.toString());
    assertEquals("lob text", new BufferedReader(new weblogic.db.oci.OciReader(null, 0, null, 1, v)).readLine());
  }

  @Test
  public void valuesAreReadOnlyOnARow() throws Exception {
    Connection c = connect(false, null);
    ResultSet rs = c.createStatement().executeQuery("select 1");
    try {
      rs.getInt(1);
      fail();
    } catch (SQLException expected) {
    }
    rs.next();
    try {
      rs.getInt(2);
      fail();
    } catch (SQLException expected) {
    }
    c.close();
  }

  @Test
  public void connectChecksTheLicenceAndEachDriverTakesItsOwnUrl() throws Exception {
    Class.forName("weblogic.jdbc.oci.Driver");
    try {
      DriverManager.getConnection("jdbc:weblogic:oracle:DEMO", props());
      fail("no licence file, no connection outside the server");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage().contains("License Exception"));
    }
    assertTrue(new XADriver().acceptsURL("jdbc:weblogic:xa:oracle:DEMO"));
    assertNull(new Driver().connect("jdbc:weblogic:xa:oracle:DEMO", new Properties()));
    Connection c = connect(true, "DEMO");
    assertTrue(c instanceof weblogic.jdbc.oci.Connection);
    c.close();
  }

  private static String main(boolean xa, String[] args) {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      if (xa) XADriver.main(args); else Driver.main(args);
    } finally {
      System.setOut(old);
    }
    return out.toString().trim();
  }

  @Test
  public void mainsPrintTheVersions() {
    assertEquals(version.driver_version, main(false, new String[0]));
    assertEquals(version.driver_version, main(true, new String[0]));
    assertEquals("37", main(false, new String[] { "-native_version" }));
  }
}

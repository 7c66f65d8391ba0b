package weblogic.jdbc.rmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import weblogic.jdbc.rmi.internal.BlobImpl;
import weblogic.jdbc.rmi.internal.ConnectionImpl;
import weblogic.jdbc.testutil.Pg;

/**
 * The client's serial connection over the server-side connection wrapper
 * (called here in the same process, as the remote references would call
 * them): statements, result sets and metadata reach the database, and a
 * blob of the server is read in blocks through its smart stub.
 */
public class SerialConnectionTest {

  @Test
  public void serialCallsReachTheServerSideConnection() throws Exception {
    java.sql.Connection db = Pg.connect();
    SerialConnection c = new SerialConnection(new ConnectionImpl(db, false, 4));
    ResultSet rs = c.createStatement().executeQuery("select 6 * 7, decode('000102030405060708', 'hex')");
    assertTrue(rs instanceof SerialResultSet);
    assertTrue(rs.next());
    assertEquals(42, rs.getInt(1));
    PreparedStatement ps = c.prepareStatement("select ? || '!'");
    assertTrue(ps instanceof SerialPreparedStatement);
    ps.setString(1, "hi");
    ResultSet prs = ps.executeQuery();
    prs.next();
    assertEquals("hi!", prs.getString(1));
    assertTrue(c.getMetaData() instanceof SerialDatabaseMetaData);
    assertEquals("PostgreSQL", c.getMetaData().getDatabaseProductName());

    BlobImpl blob = new BlobImpl(new javax.sql.rowset.serial.SerialBlob(rs.getBytes(2)), false, 4);
    java.sql.Blob client = (java.sql.Blob)blob.getSmartStub(blob);
    InputStream in = client.getBinaryStream();
    byte[] all = new byte[9];
    int n = 0, r;
    while ((r = in.read(all, n, all.length - n)) > 0) n += r;
    assertEquals(9, n);
    assertEquals(-1, in.read());
    assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, all);
    c.close();
    assertTrue(db.isClosed());
  }
}

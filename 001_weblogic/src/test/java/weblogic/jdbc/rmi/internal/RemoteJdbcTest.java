package weblogic.jdbc.rmi.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import weblogic.jdbc.rmi.SerialConnection;
import weblogic.jdbc.rmi.SerialResultSet;
import weblogic.jdbc.testutil.Pg;
import weblogic.rmi.internal.OIDManager;

/**
 * The client's serial connection over the stub of a server-side connection:
 * each call goes through the stubs and skeletons of the connection, its
 * statements and result sets to the database; a blob is read in blocks.
 */
public class RemoteJdbcTest {

  @Test
  public void serialConnectionReachesTheDatabaseThroughStubsAndSkeletons() throws Exception {
    java.sql.Connection db = Pg.connect();
    Object stub = OIDManager.getOIDManager().getServerReference(new ConnectionImpl(db, false, 4)).getStub();
    assertTrue(stub instanceof ConnectionImpl_WLStub);
    SerialConnection c = new SerialConnection((Connection)stub);
    ResultSet rs = c.createStatement().executeQuery("select 6 * 7");
    assertTrue(rs instanceof SerialResultSet);
    assertTrue(rs.next());
    assertEquals(42, rs.getInt(1));
    PreparedStatement ps = c.prepareStatement("select ? || '!'");
    ps.setString(1, "hi");
    ResultSet prs = ps.executeQuery();
    prs.next();
    assertEquals("hi!", prs.getString(1));
    assertEquals("PostgreSQL", c.getMetaData().getDatabaseProductName());

    Object blob = OIDManager.getOIDManager().getServerReference(
      new BlobImpl(new javax.sql.rowset.serial.SerialBlob(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }), false, 4)).getStub();
    assertTrue(blob instanceof BlobImpl_WLStub);
    java.sql.Blob client = new BlobStub((Blob)blob, false);
    InputStream in = client.getBinaryStream();
    byte[] all = new byte[9];
    int n = 0, r;
    while ((r = in.read(all, n, all.length - n)) > 0) n += r;
    assertEquals(-1, in.read());
    assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, all);
    assertEquals(9, client.length());

    Object clob = OIDManager.getOIDManager().getServerReference(
      new ClobImpl(new javax.sql.rowset.serial.SerialClob("clob text".toCharArray()), false, 4)).getStub();
    assertTrue(clob instanceof ClobImpl_WLStub);
    Clob rc = (Clob)clob;
    assertEquals(9, rc.length());
    assertEquals("text", rc.getSubString(6, 4));
    int id = rc.registerStream(ClobImpl.CHARACTER_STREAM);
    weblogic.jdbc.common.internal.ReaderBlockGetter rbg = rc.getReaderBlockGetter();
    StringBuffer sb = new StringBuffer();
    for (char[] b; (b = rbg.getBlock(id)) != null; ) sb.append(b);
    assertEquals("clob text", sb.toString());
    c.close();
    assertTrue(db.isClosed());
  }

  /** A stream that breaks after its first block fails the client's read: it does not end it early. */
  @Test
  public void aStreamThatBreaksMidwayFailsTheRead() throws Exception {
    Object blob = OIDManager.getOIDManager().getServerReference(new BlobImpl(new javax.sql.rowset.serial.SerialBlob(new byte[4]) {
      public InputStream getBinaryStream() {
        return new java.io.FilterInputStream(new java.io.ByteArrayInputStream(new byte[] { 1, 2, 3, 4 })) {
          public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n < 0) throw new IOException("broken");
            return n;
          }
        };
      }
    }, false, 4)).getStub();
    InputStream in = new BlobStub((Blob)blob, false).getBinaryStream();
    try {
      while (in.read() >= 0) ;
      fail("the broken stream read as ended");
    } catch (IOException expected) {
    }

    Object clob = OIDManager.getOIDManager().getServerReference(new ClobImpl(new javax.sql.rowset.serial.SerialClob(new char[4]) {
      public java.io.Reader getCharacterStream() {
        return new java.io.FilterReader(new java.io.StringReader("clob")) {
          public int read(char[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n < 0) throw new IOException("broken");
            return n;
          }
        };
      }
    }, false, 4)).getStub();
    int id = ((Clob)clob).registerStream(ClobImpl.CHARACTER_STREAM);
    weblogic.jdbc.common.internal.ReaderBlockGetter rbg = ((Clob)clob).getReaderBlockGetter();
    assertEquals("clob", new String(rbg.getBlock(id)));
    try {
      rbg.getBlock(id);
      fail("the broken reader read as ended");
    } catch (java.rmi.RemoteException expected) {
    }
  }
}

package weblogic.jdbc.rmi.internal;

import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.JDBCOutputStreamImpl;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetterImpl;

/**
 * Server-side wrapper around a driver's clob, called remotely. Its streams
 * are read by the client in blocks: the ascii stream (type 1) through the
 * BlockGetter, the character stream (type 2) through the ReaderBlockGetter,
 * under the id that registerStream gives.
 */
public class ClobImpl implements Clob
{
  public static final int ASCII_STREAM = 1;
  public static final int CHARACTER_STREAM = 2;

  private java.sql.Clob clob = null;
  private boolean verbose = false;
  private int chunkSize = 256;
  private BlockGetterImpl bg = null;
  private ReaderBlockGetterImpl rbg = null;

  public ClobImpl(java.sql.Clob clob, boolean verbose, int chunkSize) {
    this.clob = clob;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  public OutputStream getAsciiOutputStream() throws SQLException {
    return new JDBCOutputStreamImpl(clob.setAsciiStream(1), verbose, chunkSize);
  }

  public Writer getCharacterOutputStream() throws SQLException {
    return clob.setCharacterStream(1);
  }

  public synchronized BlockGetter getBlockGetter() throws SQLException {
    if (bg == null) bg = new BlockGetterImpl();
    return bg;
  }

  public synchronized ReaderBlockGetter getReaderBlockGetter() throws SQLException {
    if (rbg == null) rbg = new ReaderBlockGetterImpl();
    return rbg;
  }

  public int registerStream(int type) throws SQLException {
    if (type == ASCII_STREAM) {
      getBlockGetter();
      return bg.register(clob.getAsciiStream(), chunkSize);
    } else if (type == CHARACTER_STREAM) {
      getReaderBlockGetter();
      return rbg.register(clob.getCharacterStream(), chunkSize);
    }
    throw new SQLException("Invalid stream type: " + type);
  }

  public void free() throws java.sql.SQLException { clob.free(); }
  public java.io.InputStream getAsciiStream() throws java.sql.SQLException { return clob.getAsciiStream(); }
  public java.io.Reader getCharacterStream() throws java.sql.SQLException { return clob.getCharacterStream(); }
  public java.io.Reader getCharacterStream(long a0, long a1) throws java.sql.SQLException { return clob.getCharacterStream(a0, a1); }
  public java.lang.String getSubString(long a0, int a1) throws java.sql.SQLException { return clob.getSubString(a0, a1); }
  public long length() throws java.sql.SQLException { return clob.length(); }
  public long position(java.lang.String a0, long a1) throws java.sql.SQLException { return clob.position(a0, a1); }
  public long position(java.sql.Clob a0, long a1) throws java.sql.SQLException { return clob.position(a0, a1); }
  public java.io.OutputStream setAsciiStream(long a0) throws java.sql.SQLException { return clob.setAsciiStream(a0); }
  public java.io.Writer setCharacterStream(long a0) throws java.sql.SQLException { return clob.setCharacterStream(a0); }
  public int setString(long a0, java.lang.String a1, int a2, int a3) throws java.sql.SQLException { return clob.setString(a0, a1, a2, a3); }
  public int setString(long a0, java.lang.String a1) throws java.sql.SQLException { return clob.setString(a0, a1); }
  public void truncate(long a0) throws java.sql.SQLException { clob.truncate(a0); }
}

package weblogic.jdbc.rmi.internal;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;

/**
 * The client's side of a blob of the server (its smart stub): calls go to
 * the remote blob, and its binary stream is read in blocks through the
 * blob's BlockGetter.
 */
public class BlobStub implements java.sql.Blob, java.io.Serializable {

  private final Blob remote;
  private final boolean verbose;

  public BlobStub(Blob remote, boolean verbose) {
    this.remote = remote;
    this.verbose = verbose;
  }

  /**
   * Reads a stream that the server registered with a BlockGetter.
   */
  static class BlockInputStream extends InputStream {
    private final BlockGetter bg;
    private final int id;
    private byte[] block = new byte[0];
    private int pos = 0;
    private boolean done = false;

    BlockInputStream(BlockGetter bg, int id) {
      this.bg = bg;
      this.id = id;
    }

    private boolean fill() throws IOException {
      while (!done && pos >= block.length) {
        byte[] b = bg.getBlock(id);
        if (b == null) done = true; else { block = b; pos = 0; }
      }
      return pos < block.length;
    }

    public int read() throws IOException {
      return fill() ? block[pos++] & 0xff : -1;
    }

    public int read(byte[] b, int off, int len) throws IOException {
      if (len == 0) return 0;
      if (!fill()) return -1;
      int n = Math.min(len, block.length - pos);
      System.arraycopy(block, pos, b, off, n);
      pos += n;
      return n;
    }

    public void close() throws IOException {
      bg.close(id);
    }
  }

  public InputStream getBinaryStream() throws SQLException {
    int id = remote.registerStream(BlobImpl.BINARY_STREAM);
    return new BlockInputStream(remote.getBlockGetter(), id);
  }

  public java.io.OutputStream getBinaryOutputStream() throws SQLException { return remote.getBinaryOutputStream(); }
  public long length() throws SQLException { return remote.length(); }
  public byte[] getBytes(long pos, int length) throws SQLException { return remote.getBytes(pos, length); }
  public long position(byte[] pattern, long start) throws SQLException { return remote.position(pattern, start); }
  public long position(java.sql.Blob pattern, long start) throws SQLException { return remote.position(pattern, start); }
  public int setBytes(long pos, byte[] bytes) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.OutputStream setBinaryStream(long pos) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void truncate(long len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void free() throws SQLException { }
  public InputStream getBinaryStream(long pos, long length) throws SQLException { return new java.io.ByteArrayInputStream(getBytes(pos, (int)length)); }
}

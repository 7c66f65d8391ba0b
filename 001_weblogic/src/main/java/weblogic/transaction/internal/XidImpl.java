package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.Arrays;

import javax.transaction.xa.Xid;

/**
 * The id of a global transaction, and of one resource's branch of it.
 */
public final class XidImpl implements Xid, Serializable {

  static final int FORMAT_ID = 0x574c;   // the server's format id
  private static final long START = System.currentTimeMillis();   // tells this run's ids from an earlier run's
  private static long seq;

  private final int formatId;
  private final byte[] gtrid;
  private final byte[] bqual;

  private XidImpl(int formatId, byte[] gtrid, byte[] bqual) {
    this.formatId = formatId;
    this.gtrid = gtrid;
    this.bqual = bqual;
  }

  /**
   * A new global id, unique in this process and across restarts.
   */
  static synchronized XidImpl create() {
    long n = ++seq;
    byte[] g = new byte[16];
    for (int i = 0; i < 16; i++) g[i] = (byte)((i < 8 ? START : n) >>> (56 - 8 * (i % 8)));
    return new XidImpl(FORMAT_ID, g, new byte[0]);
  }

  public static XidImpl create(Xid xid) {
    if (xid instanceof XidImpl) return (XidImpl)xid;
    return new XidImpl(xid.getFormatId(), xid.getGlobalTransactionId().clone(), xid.getBranchQualifier().clone());
  }

  /**
   * The Xid of this transaction's branch for the named resource.
   */
  public XidImpl newBranch(String resourceName) {
    byte[] b = resourceName.getBytes();
    if (b.length > MAXBQUALSIZE) b = Arrays.copyOf(b, MAXBQUALSIZE);
    return new XidImpl(formatId, gtrid, b);
  }

  /**
   * The global id without a branch.
   */
  public XidImpl getGlobal() {
    return bqual.length == 0 ? this : new XidImpl(formatId, gtrid, new byte[0]);
  }

  /**
   * Whether the Xid is one of the server's, begun by the given coordinator
   * (this server's coordinator is the only one).
   */
  public static boolean belongsToCoordinator(Xid xid, String coordinatorURL) {
    return xid.getFormatId() == FORMAT_ID;
  }

  public int getFormatId() { return formatId; }
  public byte[] getGlobalTransactionId() { return gtrid.clone(); }
  public byte[] getBranchQualifier() { return bqual.clone(); }

  /**
   * Xids are equal when they name the same global transaction: a branch's
   * Xid finds what is kept under the transaction's Xid.
   */
  public boolean equals(Object o) {
    if (!(o instanceof Xid)) return false;
    Xid x = (Xid)o;
    return x.getFormatId() == formatId && Arrays.equals(x.getGlobalTransactionId(), gtrid);
  }

  public int hashCode() {
    return Arrays.hashCode(gtrid);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    hex(sb, gtrid);
    if (bqual.length > 0) {
      sb.append(':');
      hex(sb, bqual);
    }
    return sb.toString();
  }

  private static void hex(StringBuffer sb, byte[] b) {
    for (int i = 0; i < b.length; i++) {
      sb.append(Character.forDigit((b[i] >> 4) & 15, 16)).append(Character.forDigit(b[i] & 15, 16));
    }
  }
}

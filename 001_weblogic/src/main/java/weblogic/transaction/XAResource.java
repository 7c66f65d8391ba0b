package weblogic.transaction;

/**
 * An XA resource that tells which flag it wants when it is delisted.
 */
public interface XAResource extends javax.transaction.xa.XAResource {

  public int getDelistFlag();
}

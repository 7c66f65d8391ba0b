package weblogic.jdbc.jta;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/** 
 * A wrapper around an Oracle XAResource.
 * <p>
 * Its main purpose is to avoid calling XAResource.end twice on the same
 * XAResource. This workaround is required to be able to use the Oracle
 * type 4 driver for Oracle 8.1.7 in a transactional mode.
 */
class OracleXAResource implements XAResource {
  private final static String ORACLE_XARES_CLASSNAME = "oracle.jdbc.xa.client.OracleXAResource";

  private DataSource ds;
  private XAResource rmXARes;
  private boolean ended;

  OracleXAResource(DataSource ds, XAResource rmXARes) {
    // Starts as ended, so an end() that arrives before any start() is logged and dropped instead
    // of reaching the driver.
    ended = true;
    this.ds = ds;
    this.rmXARes = rmXARes;
  }

  public void commit(Xid xid, boolean flag) throws XAException {
    rmXARes.commit(xid, flag);
  }

  public void end(Xid xid, int i) throws XAException {
    // Only the first end() after each start() reaches the driver. A later one, such as after a
    // TMSUSPEND end, is skipped. The flag is set before delegating, so even if the driver throws,
    // a repeated end() is not forwarded.
    if (!ended) {
      ended = true;
      rmXARes.end(xid, i);
    } else {
      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug
            .log(
                ds,
                "The current XAResource is an Oracle XAResource, and XAResource.end was already called previously on the same XAResource, possibly with TMSUSPEND flag. Due to a bug in Oracle 8.1.7 Type 4 driver, XAResource.end will not be called again here.");
    }
  }

  public void forget(Xid xid) throws XAException {
    rmXARes.forget(xid);
  }

  public int getTransactionTimeout() throws XAException {
    return rmXARes.getTransactionTimeout();
  }

  /**
   * Static utility to determine whether the given XAResource is an Oracle
   * type 4 driver XAResource.
   */
  static boolean isInstance(XAResource xares) {
    // Matches only this exact class name, so subclasses of the driver class return false; null
    // returns false.
    if (xares != null)
      return xares.getClass().getName().equals(ORACLE_XARES_CLASSNAME);
    else
      return false;
  }

  public boolean isSameRM(XAResource xaressource) throws XAException {
    return rmXARes.isSameRM(xaressource);
  }

  public int prepare(Xid xid) throws XAException {
    return rmXARes.prepare(xid);
  }

  public Xid[] recover(int i) throws XAException {
    return rmXARes.recover(i);
  }

  public void rollback(Xid xid) throws XAException {
    rmXARes.rollback(xid);
  }

  public boolean setTransactionTimeout(int i) throws XAException {
    return rmXARes.setTransactionTimeout(i);
  }

  public void start(Xid xid, int i) throws XAException {
    // Cleared before delegating, so the next end() goes to the driver even if this start() throws.
    ended = false;
    rmXARes.start(xid, i);
  }
}

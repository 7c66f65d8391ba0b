package weblogic.transaction.internal;

import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * A subcoordinator seen from a server. Only the local coordinator is served:
 * recovery asks the named resource itself.
 */
class ServerSCInfo extends SCInfo {

  ServerSCInfo(String scUrl) {
    super(scUrl);
  }

  private XAResource localResource(String resourceName) throws SystemException {
    ServerTransactionManagerImpl tm = (ServerTransactionManagerImpl)TransactionManagerImpl.getTransactionManager();
    if (!getScUrl().equals(tm.getLocalCoordinatorURL()))
      throw new SystemException("Coordinator " + getScUrl() + " cannot be reached");
    XAResource xar = tm.getStaticResource(resourceName);
    if (xar == null) throw new SystemException("No resource named " + resourceName);
    return xar;
  }

  /**
   * The in-doubt branches that the resource reports.
   */
  Xid[] recover(String resourceName, String coordinatorURL) throws SystemException {
    try {
      return localResource(resourceName).recover(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN);
    } catch (XAException xae) {
      throw new SystemException(xae.toString());
    }
  }

  void rollback(String resourceName, Xid[] xids) throws SystemException {
    XAResource xar = localResource(resourceName);
    SystemException failure = null;
    for (int i = 0; i < xids.length; i++) {
      try {
        xar.rollback(xids[i]);
      } catch (XAException xae) {
        if (failure == null) failure = new SystemException(xae.toString());
      }
    }
    if (failure != null) throw failure;
  }
}

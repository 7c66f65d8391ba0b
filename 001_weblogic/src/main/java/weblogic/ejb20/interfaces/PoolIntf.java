package weblogic.ejb20.interfaces;

import javax.ejb.EnterpriseBean;

/**
 * Free bean instances of one home.
 */
public interface PoolIntf {
   void releaseBean(EnterpriseBean bean);

   void destroyBean(EnterpriseBean bean);
}

package weblogic.ejb20.internal;

import weblogic.ejb20.interfaces.BeanManager;
import weblogic.management.ManagementException;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.EJBStatelessHomeRuntimeMBean;

/**
 * Runtime MBean for a stateless session bean home.
 */
public class StatelessEJBHomeMBean extends BaseEJBHomeMBean implements EJBStatelessHomeRuntimeMBean {
    // TODO - register/unregister in local server
    public StatelessEJBHomeMBean(BeanManager bm, EJBComponentRuntimeMBean parent)
            throws ManagementException
    {
        // The base class receives the literal type name "StatelessEJBHomeMBean" along with the
        // bean manager and parent component MBean.
        super(bm, "StatelessEJBHomeMBean", parent);
    }

    // @see weblogic.management.runtime.EJBStatelessHomeRuntimeMBean
    public int getCachedBeansIdleCurrentCount() {
        // TODO: get pool/cache implementation
        return 0;
    }

    public int getCachedBeansInUseCurrentCount() {
        // TODO: get pool/cache implementation
        return 0;
    }

    /**
     * Always true, since this MBean type is only constructed for stateless session bean homes.
     */
    public boolean isStateless() {
        // This is an SB home class
        return true;
    }

    public long getTimeoutTotalCount() {
        // TODO: implement
        return 0;
    }

    public long getWaiterTotalCount() {
        // TODO: implement
        return 0;
    }
}

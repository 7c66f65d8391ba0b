package weblogic.management.runtime;

/**
 * The running state of the home of a deployed stateless session bean and of its pool.
 */
public interface EJBStatelessHomeRuntimeMBean extends EJBHomeRuntimeMBean {
   int getCachedBeansIdleCurrentCount();

   int getCachedBeansInUseCurrentCount();

   long getTimeoutTotalCount();

   long getWaiterTotalCount();
}

package weblogic.management.runtime;

/**
 * The running state of the home of a deployed bean.
 */
public interface EJBHomeRuntimeMBean extends RuntimeMBean {
   int getCachedBeansCurrentCount();

   long getTransactionsCommittedTotalCount();

   long getTransactionsInFlightTotalCount();

   long getTransactionsRolledBackTotalCount();

   boolean isStateless();
}

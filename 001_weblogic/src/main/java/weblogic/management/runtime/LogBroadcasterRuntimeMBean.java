package weblogic.management.runtime;

/**
 * The MBean of a server that broadcasts its log messages as notifications.
 */
public interface LogBroadcasterRuntimeMBean extends RuntimeMBean {
}

package weblogic.management.runtime;

/**
 * The running state of one deployed bean.
 */
public interface EJBRuntimeMBean extends RuntimeMBean {
}

package weblogic.management.runtime;

/**
 * The running state of a deployed EJB component.
 */
public interface EJBComponentRuntimeMBean extends RuntimeMBean {
}

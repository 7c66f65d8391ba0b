package weblogic.management.runtime;

/**
 * The running state of a deployed EJB component.
 */
public interface EJBComponentRuntimeMBean extends RuntimeMBean {
  /** The names of the runtime MBeans of the component's beans. */
  weblogic.management.WebLogicObjectName[] getBeans();

  EJBHomeRuntimeMBean[] getEJBHomes();
}

package weblogic.management.configuration;

/**
 * A server of the domain.
 */
public interface ServerMBean extends KernelMBean, TargetMBean {

}

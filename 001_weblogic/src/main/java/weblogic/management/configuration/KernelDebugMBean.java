package weblogic.management.configuration;

/**
 * The debug flags of the server kernel.
 */
public interface KernelDebugMBean extends ConfigurationMBean {

}

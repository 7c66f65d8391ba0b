package weblogic.management.configuration;

/**
 * The settings of the server kernel: log, execute queues, sockets.
 */
public interface KernelMBean extends ConfigurationMBean {

}

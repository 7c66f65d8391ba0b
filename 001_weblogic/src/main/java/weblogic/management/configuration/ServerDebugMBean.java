package weblogic.management.configuration;

/**
 * The debug flags of a server.
 */
public interface ServerDebugMBean extends KernelDebugMBean {

}

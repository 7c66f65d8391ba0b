package weblogic.management.configuration;

/**
 * A cluster of servers, targeted as one.
 */
public interface ClusterMBean extends TargetMBean {

}

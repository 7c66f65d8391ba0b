package weblogic.management.configuration;

/**
 * The configuration of something deployed on servers of the domain.
 */
public interface DeploymentMBean {

  String getName();
}

/*
 * Declares a configuration MBean that holds deployments, with add, remove, list and replace-all
 * operations.
 */
package weblogic.management.configuration;

public interface TargetMBean
	extends weblogic.management.configuration.ConfigurationMBean
{	
	public boolean addDeployment(DeploymentMBean deployment);
	
	public DeploymentMBean[] getDeployments();
	
	public boolean removeDeployment(DeploymentMBean deployment);
	
	public void setDeployments(DeploymentMBean[] deployments);
}

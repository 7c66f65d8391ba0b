package weblogic.management.configuration;

/**
 * A web application component.
 */
public interface WebAppComponentMBean extends ComponentMBean, WebDeploymentMBean {

}

package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A deployable component (module) of an application, found at a URI.
 */
public interface ComponentMBean extends DeploymentMBean {

  ApplicationMBean getApplication();

  String getURI();

  void setApplication(ApplicationMBean application) throws javax.management.InvalidAttributeValueException;

  void setURI(String uri);

}

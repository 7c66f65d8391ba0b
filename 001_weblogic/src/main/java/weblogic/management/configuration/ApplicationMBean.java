package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import java.io.InputStream;

/**
 * An application: its path and the components (modules) it holds.
 */
public interface ApplicationMBean extends ConfigurationMBean {

  boolean addComponent(ComponentMBean component);

  ComponentMBean[] getComponents();

  String getFullPath();

  InputStream getInputStream(String pathName) throws java.io.IOException, DeploymentException;

  long getLastModified();

  void setLastModified(long value);

  Exception getLoadError();

  void setLoadError(Exception value);

  String getPath();

  void setPath(String value) throws InvalidAttributeValueException;

  boolean isDeployed();

  void setDeployed(boolean deployed) throws DeploymentException, UndeploymentException, weblogic.management.DistributedManagementException;

  boolean isModified();

  void load(boolean useJarDescriptor) throws DeploymentException;

}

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

  void setLastModified(long value) throws InvalidAttributeValueException;

  Exception getLoadError();

  void setLoadError(Exception value) throws InvalidAttributeValueException;

  String getPath();

  void setPath(String value) throws InvalidAttributeValueException;

  boolean isDeployed();

  void setDeployed(boolean deployed) throws DeploymentException, UndeploymentException;

  boolean isModified();

  void load(boolean useJarDescriptor) throws DeploymentException;

}

package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A folder that T3 clients reach as a file system on the target servers.
 */
public interface FileT3MBean extends DeploymentMBean {

  String getPath();

  void setPath(String value) throws InvalidAttributeValueException;

}

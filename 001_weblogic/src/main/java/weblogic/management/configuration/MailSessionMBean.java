package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import java.util.Properties;

/**
 * A JavaMail session bound in JNDI.
 */
public interface MailSessionMBean extends DeploymentMBean {

  void setJNDIName(String value) throws InvalidAttributeValueException;

  void setProperties(Properties value) throws InvalidAttributeValueException;

}

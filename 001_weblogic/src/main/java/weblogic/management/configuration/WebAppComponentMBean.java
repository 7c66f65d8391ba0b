package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A web application component.
 */
public interface WebAppComponentMBean extends ComponentMBean, WebDeploymentMBean {

  void setAuthRealmName(String value) throws InvalidAttributeValueException;

  String getContextPath();

  void setContextPath(String value) throws InvalidAttributeValueException;

  void setDebugEnabled(boolean value) throws InvalidAttributeValueException;

  String getDefaultServlet();

  void setDefaultServlet(String value) throws InvalidAttributeValueException;

  void setIndexDirectoryEnabled(boolean value) throws InvalidAttributeValueException;

  void setIndexFiles(String[] value) throws InvalidAttributeValueException;

  void setMimeTypeDefault(String value) throws InvalidAttributeValueException;

  void setServletClasspath(String value) throws InvalidAttributeValueException;

  void setServletExtensionCaseSensitive(boolean value) throws InvalidAttributeValueException;

  void setServletReloadCheckSecs(int value) throws InvalidAttributeValueException;

  void setSessionTrackingEnabled(boolean value) throws InvalidAttributeValueException;

  void setSessionURLRewritingEnabled(boolean value) throws InvalidAttributeValueException;

  void setSingleThreadedServletPoolSize(int value) throws InvalidAttributeValueException;

}

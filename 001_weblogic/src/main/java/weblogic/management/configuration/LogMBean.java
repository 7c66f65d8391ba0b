package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A log file: its name and rotation.
 */
public interface LogMBean extends ConfigurationMBean {

  String getFileName();

  void setFileName(String value) throws InvalidAttributeValueException;

  int getFileMinSize();

  void setFileMinSize(int value) throws InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  int getFileCount();

  int getFileTimeSpan();

  String getRotationType();

  boolean isNumberOfFilesLimited();

}

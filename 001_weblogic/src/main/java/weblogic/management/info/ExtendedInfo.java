package weblogic.management.info;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;

/**
 * The MBean description of a server MBean type, whose attributes and
 * operations are ExtendedAttributeInfo and ExtendedOperationInfo.
 */
public class ExtendedInfo extends MBeanInfo {

  private static final long serialVersionUID = 1L;

  public ExtendedInfo(String className, String description, ExtendedAttributeInfo[] attributes,
                      MBeanConstructorInfo[] constructors, ExtendedOperationInfo[] operations,
                      MBeanNotificationInfo[] notifications)
  {
    super(className, description, attributes, constructors, operations, notifications);
  }
}

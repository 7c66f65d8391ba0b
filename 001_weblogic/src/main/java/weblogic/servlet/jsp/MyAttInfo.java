package weblogic.servlet.jsp;

import java.beans.PropertyDescriptor;
import javax.servlet.jsp.tagext.TagAttributeInfo;

/**
 * An attribute of a custom tag with the handler's property that it sets.
 */
class MyAttInfo extends TagAttributeInfo {
  Class type;
  PropertyDescriptor pd;
  boolean isStringConvertible;

  MyAttInfo(String name, boolean required, boolean rtValue, Class type, PropertyDescriptor pd,
            boolean isStringConvertible) {
    super(name, required, type.getName(), rtValue);
    this.type = type;
    this.pd = pd;
    this.isStringConvertible = isStringConvertible;
  }
}

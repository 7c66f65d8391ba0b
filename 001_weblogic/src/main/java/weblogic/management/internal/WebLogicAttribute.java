package weblogic.management.internal;

import javax.management.Attribute;

/**
 * An attribute name and value as the server's MBeans pass them.
 */
public class WebLogicAttribute extends Attribute {

  public WebLogicAttribute(String name, Object value) {
    super(name, value);
  }
}

package weblogic.management;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * An attribute change that one server holding a copy of the MBean refused.
 */
public class DistributedAttributeUpdateException extends ManagementException {

  private ObjectName mbeanName;
  private transient MBeanServer server;
  private Attribute attribute;

  public DistributedAttributeUpdateException(ObjectName mbeanName, MBeanServer server,
                                             Exception cause, Attribute attribute) {
    super("setting " + (attribute == null ? null : attribute.getName()) + " on " + mbeanName, cause);
    this.mbeanName = mbeanName;
    this.server = server;
    this.attribute = attribute;
  }

  public ObjectName getMBeanName() { return mbeanName; }

  public MBeanServer getMBeanServer() { return server; }

  public Attribute getAttribute() { return attribute; }
}

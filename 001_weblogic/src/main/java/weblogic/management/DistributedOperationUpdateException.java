package weblogic.management;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * An operation that failed on one server holding a copy of the MBean.
 */
public class DistributedOperationUpdateException extends ManagementException {

  private ObjectName mbeanName;
  private transient MBeanServer server;
  private String operationName;
  private Object[] params;
  private String[] signature;

  public DistributedOperationUpdateException(ObjectName mbeanName, MBeanServer server,
                                             Exception cause, String operationName,
                                             Object[] params, String[] signature) {
    super("invoking " + operationName + " on " + mbeanName, cause);
    this.mbeanName = mbeanName;
    this.server = server;
    this.operationName = operationName;
    this.params = params;
    this.signature = signature;
  }

  public ObjectName getMBeanName() { return mbeanName; }

  public MBeanServer getMBeanServer() { return server; }

  public String getOperationName() { return operationName; }

  public Object[] getParams() { return params; }

  public String[] getSignature() { return signature; }
}

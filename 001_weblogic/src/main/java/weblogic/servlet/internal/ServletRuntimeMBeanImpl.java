package weblogic.servlet.internal;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBean;

/**
 * Run-time figures of one servlet, read from its stub.
 */
public class ServletRuntimeMBeanImpl {
  private final String name;
  private final ServletStubImpl stub;
  private final RuntimeMBean parent;
  private boolean registered = true;

  public ServletRuntimeMBeanImpl(String name, ServletStubImpl stub, RuntimeMBean parent)
    throws ManagementException {
    this.name = name;
    this.stub = stub;
    this.parent = parent;
  }

  public String getObjectName() {
    return name;
  }

  public String getServletName() {
    return stub.getServletName();
  }

  public int getInvocationTotalCount() {
    return stub.getInvocationCount();
  }

  public int getReloadTotalCount() {
    return stub.getReloadCount();
  }

  public int getExecutionTimeAverage() {
    return stub.getAvgExecutionTime();
  }

  public boolean isRegistered() {
    return registered;
  }

  public void unregister() throws ManagementException {
    if (!registered) throw new ManagementException("runtime " + name + " is not registered");
    registered = false;
  }
}

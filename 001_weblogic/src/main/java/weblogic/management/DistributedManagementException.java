package weblogic.management;

import java.util.ArrayList;
import java.util.List;

/**
 * Thrown when a change could not be carried to one or more of the servers
 * holding a copy of a configuration MBean; lists each failure.
 */
public class DistributedManagementException extends ManagementException {

  private List exceptions;

  public DistributedManagementException() {
    this(new ArrayList());
  }

  public DistributedManagementException(List exceptions) {
    super(describe(exceptions));
    this.exceptions = exceptions;
  }

  public List getExceptions() {
    return exceptions;
  }

  private static String describe(List exceptions) {
    StringBuffer sb = new StringBuffer("Distributed update failed on ")
      .append(exceptions == null ? 0 : exceptions.size()).append(" server(s)");
    if (exceptions != null) {
      for (int i = 0; i < exceptions.size(); i++) {
        sb.append("; ").append(exceptions.get(i));
      }
    }
    return sb.toString();
  }
}

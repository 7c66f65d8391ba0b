package weblogic.management;

/**
 * A management update failed on one or more servers of the domain.
 */
public class DistributedManagementException extends ManagementException {
  public DistributedManagementException() {
    super();
  }
}
